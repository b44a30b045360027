package com.teltavik.manga.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_pass_card_history. The layout has no views with ids and no variables, so there are no fields.
 */
public abstract class FragmentPassCardHistoryBinding extends ViewDataBinding {
  protected FragmentPassCardHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
