/*
 * Abstract binding for the dialog_recommend_book layout. It exposes the bottom container, a
 * RecyclerView for recommendations and four text views as final fields, which a subclass supplies
 * through the protected constructor. The inflate overloads create the view tree from the layout
 * through ViewDataBinding.inflateInternal, either attached to a parent or not. The bind overloads
 * wrap a view that was inflated earlier. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.teltavik.manga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;

public abstract class DialogRecommendBookBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final TextView tvKeepReading;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvRecommendDescriptions;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must pass the views in this parameter order, since each one is assigned directly to
   * the matching field.
   */
  protected DialogRecommendBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conBottom, RecyclerView recyclerRecommend, TextView tvKeepReading,
      TextView tvQuit, TextView tvRecommendDescriptions, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conBottom = conBottom;
    this.recyclerRecommend = recyclerRecommend;
    this.tvKeepReading = tvKeepReading;
    this.tvQuit = tvQuit;
    this.tvRecommendDescriptions = tvRecommendDescriptions;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when it is false, root only
    // provides layout params.
    return ViewDataBinding.<DialogRecommendBookBinding>inflateInternal(inflater, R.layout.dialog_recommend_book, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecommendBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecommendBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is returned detached and without parent layout params.
    return ViewDataBinding.<DialogRecommendBookBinding>inflateInternal(inflater, R.layout.dialog_recommend_book, null, false, component);
  }

  public static DialogRecommendBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecommendBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns the general ViewDataBinding for the layout id, which is narrowed
    // here by a cast.
    return (DialogRecommendBookBinding)bind(component, view, R.layout.dialog_recommend_book);
  }
}
