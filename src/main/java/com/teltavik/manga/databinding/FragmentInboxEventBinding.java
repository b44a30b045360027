package com.teltavik.manga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed references to the views of fragment_inbox_event. The fragment inflates it through
 * DataBindingUtil.inflate, so there are no static inflate or bind methods.
 */
public abstract class FragmentInboxEventBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerEvent;

  protected FragmentInboxEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerEvent = recyclerEvent;
  }
}
