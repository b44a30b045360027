/*
 * Places one view inside another, filling it, and reports whether that worked. The child is first
 * detached from any current parent. It then gets match-parent layout params of the parent's own
 * LayoutParams type. Only RelativeLayout, FrameLayout, LinearLayout and ConstraintLayout parents
 * are handled.
 */
package com.teltavik.manga.base.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

object CoreViewUtils {
    fun addView(parentView: View, childView: View?): Boolean {
        var isSuccess = false
        if (parentView is ViewGroup && childView != null) {
            // A view may have only one parent, so it is removed from the old one first. This runs
            // before the type check, so an unmatched parent still leaves the child detached and
            // the method returns false.
            if (childView.parent != null) {
                val oldParentView = childView.parent as ViewGroup
                oldParentView.removeView(childView)
            }
            when (parentView) {
                is RelativeLayout -> {
                    val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    childView.layoutParams = layoutParams
                    parentView.addView(childView)
                    isSuccess = true
                }
                is FrameLayout -> {
                    val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    childView.layoutParams = layoutParams
                    parentView.addView(childView)
                    isSuccess = true
                }
                is LinearLayout -> {
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    childView.layoutParams = layoutParams
                    // Index 0 puts the child first in the row or column, ahead of existing
                    // children, while the other branches append it at the end.
                    parentView.addView(childView, 0)
                    isSuccess = true
                }
                is ConstraintLayout -> {
                    val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    childView.layoutParams = layoutParams
                    parentView.addView(childView)
                    isSuccess = true
                }
            }
        }
        return isSuccess
    }
}
