/*
 * Pairs an inbox presenter that pages, refreshes, deletes, clears and updates messages with a view
 * that receives each result. Load-more and refresh both report whether another page exists.
 * Deletion reports back the keys that were removed.
 */
package com.teltavik.manga.page.author.contract;

import android.content.Context;

import com.teltavik.manga.base.mvp.BasePresenter;
import com.teltavik.manga.base.mvp.BaseView;
import com.teltavik.manga.page.mine.bean.MessageBean;

import java.util.List;

public interface AuthorInboxContract {
    interface Presenter extends BasePresenter {
        void loadMoreMessageList();

        void refreshMessageList();

        /**
         * Messages are addressed by integer keys, and the same kind of list returns through
         * onDeleteMessageSuccess.
         */
        void deleteMessageList(List<Integer> messageKeys);

        void clearMessageList();

        void requestLatestMessageList();

        void updateMessage(MessageBean bean);

        /**
         * This overload takes only a read flag, unlike the one that takes a single MessageBean.
         */
        void updateMessage(boolean read);

        /**
         * The view's answer arrives through its own checkNotifySetting(boolean).
         */
        void checkNotifySetting(Context mContext);
    }

    interface View extends BaseView<Presenter> {
        void onLoadMoreSuccess(List<MessageBean> items, boolean hasNextPage);

        void onRefreshSuccess(List<MessageBean> items, boolean hasNextPage);

        void onDeleteMessageSuccess(List<Integer> deletedKeys);

        void onClearMessageSuccess();

        void checkNotifySetting(boolean hasNotify);

        void showEmptyMessageView();

    }
}
