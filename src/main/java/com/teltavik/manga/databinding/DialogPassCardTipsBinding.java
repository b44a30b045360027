package com.teltavik.manga.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_pass_card_tips. The layout has no views with ids and no variables, so there are no fields.
 */
public abstract class DialogPassCardTipsBinding extends ViewDataBinding {
  protected DialogPassCardTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
