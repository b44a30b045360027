/*
 * Abstract binding for the dialog_read_back_confirm layout. It exposes the layout's bottom
 * container and three text views as final fields, which a subclass fills through the protected
 * constructor. The inflate overloads build a new view tree from the layout with
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that has already been inflated.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.teltavik.manga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public abstract class DialogReadBackConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNextTime;

  /**
   * Views arrive already cast and in this fixed order; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected DialogReadBackConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conBottom, TextView tvAdd, TextView tvHint, TextView tvNextTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conBottom = conBottom;
    this.tvAdd = tvAdd;
    this.tvHint = tvHint;
    this.tvNextTime = tvNextTime;
  }

  @NonNull
  public static DialogReadBackConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReadBackConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<DialogReadBackConfirmBinding>inflateInternal(inflater, R.layout.dialog_read_back_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReadBackConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReadBackConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is detached and gets no parent layout
    // params.
    return ViewDataBinding.<DialogReadBackConfirmBinding>inflateInternal(inflater, R.layout.dialog_read_back_confirm, null, false, component);
  }

  public static DialogReadBackConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReadBackConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding for the given layout id, so it is cast to this
    // type.
    return (DialogReadBackConfirmBinding)bind(component, view, R.layout.dialog_read_back_confirm);
  }
}
