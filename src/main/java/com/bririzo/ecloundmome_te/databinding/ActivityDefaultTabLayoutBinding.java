/*
 * Binds a layout that holds only the custom TabLayout and a ViewPager under a LinearLayout root,
 * both located by resource id. It has no variables and observes nothing. The single dirty bit
 * marks that a pass is pending, and executeBindings only clears it. Other bindings and code reach
 * the two views through the public fields.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.custom.tablayout.TabLayout;

/**
 * Binds the shared tab strip and ViewPager that other layouts include; TabLayoutUtils fills
 * them.
 */
public class ActivityDefaultTabLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so no include table is needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only two id-mapped views here, at slots 1 and 2; there is no status bar in this layout.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    private final LinearLayout mboundView0;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Dirty bit 0x1 means everything; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public ActivityDefaultTabLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots are allocated, and slots 0 to 2 are read.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        // Queues the first pass; with nothing bound, it does nothing but clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After one executeBindings this stays false until invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable ids are accepted; every call returns false.
        switch(variableId) {
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy to dirtyFlags is never read afterwards; resetting mDirtyFlags is the only
            // effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityDefaultTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDefaultTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Returns whatever binding DataBindingUtil creates for this layout resource.
        return DataBindingUtil.<ActivityDefaultTabLayoutBinding>inflate(inflater, R.layout.activity_default_tab_layout, root, attachToRoot, bindingComponent);
    }
    public static ActivityDefaultTabLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDefaultTabLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_default_tab_layout, null, false), bindingComponent);
    }
    public static ActivityDefaultTabLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDefaultTabLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag that does not name this layout, or a missing tag, ends in a RuntimeException.
        if (!"layout/activity_default_tab_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDefaultTabLayoutBinding(bindingComponent, view);
    }
}
