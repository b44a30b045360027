/*
 * Connects the delete-account layout to its typed view fields. The public constructor has
 * mapBindings walk the inflated tree into an 11-slot array using the static id-to-slot table. The
 * private constructor then casts each slot and passes it to the superclass. The layout has no
 * variables or observables, so its only mutable state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears, both under the instance lock.
 */
package com.teltavik.manga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding {

    /**
     * Null because the layout pulls in no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id values and values are indexes into the array that mapBindings returns; the
     * table is built once per class load and shared by every instance.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order. Slot 0 is kept for the root ConstraintLayout.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.consDeleteAccountHint, 3);
        sViewsWithIds.put(R.id.tvDeleteAccountHint, 4);
        sViewsWithIds.put(R.id.tvDeleteAccountDetails, 5);
        sViewsWithIds.put(R.id.consNext, 6);
        sViewsWithIds.put(R.id.consDeleteAccount, 7);
        sViewsWithIds.put(R.id.tvDeleteAccountDetails1, 8);
        sViewsWithIds.put(R.id.checkReadInAgree, 9);
        sViewsWithIds.put(R.id.btnApplyForCancellation, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten views with ids, in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Slots map as 10 btnApplyForCancellation, 9 checkReadInAgree, 7
        // consDeleteAccount, 3 consDeleteAccountHint, 6 consNext, 1 statusBarView, 5
        // tvDeleteAccountDetails, 8 tvDeleteAccountDetails1, 4 tvDeleteAccountHint, 2 tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.bar.TitleBar) bindings[2]
            );
        // Index 0 holds the root; this cast throws ClassCastException if the layout's root stops
        // being a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass is scheduled.
        invalidateAll();
    }

    /**
     * Writing mDirtyFlags inside the lock keeps it consistent with hasPendingBindings and
     * executeBindings on other threads; requestRebind then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll
     * until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The super call passes 0 observed fields, so a field change never triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound in this layout, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
