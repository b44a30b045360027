package com.teltavik.manga.kotlin.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.teltavik.manga.R

/**
 * The overlay laid over a screen for its loading, network-error (with a reload action) and
 * no-data states; hideLoading() takes it away.
 */
class ErrorFrameView(context: Context) : FrameLayout(context) {
    /**
     * Run when the reload control of the network-error state is tapped.
     */
    var onActionReload: (() -> Unit)? = null
    private val loadingView: View
    private val netErrorView: View
    private val noDataView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_error_frame, this, true)
        loadingView = findViewById<View>(R.id.pbErrorFrameLoading)!!
        netErrorView = findViewById<View>(R.id.llErrorFrameNetError)!!
        noDataView = findViewById<View>(R.id.tvErrorFrameNoData)!!
        findViewById<View>(R.id.tvErrorFrameReload)!!.setOnClickListener { onActionReload?.invoke() }
        isClickable = true
    }

    fun setLoadStatus() {
        showOnly(loadingView)
    }

    fun setNetErrorStatus() {
        showOnly(netErrorView)
    }

    fun setNoDataStatus() {
        showOnly(noDataView)
    }

    fun hideLoading() {
        visibility = View.GONE
    }

    private fun showOnly(view: View) {
        visibility = View.VISIBLE
        loadingView.visibility = if (view == loadingView) View.VISIBLE else View.GONE
        netErrorView.visibility = if (view == netErrorView) View.VISIBLE else View.GONE
        noDataView.visibility = if (view == noDataView) View.VISIBLE else View.GONE
    }
}
