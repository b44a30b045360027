/*
 * Keeps typed references to the views of the delete-account layout and inflates that layout
 * through the data binding library. Both inflate methods end in ViewDataBinding.inflateInternal,
 * which builds the concrete subclass for the layout. That subclass hands each located view to the
 * protected constructor, which stores it in the matching public field.
 */
package com.teltavik.manga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.teltavik.manga.R;

/**
 * Typed references to the views of activity_delete_account. Every field is final and is set once
 * by the constructor.
 */
public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApplyForCancellation;

  @NonNull
  public final AppCompatCheckBox checkReadInAgree;

  @NonNull
  public final ConstraintLayout consDeleteAccount;

  @NonNull
  public final ConstraintLayout consDeleteAccountHint;

  @NonNull
  public final ConstraintLayout consNext;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvDeleteAccountDetails;

  @NonNull
  public final TextView tvDeleteAccountDetails1;

  @NonNull
  public final TextView tvDeleteAccountHint;

  @NonNull
  public final TitleBar tvTitle;

  /**
   * Parameter order is fixed and alphabetical: btnApplyForCancellation, checkReadInAgree,
   * consDeleteAccount, consDeleteAccountHint, consNext, statusBarView, tvDeleteAccountDetails,
   * tvDeleteAccountDetails1, tvDeleteAccountHint, tvTitle. The subclass passes views by position,
   * so reordering would silently swap same-typed references.
   */
  protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnApplyForCancellation, AppCompatCheckBox checkReadInAgree,
      ConstraintLayout consDeleteAccount, ConstraintLayout consDeleteAccountHint,
      ConstraintLayout consNext, View statusBarView, TextView tvDeleteAccountDetails,
      TextView tvDeleteAccountDetails1, TextView tvDeleteAccountHint, TitleBar tvTitle) {
    // Hands the component, root and local field count to ViewDataBinding, which sets up change
    // tracking for that many observed fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyForCancellation = btnApplyForCancellation;
    this.checkReadInAgree = checkReadInAgree;
    this.consDeleteAccount = consDeleteAccount;
    this.consDeleteAccountHint = consDeleteAccountHint;
    this.consNext = consNext;
    this.statusBarView = statusBarView;
    this.tvDeleteAccountDetails = tvDeleteAccountDetails;
    this.tvDeleteAccountDetails1 = tvDeleteAccountDetails1;
    this.tvDeleteAccountHint = tvDeleteAccountHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses whatever component is currently set as DataBindingUtil's default, which can be null. The
   * root is created without a parent and is not attached, so the caller must add binding.getRoot()
   * to a window or container itself.
   */
  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params generated from a container, and false
    // keeps it detached. The generic type argument only picks the return type, so the layout must
    // really map to this binding class.
    return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
  }
}
