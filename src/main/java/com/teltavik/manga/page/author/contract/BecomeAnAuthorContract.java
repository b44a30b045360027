/*
 * Both interfaces are empty, so only the members of BasePresenter and BaseView apply.
 */
package com.teltavik.manga.page.author.contract;

import com.teltavik.manga.base.mvp.BasePresenter;
import com.teltavik.manga.base.mvp.BaseView;

public interface BecomeAnAuthorContract {

    interface Presenter extends BasePresenter {


    }

    interface View extends BaseView<Presenter> {


    }
}
