/*
 * Activity base that inflates its layout through DataBindingUtil instead of setContentView. By
 * returning true from isBindingActivity it cuts BaseActivity.onCreate down to recording decorView,
 * and then repeats the setup sequence itself. In place of the immersion-bar call it uses a
 * status-bar helper, built after the layout exists and released in onDestroy.
 */
package com.teltavik.manga.kotlin

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.teltavik.manga.R
import com.teltavik.manga.base.immersive.ImmersiveBase
import com.teltavik.manga.base.immersive.ImmersiveHelper
import com.teltavik.manga.base.utils.UIUtil

abstract class BaseBindingActivity<T : ViewDataBinding> : BaseActivity() {
    lateinit var binding: T
    var immersiveHelper: ImmersiveBase? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppMainTheme)
        if (fullScreenSetting()) {
            fullScreen()
        }
        beforeInit()
        binding = DataBindingUtil.setContentView(this, setLayoutRes())
        // Must follow inflation, since it looks up R.id.status_bar_view in the new content;
        // without that view no helper is created.
        initStatusBar()
        // Lets LiveData used in binding expressions update while this activity is active.
        binding.lifecycleOwner = this
        if (isSupportEventBus()) {
            registerEvent()
        }
        init()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Any loading overlay left from an earlier visit is hidden each time the activity returns
        // to the foreground.
        hideLoadingView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun isBindingActivity(): Boolean {
        return true
    }

    private fun releaseImmersive() {
        // The field is nulled after destroy, so a second call returns at once.
        if (immersiveHelper == null) {
            return
        } else {
            immersiveHelper?.destroy()
            immersiveHelper = null
        }
    }

    override fun onDestroy() {
        releaseImmersive()
        super.onDestroy()
    }

    private fun initStatusBar() {
        val noStatusBar = fullScreenNoStatusBar()
        if (!noStatusBar) {
            val statusBarView = findViewById<View>(R.id.status_bar_view)
            if (statusBarView != null) {
                immersiveHelper = ImmersiveHelper(this, statusBarView)
                immersiveHelper?.initImmersionBar()
                UIUtil.setAndroidNativeLightStatusBar(this, true)
            }
        }
    }

    open fun fullScreenNoStatusBar(): Boolean {
        return false
    }
}
