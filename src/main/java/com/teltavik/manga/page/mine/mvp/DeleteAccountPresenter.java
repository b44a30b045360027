/*
 * Fetches the account's remaining holdings and requests account deletion. Each request runs on the
 * IO scheduler, and its result is delivered to the view on the main thread.
 */
package com.teltavik.manga.page.mine.mvp;

import android.util.Log;

import com.teltavik.manga.base.network.NetworkManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeleteAccountPresenter implements DeleteAccountContract.Presenter {
    private static final String TAG = "DeleteAccountPresenter";
    private final DeleteAccountContract.View mView;

    public DeleteAccountPresenter(DeleteAccountContract.View view) {
        mView = view;
    }

    @Override
    public void getUserInfo() {
        NetworkManager.getCoreInterface().getAccountCancellationInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A successful response without data is logged like a refusal. On any failure
                    // the view is not called, so it shows nothing.
                    if (response.isSuccess() && response.getData() != null) {
                        mView.showUserInfo(response.getData());
                    } else {
                        Log.e(TAG, "getUserInfo refused: " + response.getMsg());
                    }
                }, throwable -> Log.e(TAG, "getUserInfo failed", throwable));
    }

    @Override
    public void deleteAccount() {
        NetworkManager.getCoreInterface().accountCancellation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A refused response and a network error both end in deleteAccountFail, so the
                    // view cannot tell them apart.
                    if (response.isSuccess()) {
                        mView.deleteAccountSuccess();
                    } else {
                        mView.deleteAccountFail();
                    }
                }, throwable -> mView.deleteAccountFail());
    }
}
