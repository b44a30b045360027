package com.teltavik.manga.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_reading_preference. The layout has no views with ids and no variables, so there are no fields.
 */
public abstract class ActivityReadingPreferenceBinding extends ViewDataBinding {
  protected ActivityReadingPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
