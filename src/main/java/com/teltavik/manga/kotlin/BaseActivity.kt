/*
 * Base activity that runs a fixed setup sequence through overridable hooks, tracks whether it is
 * resumed, and can register with the default EventBus. Its loading, network-error and empty
 * helpers share one lazily built ErrorFrameView. That view is attached over the window's root view
 * on first use and reused afterwards. ViewModel helpers cache a provider scoped to this activity.
 * Subclasses that build their layout themselves return true from isBindingActivity, which leaves
 * onCreate setting only decorView.
 */
package com.teltavik.manga.kotlin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.teltavik.manga.base.utils.CoreViewUtils
import com.teltavik.manga.kotlin.widget.ErrorFrameView

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : AppCompatActivity() {
    /**
     * True from onResume until onPause, so it shows whether the activity is in the foreground.
     */
    var visibility = false
    private var mActivityViewModelProvider: ViewModelProvider? = null
    private var mApplicationProvider: ViewModelProvider? = null
    var errorFrameLayout: ErrorFrameView? = null
    var decorView: View? = null

    override fun onResume() {
        super.onResume()
        visibility = true
    }

    override fun onPause() {
        super.onPause()
        visibility = false
    }

    protected fun fullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    /**
     * 初始化ViewModel之前
     */
    open fun beforeInit() {}

    /**
     * 是否支持全屏屏幕模式
     */
    open fun fullScreenSetting(): Boolean {
        return false
    }

    /**
     * 是否由子类通过DataBinding自行初始化布局
     */
    open fun isBindingActivity(): Boolean {
        return false
    }

    abstract fun setLayoutRes(): Int

    /**
     * 初始化View
     */
    abstract fun init()

    /**
     * 初始化Data
     */
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored before any hook runs so the overlay helpers have a parent to attach to, including
        // in subclasses that skip the rest of this method.
        decorView = window.decorView.rootView
        if (!isBindingActivity()) {
            // Full-screen setup must come before setContentView, because requestWindowFeature is
            // rejected once content has been added.
            if (fullScreenSetting()) {
                fullScreen()
            }
            initImmersionBar()
            beforeInit()
            setContentView(setLayoutRes())
            // Registration follows setContentView and comes before init, so events posted from
            // init or initData are already received.
            if (isSupportEventBus()) {
                registerEvent()
            }
            init()
            initData()
        }
    }

    open fun isSupportEventBus(): Boolean {
        return false
    }

    open fun registerEvent() {
        // EventBus rejects registering the same subscriber twice, so this check makes repeat calls
        // harmless. unRegisterEvent has the same guard because onDestroy calls it whether or not
        // registration happened.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    open fun unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEvent()
    }

    private fun createErrorView(): ErrorFrameView? {
        if (errorFrameLayout == null) {
            errorFrameLayout = ErrorFrameView(this@BaseActivity)
        }
        return errorFrameLayout
    }

    open fun showLoadingView() {
        // The overlay is attached only on the first call; if decorView is null the field stays
        // null and the status change is skipped. Because createErrorView sets the field even when
        // addView returns false, attachment is not retried.
        if (null == errorFrameLayout) {
            if (null != decorView) {
                CoreViewUtils.addView(decorView!!, createErrorView())
            }
        }
        if (null != errorFrameLayout) {
            errorFrameLayout!!.setLoadStatus()
        }
    }

    open fun hideLoadingView() {
        if (null != errorFrameLayout) {
            errorFrameLayout!!.hideLoading()
        }
    }

    open fun showNetErrorView() {
        if (null == errorFrameLayout) {
            if (null != decorView) {
                CoreViewUtils.addView(decorView!!, createErrorView())
            }
        }
        if (null != errorFrameLayout) {
            errorFrameLayout!!.setNetErrorStatus()
        }
    }

    open fun showEmptyView() {
        if (null == errorFrameLayout) {
            if (null != decorView) {
                CoreViewUtils.addView(decorView!!, createErrorView())
            }
        }
        if (null != errorFrameLayout) {
            errorFrameLayout!!.setNoDataStatus()
        }
    }

    protected open fun getActivityViewModelProvider(activity: AppCompatActivity): ViewModelProvider {
        return ViewModelProvider(activity, activity.defaultViewModelProviderFactory)
    }

    protected open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        // Built once with this activity as owner, so each model class resolves to the same
        // instance for the activity's lifetime, across configuration changes.
        if (mActivityViewModelProvider == null) {
            mActivityViewModelProvider = ViewModelProvider(this)
        }
        return mActivityViewModelProvider?.get(modelClass)!!
    }

    protected open fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
        val application = checkApplication(activity)
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    /**
     * Throws IllegalStateException when the activity has no Application yet.
     */
    protected open fun checkApplication(activity: Activity): Application {
        return activity.application
                ?: throw IllegalStateException("Your activity/fragment is not yet attached to " +
                "Application. You can't request ViewModel before onCreate call.")
    }
}
