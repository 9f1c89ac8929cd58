/*
 * Binds a grid cell's selection state: one boolean chooses the drawable shown on the select
 * ImageButton. When it is true, the picture_selected drawable is shown, and when it is false,
 * picture_unselected. setIsCheck sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings
 * applies the drawable when either is set. The SimpleDraweeView is exposed through a public field
 * for the caller to load. Instances come from inflate or bind after a tag check.
 */
package com.obletra.imageselect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.obletra.bind.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ItemGridBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image has no bound value, so it is looked up by id and placed at slot 2.
        sViewsWithIds.put(R.id.image, 2);
    }
    private long mDirtyFlags = -1;
    public final ImageButton idItemSelect;
    public final SimpleDraweeView image;
    private final PercentRelativeLayout rootLayout;
    /**
     * A primitive that starts as false, so the first pass queued by the constructor shows the
     * unselected drawable.
     */
    private boolean mIsCheck;

    public ItemGridBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: 0 is the percent-layout root, 1 is the select button and 2 is the image found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idItemSelect = ((ImageButton) bindings[1]);
        this.idItemSelect.setTag(null);
        this.image = ((SimpleDraweeView) bindings[2]);
        this.rootLayout = ((PercentRelativeLayout) bindings[0]);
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
            case 32 :
                // The value is cast to Boolean and then unboxed into the primitive parameter, so
                // passing null throws NullPointerException and passing a non-Boolean throws
                // ClassCastException.
                setIsCheck((Boolean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsCheck(boolean IsCheck) {
        this.mIsCheck = IsCheck;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public boolean getIsCheck() {
        return mIsCheck;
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
            mDirtyFlags = 0;
        }
        boolean isCheck = mIsCheck;
        Drawable IsCheckRootGetResourcesGetDrawablePictureSeleIsCheckRootGetResourcesGetDrawablePictureUns = null;

        // Example: setIsCheck(true) leaves the mask at 0x1, 0x1 & 0x3 is non-zero, and the
        // selected drawable is loaded and then applied below.
        if ((dirtyFlags & 0x3L) != 0) {
            if(isCheck) {
                    // The 0x8 and 0x4 bits mark only the local copy and are not read again in this
                    // method.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            // read IsCheck ? @drawable/picture_selected : @drawable/picture_unselected
            IsCheckRootGetResourcesGetDrawablePictureSeleIsCheckRootGetResourcesGetDrawablePictureUns = ((isCheck) ? (DynamicUtil.getDrawableFromResource(getRoot(), com.obletra.imageselect.R.drawable.picture_selected)) : (DynamicUtil.getDrawableFromResource(getRoot(), com.obletra.imageselect.R.drawable.picture_unselected)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read IsCheck ? @drawable/picture_selected : @drawable/picture_unselected
            ImageViewBindingAdapter.setImageDrawable(this.idItemSelect, IsCheckRootGetResourcesGetDrawablePictureSeleIsCheckRootGetResourcesGetDrawablePictureUns);
        }
    }
    public static ItemGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inflate overloads load the item_grid layout, and the variant without a parent goes
     * through bind so the tag is still checked.
     */
    public static ItemGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemGridBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.item_grid, root, attachToRoot, bindingComponent);
    }
    public static ItemGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGridBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.item_grid, null, false), bindingComponent);
    }
    public static ItemGridBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemGridBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not item_grid's marker throws a RuntimeException here instead of
        // being bound.
        if (!"layout/item_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ItemGridBinding(bindingComponent, view);
    }
}
