/*
 * Lets the inbox view ask its presenter whether notifications are enabled; the presenter answers
 * through the view callback of the same name.
 */
package com.teltavik.manga.page.mine.mvp;

import android.content.Context;

import com.teltavik.manga.base.mvp.BasePresenter;
import com.teltavik.manga.base.mvp.BaseView;

public interface InboxContract {
    interface Presenter extends BasePresenter {
        void checkNotifySetting(Context context);
    }

    interface View extends BaseView<Presenter> {
        /**
         * isOpen: whether this app may post notifications.
         */
        void checkNotifySetting(boolean isOpen);
    }
}
