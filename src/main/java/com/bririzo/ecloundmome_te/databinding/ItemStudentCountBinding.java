/*
 * Shows one String, held as mText, in the single TextView that forms the root of its layout. The
 * factories either inflate the layout or take an existing view, check its layout tag and construct
 * the binding. setText or setVariable stores the string, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the dirty bits under the object's lock, then copies the stored
 * string into the TextView if the setter bit or the invalidate-all bit is present.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;

public class ItemStudentCountBinding extends ViewDataBinding {
    
    /**
     * No included layouts and no id-only views exist here, so both tables passed to mapBindings
     * are null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView countText;
    private String mText;

    public ItemStudentCountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings resolves exactly one bound view; it sits in slot 0 because it is the root
        // itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.countText = (TextView) bindings[0];
        setRootTag(root);
        // Invalidating at construction guarantees one initial pass, which writes mText, null at
        // that point, into the TextView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 0x2 outright is enough, since executeBindings acts on any
                // bit under 0x3.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        switch (variableId) {
            case 68 :
                setText((String) variable);
                return true;
        }
        return variableSet;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            // The setter bit 0x1 is ORed in, so an outstanding invalidate-all bit survives until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setText that races with this pass
        // leaves a fresh bit behind and is applied by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textGet = mText;

        // For example, right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so
        // the TextView receives mText even before any setter runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.countText.setText(textGet);
        }
    }

    public static ItemStudentCountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to the default DataBindingComponent from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentCountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemStudentCountBinding) DataBindingUtil.inflate(inflater, R.layout.item_student_count, root,
                attachToRoot, bindingComponent);
    }

    public static ItemStudentCountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentCountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The parentless inflate still goes through bind, so the tag check below covers this path
        // too.
        return bind(inflater.inflate(R.layout.item_student_count, null, false), bindingComponent);
    }

    public static ItemStudentCountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentCountBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, including a view with no tag at all, is
        // rejected with a RuntimeException.
        if (!"layout/item_student_count_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStudentCountBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
        flag mapping end*/
}
