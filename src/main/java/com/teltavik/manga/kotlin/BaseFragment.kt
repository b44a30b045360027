/*
 * Fragment base that inflates its layout through data binding, calls initView and initData once
 * the view exists, and ties optional EventBus registration to the view's lifetime. Its loading,
 * network-error and empty helpers share one ErrorFrameView, added to the binding root and dropped
 * in onDestroyView. ViewModel helpers cache providers scoped to the host activity or to the
 * application, so models obtained through them outlive this fragment.
 */
package com.teltavik.manga.kotlin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.teltavik.manga.application.MyApplication
import com.teltavik.manga.base.utils.CoreViewUtils
import com.teltavik.manga.kotlin.widget.ErrorFrameView

import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<DB : ViewDataBinding> : Fragment() {
    private var mActivityViewModelProvider: ViewModelProvider? = null
    private var mApplicationProvider: ViewModelProvider? = null
    var errorFrameLayout: ErrorFrameView? = null
    protected lateinit var mBinding: DB

    abstract fun setLayoutRes(): Int

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration happens here and unregistration in onDestroyView, so the fragment receives
        // events only while it has a view; a recreated view registers again.
        if (isSupportEventBus()) {
            registerEvent()
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, setLayoutRes(), container, false)
        // The fragment itself, not its view lifecycle owner, is used for LiveData observed by
        // binding expressions.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including after the view is destroyed and rebuilt, so both
        // hooks must tolerate repeat calls.
        initView()
        initData()
    }

    open fun isSupportEventBus(): Boolean {
        return false
    }

    open fun registerEvent() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    open fun unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterEvent()
        // The overlay belongs to this view; a recreated view gets a new one.
        errorFrameLayout = null
    }

    /**
     * At most one overlay per fragment view, built with the root view's context.
     */
    private fun createErrorView(): ErrorFrameView? {
        if (errorFrameLayout == null) {
            errorFrameLayout = ErrorFrameView(mBinding.root.context)
        }
        return errorFrameLayout
    }

    /**
     * createErrorView sets the field even if addView returns false, so attaching to the root is
     * tried only once per view.
     */
    open fun showLoadingView() {
        if (null == errorFrameLayout) {
            CoreViewUtils.addView(mBinding.root, createErrorView())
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

    open fun showNetErrorView(action: () -> Unit) {
        if (null == errorFrameLayout) {
            CoreViewUtils.addView(mBinding.root, createErrorView())
        }
        if (null != errorFrameLayout) {
            // Each call replaces the reload callback, so only the action from the most recent call
            // is kept.
            errorFrameLayout!!.onActionReload = action
            errorFrameLayout!!.setNetErrorStatus()
        }
    }

    open fun showEmptyView() {
        if (null == errorFrameLayout) {
            CoreViewUtils.addView(mBinding.root, createErrorView())
        }
        if (null != errorFrameLayout) {
            errorFrameLayout!!.setNoDataStatus()
        }
    }

    protected open fun getActivityViewModelProvider(activity: AppCompatActivity): ViewModelProvider {
        return ViewModelProvider(activity, activity.defaultViewModelProviderFactory)
    }

    protected open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (mActivityViewModelProvider == null) {
            // Uses the host activity as the ViewModelStoreOwner, so the model is shared with it.
            mActivityViewModelProvider = ViewModelProvider(requireActivity())
        }
        return mActivityViewModelProvider?.get(modelClass)!!
    }

    protected open fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        // Built once with the application as owner, so any model class resolves to one instance
        // across every screen that uses this helper.
        if (mApplicationProvider == null) {
            val activity = this.activity
            // If the fragment is detached on the first call, the provider stays null and the !!
            // below throws NullPointerException. A later call made while attached builds it.
            if (null != activity) {
                // The cast requires the application context to be MyApplication, which must be a
                // ViewModelStoreOwner for the provider below; otherwise it throws
                // ClassCastException.
                val application = activity.applicationContext as MyApplication
                val appFactory = getAppFactory(activity)
                mApplicationProvider = ViewModelProvider(application, appFactory)
            }
        }
        return mApplicationProvider?.get(modelClass)!!
    }

    protected open fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
        val application = checkApplication(activity)
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    protected open fun checkApplication(activity: Activity): Application {
        return activity.application
                ?: throw IllegalStateException("Your activity/fragment is not yet attached to " +
                "Application. You can't request ViewModel before onCreate call.")
    }
}
