/*
 * Binds a title layout to one string: setTitle stores it, raises a dirty bit and requests a
 * rebind, and executeBindings later writes it into the private text view. A single flag word,
 * locked on the instance, is shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings; bit 0x1 marks a new title and bit 0x2 marks a full rebind. The static inflate
 * and bind methods build instances from the layout resource.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.android.percent.support.PercentRelativeLayout;

public class DefaultTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is located by id; both views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1l;
    private final PercentRelativeLayout mboundView0;
    private final TextView mboundView1;
    private String mTitle;


    public DefaultTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout and slot 1 the text view that shows the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        // Drops the placeholder tag once mapBindings has used it to locate the view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so any pending title bit is folded into the full rebind,
            // which rewrites the title anyway.
            mDirtyFlags = 0x2l;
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
        switch (variableId) {
            case 73:
                setTitle((String) variable);
                break;
            // Ids other than the one routed to setTitle leave the binding untouched and return
            // false.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        // The title is stored before the bit is set under the lock, so the pass triggered by
        // requestRebind reads the new value.
        synchronized(this) {
            mDirtyFlags |= 0x1l;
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
            // Taking and clearing the flags together means a setTitle arriving mid-pass raises its
            // bit again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // Either bit triggers the write, e.g. after invalidateAll the flags are 0x2 and 0x2 & 0x3
        // = 2, so a null title still clears the text view.
        if ((dirtyFlags & 0x3l) != 0) {
            this.mboundView1.setText(title);
        }
    }

    public static DefaultTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DefaultTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DefaultTitleBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.default_title, root, attachToRoot, bindingComponent);
    }

    public static DefaultTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DefaultTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands the view to bind for the root-tag check.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.default_title, null, false), bindingComponent);
    }

    public static DefaultTitleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DefaultTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, so the casts in the
        // constructor never see a foreign hierarchy.
        if (!"layout/default_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DefaultTitleBinding(bindingComponent, view);
    }
}
