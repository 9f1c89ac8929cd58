/*
 * Binds the room-selection screen, whose only bound value is the title passed to the included
 * default-title layout; the recycler view and status bar are exposed for the caller to fill.
 * setTitle sets bit 0x1 and requests a rebind, and executeBindings forwards the title and then
 * runs the included binding's own pending work.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityRoomSelectBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 title, 0x2 everything; read and written only under this object's lock.
     */
    private long mDirtyFlags;
    private String mTitle;
    private final PercentLinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final View statusBar;
    public final DefaultTitleBinding titleLayout;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{1}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivityRoomSelectBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills 4 slots: 0 the root, 1 the included title binding, 2 the status bar, 3 the
        // recycler view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityRoomSelectBinding.sIncludes, ActivityRoomSelectBinding.sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[3];
        this.statusBar = (View) bindings[2];
        this.titleLayout = (DefaultTitleBinding) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The all bit falls inside mask 0x3, so the title is pushed again on the next pass, as
            // null if setTitle was never called.
            this.mDirtyFlags = 2L;
        }
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in the included title binding both count as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 73 is routed to setTitle, as in the other bindings shown; any other id returns
            // false.
            case 73: {
                this.setTitle((String) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setTitle(final String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setTitle call during this pass
            // sets a bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String Title = this.mTitle;
        // Example: after setTitle the flags are 0x1 and 0x1 & 0x3 is nonzero, so the title reaches
        // the included binding.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.titleLayout.setTitle(Title);
        }
        // Runs the included binding on every pass so the title set above appears at once.
        this.titleLayout.executePendingBindings();
    }

    public static ActivityRoomSelectBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoomSelectBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        return (ActivityRoomSelectBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_room_select, root, attachToRoot, bindingComponent);
    }

    public static ActivityRoomSelectBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoomSelectBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the new root through its tag check.
        return bind(inflater.inflate(R.layout.activity_room_select, null, false), bindingComponent);
    }

    public static ActivityRoomSelectBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRoomSelectBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout's first variant is accepted; any other tag raises the
        // RuntimeException.
        if ("layout/activity_room_select_0".equals(view.getTag())) {
            return new ActivityRoomSelectBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
