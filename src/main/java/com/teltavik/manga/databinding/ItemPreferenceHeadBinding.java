package com.teltavik.manga.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_preference_head. The layout has no views with ids and no variables, so there are no fields.
 */
public abstract class ItemPreferenceHeadBinding extends ViewDataBinding {
  protected ItemPreferenceHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
