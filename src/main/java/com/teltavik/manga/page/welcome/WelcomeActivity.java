/*
 * Launch screen that, when SpUtils holds no account, requests a guest login and saves the returned
 * account. The request runs on the io scheduler and its result is handled on the main thread. A
 * refusal, a null account or an error is only logged. The subscription is kept so that onDestroy
 * can dispose of it, which stops a result that arrives after the screen is gone from being
 * handled.
 */
package com.teltavik.manga.page.welcome;

import android.util.Log;

import com.teltavik.manga.R;
import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.base.network.NetworkManager;
import com.teltavik.manga.base.utils.SpUtils;
import com.teltavik.manga.kotlin.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher. With no account stored (a first start, or after the account was deleted) it
 * signs in as a guest and stores the account.
 */
public class WelcomeActivity extends BaseActivity {
    private static final String TAG = "WelcomeActivity";
    private Disposable mLogin;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {
        // A stored account ends the method before any request is made, so mLogin stays null and
        // onDestroy has nothing to dispose.
        if (SpUtils.getAccountBean() != null) {
            return;
        }
        mLogin = NetworkManager.getCoreInterface().visitorLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LoginResultBean account = response.getData();
                    if (response.isSuccess() && account != null) {
                        SpUtils.saveAccountBean(account);
                    } else {
                        Log.e(TAG, "guest login refused: " + response.getMsg());
                    }
                }, throwable -> Log.e(TAG, "guest login failed", throwable));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLogin != null) {
            mLogin.dispose();
        }
    }
}
