/*
 * Binds a single String to a layout whose root is itself the TextView. setGrade or setVariable
 * stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2;
 * executeBindings writes the stored string to the TextView whenever either bit is set.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ItemGradeTextViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mboundView0;
    private String mGrade;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x2, so the first
     * pass sets the text.
     */
    private long mDirtyFlags = -1L;

    public ItemGradeTextViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout has one bound view, the root TextView at index 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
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
        switch (variableId) {
            // Only id 26 is accepted, routed to setGrade; other ids return false, and a non-String
            // value throws at the cast.
            case 26 :
                setGrade((String) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGrade(String Grade) {
        this.mGrade = Grade;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and clear the flags, so a grade
            // set during a pass triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public String getGrade() {
        return mGrade;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so only a new setGrade call refreshes the text.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together; changes arriving later set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String grade = mGrade;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null grade is passed straight through, which TextView shows as empty text.
            this.mboundView0.setText(grade);
        }
    }

    public static ItemGradeTextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGradeTextViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemGradeTextViewBinding)DataBindingUtil.<ItemGradeTextViewBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.item_grade_text_view, root, attachToRoot, bindingComponent);
    }

    public static ItemGradeTextViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGradeTextViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and bound by bind.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.item_grade_text_view, null, false), bindingComponent);
    }

    public static ItemGradeTextViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGradeTextViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of item_grade_text_view has this tag; any other view, or one with a null
        // tag, throws here.
        if (!"layout/item_grade_text_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGradeTextViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): grade
        flag 1 (0x2L): null
    flag mapping end*/
}
