/*
 * Fills the item_inspection_class_grid layout from a Map. The entry under the key_text string
 * resource becomes the label, and the entry under key_image becomes the image id. setMap or
 * setVariable stores the map, sets a dirty bit and schedules a rebind. executeBindings takes and
 * clears the bits under the lock, looks up both keys and writes the image and text views. The keys
 * are read from resources on every pass, so the map's keys must equal those strings exactly.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemInspectionClassGridBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id lookups, so the image and text views are found by
     * their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.bririzo.ecloundmome_te.view.custom.SquareImageView image;
    private final com.bririzo.ecloundmome_te.view.custom.layout.SquareLayout mboundView0;
    public final android.widget.TextView text;
    // variables
    private java.util.Map<java.lang.String, java.lang.Object> mMap;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemInspectionClassGridBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the SquareLayout root, 1 the image and 2 the text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (com.bririzo.ecloundmome_te.view.custom.SquareImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (com.bririzo.ecloundmome_te.view.custom.layout.SquareLayout) bindings[0];
        this.text = (android.widget.TextView) bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x2 alone passes the 0x3 mask, so both views are rewritten.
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
        switch (variableId) {
            // A value that is not a Map fails the cast with ClassCastException; because generics
            // are erased, a Map holding other value types passes here and only fails when a value
            // is read.
            case 39: // map
                setMap((java.util.Map<java.lang.String, java.lang.Object>) variable);
                return true;
        }
        return false;
    }

    public void setMap(java.util.Map<java.lang.String, java.lang.Object> Map) {
        // Only the flag update is locked; the map is held by reference, so later changes to its
        // entries reach the views only after another rebind is requested.
        this.mMap = Map;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public java.util.Map<java.lang.String, java.lang.Object> getMap() {
        return mMap;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // caching fields
        java.util.Map<java.lang.String, java.lang.Object> map = mMap;
        java.lang.String mapKeyText = null;
        java.lang.Object mapKeyText2 = null;
        // These defaults are used when the map or an entry is missing; the image id then stays 0.
        int mapKeyImage = 0;
        java.lang.Object mapKeyImage2 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (map != null) {
                mapKeyText2 = map.get(getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.key_text));
                mapKeyImage2 = map.get(getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.key_image));
            }
            // String.valueOf turns a missing entry into the text "null" and any other object into
            // its toString; for example, an Integer 5 becomes "5".
            mapKeyText = java.lang.String.valueOf(mapKeyText2);
            if (mapKeyImage2 != null) {
                // The image entry must be an Integer, since any other type throws
                // ClassCastException; an absent entry leaves the id at 0.
                mapKeyImage = ((java.lang.Integer) mapKeyImage2).intValue();
            }
            // Both views are written whenever either bit is set, because the one map feeds both of
            // them.
            this.image.setImageID(mapKeyImage);
            this.text.setText(mapKeyText);
        }
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemInspectionClassGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemInspectionClassGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemInspectionClassGridBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.item_inspection_class_grid, root, attachToRoot, bindingComponent);
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemInspectionClassGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemInspectionClassGridBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.item_inspection_class_grid, null, false), bindingComponent);
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemInspectionClassGridBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemInspectionClassGridBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_inspection_class_grid_0, or bind throws.
        if (!"layout/item_inspection_class_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririzo.ecloundmome_te.databinding.ItemInspectionClassGridBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): map
        flag 1 (0x2L): null
    flag mapping end*/
}
