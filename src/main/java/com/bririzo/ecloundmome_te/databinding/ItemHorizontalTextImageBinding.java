/*
 * Binds a ChildLayout to a horizontal row of a DataBindingImageView and a TextView, taking an
 * image ID and a text string from the object. setChild or setVariable stores it, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2; executeBindings writes both views whenever
 * either bit is set. Both views are public fields, so callers can reach them directly.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.model.view.ChildLayout;
import com.bririzo.ecloundmome_te.view.custom.DataBindingImageView;

public class ItemHorizontalTextImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final DataBindingImageView image;
    private final LinearLayout mboundView0;
    public final TextView text;
    private ChildLayout mChild;
    /**
     * All bits are set initially; invalidateAll in the constructor narrows it to 0x2, so the first
     * pass writes both views.
     */
    private long mDirtyFlags = -1L;

    public ItemHorizontalTextImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Gathers the three bound views: the root at index 0, the image at 1 and the text at 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (DataBindingImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.text = (TextView) bindings[2];
        this.text.setTag(null);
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
        // Only id 11 is handled, by setChild; other ids return false, and a value that is not a
        // ChildLayout throws at the cast.
        switch (variableId) {
            case 11 :
                setChild((ChildLayout) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setChild(ChildLayout Child) {
        this.mChild = Child;
        synchronized(this) {
            // Set under the lock executeBindings uses, so a child set during a pass triggers one
            // more pass rather than being dropped.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public ChildLayout getChild() {
        return mChild;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields of ChildLayout are observed; call setChild again after changing the object to
        // refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear atomically, so changes arriving while the views update set fresh
            // bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int childImageID = 0;
        java.lang.String childText = null;

        ChildLayout child = mChild;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null child leaves the image ID at 0 and the text null, and both are still
                // written below.
                if (child != null) {
                    // read child.imageID
                    childImageID = child.getImageID();
                    // read child.text
                    childText = child.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setImageID(childImageID);
            // Here the text is a String passed to the CharSequence overload, so it is shown as-is,
            // and a null shows as empty.
            this.text.setText(childText);
        }
    }

    public static ItemHorizontalTextImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHorizontalTextImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_horizontal_text_image and creates this binding; root is
        // attached to only when attachToRoot is true.
        return (ItemHorizontalTextImageBinding)DataBindingUtil.<ItemHorizontalTextImageBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.item_horizontal_text_image, root, attachToRoot, bindingComponent);
    }

    public static ItemHorizontalTextImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHorizontalTextImageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.item_horizontal_text_image, null, false), bindingComponent);
    }

    public static ItemHorizontalTextImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHorizontalTextImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of item_horizontal_text_image carries this tag; other views, or one with a
        // null tag, throw here.
        if (!"layout/item_horizontal_text_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHorizontalTextImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): child
        flag 1 (0x2L): null
    flag mapping end*/
}
