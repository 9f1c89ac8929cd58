/*
 * Shows one String as the label of the checkbox in the item_inspection layout. setText or
 * setVariable stores the value, sets a dirty bit and schedules a rebind. executeBindings later
 * takes and clears the bits under the object lock and copies the text into the checkbox. The
 * constructor maps the views and calls invalidateAll, so the first pass writes the label even if
 * no text was ever set.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemInspectionBinding extends ViewDataBinding {
    /**
     * Both lookup tables are null, so mapBindings finds the bound views only through their binding
     * tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.CheckBox checkbox;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private java.lang.String mText;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemInspectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root LinearLayout and index 1 is the checkbox.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[1];
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit alone, and the 0x3 mask in
            // executeBindings accepts that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Other ids return false, which tells the caller that this binding has no such
            // variable; a non-String value throws ClassCastException.
            case 68: // text
                setText((java.lang.String) variable);
                return true;
        }
        return false;
    }

    public void setText(java.lang.String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public java.lang.String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setText that lands during the view
            // update sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // caching fields
        java.lang.String text = mText;

        // After only setText the flags are 0x1, and 0x1 & 0x3 is non-zero, so the label is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkbox.setText(text);
        }
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemInspectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemInspectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemInspectionBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.item_inspection, root, attachToRoot, bindingComponent);
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemInspectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemInspectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without attaching to any parent, then goes through bind so the root tag is
        // still checked.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.item_inspection, null, false), bindingComponent);
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemInspectionBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemInspectionBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view with another tag or with no tag fails the equals test and is rejected.
        if (!"layout/item_inspection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririzo.ecloundmome_te.databinding.ItemInspectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
