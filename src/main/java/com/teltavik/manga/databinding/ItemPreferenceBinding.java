package com.teltavik.manga.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_preference. The layout has no views with ids and no variables, so there are no fields.
 */
public abstract class ItemPreferenceBinding extends ViewDataBinding {
  protected ItemPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
