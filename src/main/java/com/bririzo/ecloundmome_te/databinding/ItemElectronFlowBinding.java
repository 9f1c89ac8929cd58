/*
 * Binds one ChildLayout to a row holding a DataBindingImageView and a TextView, both driven by
 * ints read from that object. Callers get an instance from inflate or bind, then pass data through
 * setChild or setVariable, which set a dirty bit and request a rebind. executeBindings then reads
 * and clears the bits under the lock and writes the image ID and the text resource ID to the two
 * views. Bit 0x1 marks a new child and 0x2 a full refresh, and either one rewrites both views.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.model.view.ChildLayout;
import com.bririzo.ecloundmome_te.view.custom.DataBindingImageView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ItemElectronFlowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final DataBindingImageView image;
    private final PercentLinearLayout mboundView0;
    public final TextView text;
    private ChildLayout mChild;
    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to 0x2, so the
     * first pass still writes both views.
     */
    private long mDirtyFlags = -1L;

    public ItemElectronFlowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an array with the layout's three bound views: index 0 is the root, 1 the image and
        // 2 the text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (DataBindingImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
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
        // Only id 11 is routed, to setChild; any other id returns false so the caller knows this
        // layout lacks that variable.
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
            // Set under the same lock executeBindings uses, so a child set during a pass is not
            // lost but causes another pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public ChildLayout getChild() {
        return mChild;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so edits inside ChildLayout do not refresh
        // the views; call setChild again after changing it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so bits set while the views update schedule a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int childImageID = 0;
        int childTextID = 0;

        ChildLayout child = mChild;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null child both IDs stay 0, and those zeros are still written to the
                // views below.
                if (child != null) {
                    // read child.imageID
                    childImageID = child.getImageID();
                    // read child.textID
                    childTextID = child.getTextID();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setImageID(childImageID);
            // The int overload of setText takes childTextID as a string resource ID, not as a
            // number to display.
            this.text.setText(childTextID);
        }
    }

    public static ItemElectronFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemElectronFlowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemElectronFlowBinding)DataBindingUtil.<ItemElectronFlowBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.item_electron_flow, root, attachToRoot, bindingComponent);
    }

    public static ItemElectronFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemElectronFlowBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.item_electron_flow, null, false), bindingComponent);
    }

    public static ItemElectronFlowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemElectronFlowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, or one whose tag is null,
        // throws here.
        if (!"layout/item_electron_flow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemElectronFlowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): child
        flag 1 (0x2L): null
    flag mapping end*/
}
