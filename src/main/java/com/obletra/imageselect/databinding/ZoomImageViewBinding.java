/*
 * Wraps a zoomable image layout made of a percent linear root and one SimpleDraweeView. The image
 * view is exposed through a public field for callers to load. executeBindings writes to no view;
 * it only clears the dirty mask, so a rebind turns hasPendingBindings false again. setVariable
 * reports id 81 as belonging to this layout and rejects any other id. Instances come from inflate
 * or bind, and bind checks the root tag first.
 */
package com.obletra.imageselect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.bind.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ZoomImageViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image is found by its resource id and stored at slot 1, the only view here besides
        // the root.
        sViewsWithIds.put(R.id.image, 1);
    }
    /**
     * Starts at -1 so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1;
    public final SimpleDraweeView image;
    private final PercentLinearLayout rootLayout;

    public ZoomImageViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: 0 is the root layout and 1 is the image view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = ((SimpleDraweeView) bindings[1]);
        this.rootLayout = ((PercentLinearLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets bit 0x2 and requests a pass; because that pass only clears the mask, this
                // does nothing visible beyond resetting the pending state.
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
            case 81 :
                // the url variable is accepted but not bound to any view
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setUrl(String Url) {
    }
    public String getUrl() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and zeroed under the lock, matching the other setters' locking, so
        // hasPendingBindings reports false once this returns.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ZoomImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Loads the zoom_image_view layout through DataBindingUtil, which returns this binding for the
     * inflated root.
     */
    public static ZoomImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ZoomImageViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.zoom_image_view, root, attachToRoot, bindingComponent);
    }
    public static ZoomImageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ZoomImageViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then hands the view to bind, so the tag check below
        // applies.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.zoom_image_view, null, false), bindingComponent);
    }
    public static ZoomImageViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ZoomImageViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not tagged with this layout's marker throws a RuntimeException naming the tag it
        // actually carries.
        if (!"layout/zoom_image_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ZoomImageViewBinding(bindingComponent, view);
    }
}
