package com.teltavik.manga.application;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.Utils;

/**
 * Also the owner of the view models shared by every screen (BaseFragment's application scope).
 */
public class MyApplication extends Application implements ViewModelStoreOwner {
    private final ViewModelStore mAppViewModelStore = new ViewModelStore();

    @Override
    public void onCreate() {
        super.onCreate();
        // library manifests are not merged, so utilcode's own initialiser does not run
        Utils.init(this);
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mAppViewModelStore;
    }
}
