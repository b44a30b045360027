package com.teltavik.manga.base.immersive;

import android.app.Activity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Draws the activity under a transparent status bar and sizes the status bar view to it.
 */
public class ImmersiveHelper implements ImmersiveBase {
    private Activity mActivity;
    private View mStatusBarView;

    public ImmersiveHelper(Activity activity, View statusBarView) {
        mActivity = activity;
        mStatusBarView = statusBarView;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(mActivity).transparentStatusBar().init();
        ImmersionBar.setStatusBarView(mActivity, mStatusBarView);
    }

    @Override
    public void destroy() {
        mActivity = null;
        mStatusBarView = null;
    }
}
