/*
 * Shows one EventInfo in a three-line row: a title formatted from the event's from and type
 * values, its time and its status. Data arrives through setEvent or setVariable, which mark bit
 * 0x1 and request a rebind, while invalidateAll sets 0x2. executeBindings snapshots the bits,
 * reads the four strings, formats the title with the root view's resources, and writes all three
 * TextViews whenever either bit is set.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.view.ui.electron.EventInfo;

public class ItemEventBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private EventInfo mEvent;
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x2, so the first
     * pass still fills the row.
     */
    private long mDirtyFlags = -1L;

    public ItemEventBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the four bound views: the RelativeLayout root at index 0, then the title, time
        // and status texts at indexes 1 to 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 21 is handled, by setEvent; other ids return false, and a value that is not an
        // EventInfo throws at the cast.
        switch (variableId) {
            case 21 :
                setEvent((EventInfo) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(EventInfo Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Set under the same lock that executeBindings reads and clears, so an event set
            // during a pass causes one more pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public EventInfo getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside EventInfo is observed, so changed fields show only after setEvent is
        // called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and reset the flags atomically; updates arriving during the view writes set new
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventType = null;
        java.lang.String eventStatus = null;
        java.lang.String eventTime = null;
        java.lang.String eventFrom = null;

        EventInfo event = mEvent;
        // android.view.View.getRoot().getResources().getString(R.string.electron_title, eventFrom, eventType)
        java.lang.String viewGetRootGetResourcesGetStringR_string_electron_titleEventViewGeteventViewGeteventViewGetfrom = null;
        // android.view.View.getRoot().getResources().getString(R.string.electron_title, eventFrom, eventType)
        java.lang.String viewGetRootGetResourcesGetStringR_string_electron_titleFormattedString = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null event all four strings stay null; the title is still formatted, and
                // the time and status views get null, which a TextView shows as empty text.
                if (event != null) {
                    // read event.type
                    eventType = event.getType();
                    // read event.status
                    eventStatus = event.getStatus();
                    // read event.time
                    eventTime = event.getTime();
                    // read event.from
                    eventFrom = event.getFrom();
                }

                // android.view.View.getRoot()
                android.view.View viewGetRoot = getRoot();
                // android.view.View.getRoot().getResources()
                android.content.res.Resources viewGetRootGetResources = viewGetRoot.getResources();
                // eventFrom fills the first format argument of electron_title and eventType the
                // second.
                viewGetRootGetResourcesGetStringR_string_electron_titleFormattedString = viewGetRootGetResources.getString(com.bririzo.ecloundmome_te.R.string.electron_title, eventFrom, eventType);


            // Copies the formatted title into the value written to the title view below.
            viewGetRootGetResourcesGetStringR_string_electron_titleEventViewGeteventViewGeteventViewGetfrom = viewGetRootGetResourcesGetStringR_string_electron_titleFormattedString;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setText(viewGetRootGetResourcesGetStringR_string_electron_titleEventViewGeteventViewGeteventViewGetfrom);
            this.mboundView2.setText(eventTime);
            // Time and status are written exactly as read, with no formatting.
            this.mboundView3.setText(eventStatus);
        }
    }

    public static ItemEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_event and builds this binding; root is attached to only
        // when attachToRoot is true, otherwise it only supplies layout parameters.
        return (ItemEventBinding)DataBindingUtil.<ItemEventBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.item_event, root, attachToRoot, bindingComponent);
    }

    public static ItemEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.item_event, null, false), bindingComponent);
    }

    public static ItemEventBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemEventBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of item_event carries this tag; binding any other view, or one whose tag
        // is null, throws.
        if (!"layout/item_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEventBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
}
