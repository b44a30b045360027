package com.teltavik.manga.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_redeem. The layout has no views with ids and no variables, so there are no fields.
 */
public abstract class ActivityRedeemBinding extends ViewDataBinding {
  protected ActivityRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
