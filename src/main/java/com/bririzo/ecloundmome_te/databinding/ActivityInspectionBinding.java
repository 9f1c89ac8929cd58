/*
 * Binds a title string to the inspection screen, whose header is an included layout driven by its
 * own DefaultTitleBinding. setTitle or invalidateAll set dirty bits and request a rebind, and
 * executeBindings then forwards the title to the included binding and runs that binding's pending
 * work in the same pass. invalidateAll and hasPendingBindings also reach into the included
 * binding, so the two are refreshed and checked together.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;

public class ActivityInspectionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares one included layout inside slot 0, the root: default_title, whose binding
        // object goes to slot 1; 4 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"default_title"},
                new int[]{1},
                new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.grid_view, 3);
    }

    // views
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView gridView;
    private final com.zhy.android.percent.support.PercentLinearLayout rootLayout;
    public final android.view.View statusBar;
    public final DefaultTitleBinding titleLayout;
    // variables
    private java.lang.String mTitle;
    private long mDirtyFlags = -1L;

    public ActivityInspectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.gridView = (com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView) bindings[3];
        this.rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.statusBar = (android.view.View) bindings[2];
        // Slot 1 holds the included layout's binding rather than a View, as arranged by sIncludes.
        this.titleLayout = (DefaultTitleBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh redraws the header even
        // if the title has not changed.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the included binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 73 is accepted and routed to setTitle; a value that is not a String fails
            // the cast with ClassCastException.
            case 73 :
                setTitle((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        if ((dirtyFlags & 0x3L) != 0) {

            // The title is pushed only when 0x1 or 0x2 was set, and a null title is passed on as
            // null.
            this.titleLayout.setTitle(Title);
        }
        // Runs outside the dirty check, so the header's own pending changes are applied on every
        // pass of this binding.
        titleLayout.executePendingBindings();
    }
    public static ActivityInspectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInspectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityInspectionBinding)DataBindingUtil.<ActivityInspectionBinding>inflate(inflater, R.layout.activity_inspection, root, attachToRoot, bindingComponent);
    }
    public static ActivityInspectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInspectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_inspection, null, false), bindingComponent);
    }
    public static ActivityInspectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInspectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is missing or differs throws RuntimeException before any slot is
        // mapped.
        if (!"layout/activity_inspection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInspectionBinding(bindingComponent, view);
    }
}
