/*
 * Wraps a square image layout in which no view depends on a variable: the constructor only maps
 * the root and the image view into fields, and each rebind just resets the dirty flags.
 * setVariable recognises one id and rejects the rest. The static inflate and bind methods create
 * instances from the layout resource; bind checks the root tag of an existing view before
 * constructing.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class DefaultSquareImageViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image view is located by its id and placed in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.image, 1);
    }

    /**
     * -1 keeps hasPendingBindings true until the first pass; invalidateAll then leaves only bit
     * 0x2 set.
     */
    private long mDirtyFlags = -1l;
    public final SimpleDraweeView image;

    private final PercentLinearLayout mboundView0;

    public DefaultSquareImageViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots are enough: the root and the one view listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (SimpleDraweeView) bindings[1];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value here makes hasPendingBindings true until executeBindings resets
            // it.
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
        // Starts true and is cleared only for ids this layout does not declare, so the caller can
        // tell whether the variable belongs here.
        boolean variableSet = true;
        switch (variableId) {
            case 81:
                // the url variable is accepted but not bound to any view
                break;
            default:
                variableSet = false;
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
        // With nothing to write into views, a rebind only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static DefaultSquareImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil so the binding is produced from the layout resource and, when
     * attachToRoot is true, the inflated view is added to root.
     */
    public static DefaultSquareImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DefaultSquareImageViewBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.default_square_image_view, root, attachToRoot, bindingComponent);
    }

    public static DefaultSquareImageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, then runs the root-tag check in bind.
     */
    public static DefaultSquareImageViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.default_square_image_view, null, false), bindingComponent);
    }

    public static DefaultSquareImageViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DefaultSquareImageViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing or belongs to another layout throws here, with the actual
        // tag in the message.
        if (!"layout/default_square_image_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DefaultSquareImageViewBinding(bindingComponent, view);
    }
}
