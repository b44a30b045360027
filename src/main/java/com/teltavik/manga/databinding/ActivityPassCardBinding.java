package com.teltavik.manga.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_pass_card. The layout has no views with ids and no variables, so there are no fields.
 */
public abstract class ActivityPassCardBinding extends ViewDataBinding {
  protected ActivityPassCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
