/*
 * View holder for list adapters that creates the item view's data binding once, at construction,
 * and exposes it as dataBinding.
 */
package com.teltavik.manga.kotlin

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * DataBinding Adapter的ViewHolder
 */
open class BaseDataBindingHolder<BD : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    val dataBinding: BD? = DataBindingUtil.bind(view)
}
