/*
 * Binds a folder list row to one Folder variable, showing the folder's name in one TextView and a
 * formatted count in another. setFolder sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings reads the folder when either bit is present and writes both texts together. The
 * row's ImageView has no bound value and is exposed through a public field for the caller to fill.
 * Instances come from inflate or bind, which check the root tag first.
 */
package com.obletra.imageselect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.imageselect.R;
import com.obletra.imageselect.model.Folder;

public class ItemDirBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image view carries no binding value, so it is located by its resource id and stored at
     * slot 3 rather than found through a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_dir_item_image, 3);
    }
    private long mDirtyFlags = -1;
    /**
     * These views are public so that callers can reach them directly, for example to load the
     * image that this class never sets.
     */
    public final TextView idDirItemCount;
    public final ImageView idDirItemImage;
    public final TextView idDirItemName;
    private final RelativeLayout rootLayout;
    private Folder mFolder;

    public ItemDirBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: 0 is the root, 1 is the name, 2 is the count and 3 is the image found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idDirItemCount = ((TextView) bindings[2]);
        this.idDirItemCount.setTag(null);
        this.idDirItemImage = ((ImageView) bindings[3]);
        this.idDirItemName = ((TextView) bindings[1]);
        this.idDirItemName.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-refresh bit; with the folder bit 0x1 it makes up the 0x3 mask
                // tested in executeBindings.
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
            // Id 23 is the only one accepted; a value that is not a Folder throws
            // ClassCastException at the cast.
            case 23 :
                setFolder((Folder) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFolder(Folder Folder) {
        this.mFolder = Folder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public Folder getFolder() {
        return mFolder;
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
        java.lang.String folderNameJavaLangString = null;
        java.lang.String resourcesGetStringIdNumMFolderSize = null;
        java.lang.String folderName = null;
        android.content.res.Resources resources = null;
        com.obletra.imageselect.model.Folder folder = mFolder;
        int folderSize = 0;

        // Example: with a null folder, the name stays null and the size stays 0, so the count is
        // formatted from num_m with 0 and the name view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (folder != null) {
                // read folder.name
                folderName = folder.getName();
                // read folder.size
                folderSize = folder.getSize();
            }

            // read getRoot().getResources()
            resources = getRoot().getResources();
            // read getRoot().getResources().getString(R.string.num_m, folder.size)
            resourcesGetStringIdNumMFolderSize = resources.getString(R.string.num_m, folderSize);
        }
        // Both TextViews are always written together, because each depends on the single folder
        // variable and they share one dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // read folder.name
            folderNameJavaLangString = folderName;
            this.idDirItemCount.setText(resourcesGetStringIdNumMFolderSize);
            this.idDirItemName.setText(folderNameJavaLangString);
        }
    }
    public static ItemDirBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDirBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The inflate overloads load the item_dir layout, and the parameterless-root variant
        // passes the inflated view through bind.
        return (ItemDirBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.item_dir, root, attachToRoot, bindingComponent);
    }
    public static ItemDirBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDirBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.item_dir, null, false), bindingComponent);
    }
    public static ItemDirBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDirBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not tagged as item_dir fails here with a RuntimeException that includes the tag
        // it found.
        if (!"layout/item_dir_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ItemDirBinding(bindingComponent, view);
    }
}
