/*
 * Wires the activity_list_contact_type layout to a binding object. The layout has a
 * PercentRelativeLayout root, a status bar view and an included tab-layout binding, and this
 * binding holds no variables of its own. The constructor maps the inflated tree into a three-slot
 * array and then marks everything dirty. Every rebind pass only forwards to the included tab
 * layout. The static inflate and bind helpers either inflate the layout or wrap an existing view,
 * and bind checks the root's layout tag first.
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
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityListContactTypeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final View statusBar;
    public final ActivityDefaultTabLayoutBinding tabLayout;
    private final PercentRelativeLayout mboundView0;

    static {
        // Three slots: index 0 is the root, index 1 is the included tab layout (declared under the
        // root) and index 2 is the status bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"activity_default_tab_layout"}, new int[]{1}, new int[]{R.layout.activity_default_tab_layout});
        sViewsWithIds = new SparseIntArray();
        // The status bar is found by its id rather than by a binding tag, and it lands in slot 2.
        sViewsWithIds.put(R.id.status_bar, 2);
    }

    public ActivityListContactTypeBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is zero because this binding observes no fields.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.statusBar = (View) bindings[2];
        this.tabLayout = (ActivityDefaultTabLayoutBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag and means rebind everything; any nonzero value makes
            // hasPendingBindings report true.
            mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, so its views refresh on the same pass.
        tabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are clear.
        if (tabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected with false.
        return false;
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
            // Flags are cleared under the lock before any binding runs, so an invalidate that
            // arrives during the pass sets them again for a later pass.
            mDirtyFlags = 0;
        }
        // Nothing local is bound, so the pass only drives the included tab layout's pending
        // bindings.
        tabLayout.executePendingBindings();
    }

    public static ActivityListContactTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListContactTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityListContactTypeBinding>inflate(inflater, R.layout.activity_list_contact_type, root, attachToRoot, bindingComponent);
    }
    public static ActivityListContactTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListContactTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params are applied, and then goes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.activity_list_contact_type, null, false), bindingComponent);
    }
    public static ActivityListContactTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityListContactTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // raises RuntimeException.
        if (!"layout/activity_list_contact_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityListContactTypeBinding(bindingComponent, view);
    }
}
