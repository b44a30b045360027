/*
 * Pairs a presenter that loads the account's remaining holdings and requests deletion with a view
 * that shows those holdings and either deletion result.
 */
package com.teltavik.manga.page.mine.mvp;

import com.teltavik.manga.base.mvp.BasePresenter;
import com.teltavik.manga.base.mvp.BaseView;
import com.teltavik.manga.page.mine.bean.AccountCancellationInfo;

public interface DeleteAccountContract {
    interface Presenter extends BasePresenter {
        void getUserInfo();

        void deleteAccount();
    }

    interface View extends BaseView<Presenter> {
        void showUserInfo(AccountCancellationInfo accountCancellationInfo);

        void deleteAccountSuccess();

        void deleteAccountFail();
    }
}
