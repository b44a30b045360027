package com.teltavik.manga.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.page.mine.bean.InboxEvent;

/**
 * Typed references to the views of layout_inbox_event_item, plus its one variable, event. Items
 * are bound through DataBindingUtil.bind, so there are no static inflate or bind methods.
 */
public abstract class LayoutInboxEventItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventTitle;

  protected InboxEvent mEvent;

  /**
   * Parameter order is fixed: tvEventDescription, tvEventTime, tvEventTitle. The subclass passes
   * views by position, so reordering would silently swap the three TextView references.
   */
  protected LayoutInboxEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEventDescription, TextView tvEventTime, TextView tvEventTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEventDescription = tvEventDescription;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
  }

  public abstract void setEvent(@Nullable InboxEvent event);

  @Nullable
  public InboxEvent getEvent() {
    return mEvent;
  }
}
