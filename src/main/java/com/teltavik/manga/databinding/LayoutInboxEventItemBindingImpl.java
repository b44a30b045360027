/*
 * Binds an InboxEvent to the three TextViews of an inbox event row. The constructor maps the
 * inflated views into four slots and passes three of them to the base class. setEvent, or
 * setVariable with the event id, stores the event and sets dirty bit 0x1, while invalidateAll sets
 * bit 0x2; each then requests a rebind. executeBindings takes and clears the flags under the lock
 * and, when either bit is set, copies title, description and time from the event into the views.
 */
package com.teltavik.manga.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltavik.manga.R;

public class LayoutInboxEventItemBindingImpl extends LayoutInboxEventItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order. Slot 0 is kept for the root LinearLayout.
        sViewsWithIds.put(R.id.tvEventTitle, 1);
        sViewsWithIds.put(R.id.tvEventDescription, 2);
        sViewsWithIds.put(R.id.tvEventTime, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root's view tree and fills a four-entry array, placing each view with
     * an id into the slot that sViewsWithIds gives it.
     */
    public LayoutInboxEventItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three TextViews, in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutInboxEventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Slots map as 2 tvEventDescription, 3 tvEventTime, 1 tvEventTitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // setRootTag ties this binding to the root view, in place of the layout tag cleared on the
        // next line.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the event variable; bit 0x2 means invalidate all.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the event id is taken and any other id returns false. A matching id with an object
        // that is not an InboxEvent makes the cast throw ClassCastException.
        if (com.teltavik.manga.BR.event == variableId) {
            setEvent((com.teltavik.manga.page.mine.bean.InboxEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable com.teltavik.manga.page.mine.bean.InboxEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a queued full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setEvent arriving during this pass
        // marks a fresh rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventTitle = null;
        java.lang.String eventDescription = null;
        java.lang.String eventTime = null;
        com.teltavik.manga.page.mine.bean.InboxEvent event = mEvent;

        // 0x3 covers both bits, so the texts are recomputed after invalidateAll alone (0x2) or
        // setEvent alone (0x1).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null event all three strings stay null, and setText(null) leaves the
                // views empty.
                if (event != null) {
                    // read event.title
                    eventTitle = event.getTitle();
                    // read event.description
                    eventDescription = event.getDescription();
                    // read event.time
                    eventTime = event.getTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.tvEventDescription.setText(eventDescription);
            this.tvEventTime.setText(eventTime);
            this.tvEventTitle.setText(eventTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
