package com.teltavik.manga.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_redeem_success. The layout has no views with ids and no variables, so there are no fields.
 */
public abstract class DialogRedeemSuccessBinding extends ViewDataBinding {
  protected DialogRedeemSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
