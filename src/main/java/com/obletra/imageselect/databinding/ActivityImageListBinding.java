/*
 * Binds the image-list screen: its four variables (size, right, name, title) are stored by their
 * setters, each of which sets a bit in mDirtyFlags and requests a rebind, and executeBindings
 * later copies only the changed ones into the folder label, the total-count text and the included
 * title bar. The bits are 0x1 size, 0x2 right, 0x4 name, 0x8 title and 0x10 for a full refresh;
 * the starting value -1 sets them all. The title bar is a nested DefaultTitleMBinding whose
 * pending work is run and checked together with this one.
 */
package com.obletra.imageselect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletra.imageselect.BR;
import com.obletra.imageselect.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityImageListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Six view slots: 0 is the root, 1 and 2 are the two text views found through their
        // binding tags, 3 is the included default_title_m, and 4 and 5 are the views located by
        // id.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[] {"default_title_m"}, new int[] {3}, new int[] {R.layout.default_title_m});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.id_bottom_ly, 5);
    }

    private long mDirtyFlags = -1L;
    private final DefaultTitleMBinding defaultTitle;
    public final RelativeLayout idBottomLy;
    public final TextView idChooseDir;
    public final TextView idTotalCount;
    private final PercentRelativeLayout rootLayout;
    public final RecyclerView recyclerView;

    public ActivityImageListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.idBottomLy = (RelativeLayout) bindings[5];
        this.idChooseDir = (TextView) bindings[1];
        // Clearing the tag removes the binding marker that mapBindings used to find the view.
        this.idChooseDir.setTag(null);
        this.idTotalCount = (TextView) bindings[2];
        this.idTotalCount.setTag(null);
        this.defaultTitle = (DefaultTitleMBinding) bindings[3];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already makes every view update.
                mDirtyFlags = 0x10L;
        }
        defaultTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any local bit is set or if the title bar has pending work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BR.size == variableId) {
                // The value is cast to Integer and unboxed, so null throws NullPointerException
                // here.
                setSize((Integer) variable);
            }
            else if (BR.right == variableId) {
                setRight((String) variable);
            }
            else if (BR.name == variableId) {
                setName((String) variable);
            }
            else if (BR.title == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    private int mSize;
    public void setSize(int Size) {
        this.mSize = Size;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public int getSize() {
        return mSize;
    }
    private String mRight;
    public void setRight(String Right) {
        this.mRight = Right;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public String getRight() {
        return mRight;
    }
    private String mName;
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }
    private String mTitle;
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // Flags are read and cleared in one locked step, so a setter that runs during the
            // update sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Size = mSize;
        String Right = mRight;
        String Name = mName;
        String Title = mTitle;
        java.lang.String androidTotalCountInt0 = null;

        // Each mask is one variable bit plus 0x10; e.g. after setName alone the flags are 0x4,
        // which matches 0x14 but not 0x11, so only the folder label changes.
        if ((dirtyFlags & 0x11L) != 0) {

                // The total is formatted through the num_m string resource, with size as its
                // argument.
                androidTotalCountInt0 = getRoot().getResources().getString(R.string.num_m, Size);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.idChooseDir.setText(Name);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.idTotalCount.setText(androidTotalCountInt0);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.defaultTitle.setRight(Right);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.defaultTitle.setTitle(Title);
        }
        // Runs the title bar's pending updates, including those queued by setRight or setTitle
        // just above.
        defaultTitle.executePendingBindings();
    }
    public static ActivityImageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityImageListBinding)DataBindingUtil.<ActivityImageListBinding>inflate(inflater,
            com.bririzo.ecloundmome_te.R.layout.activity_image_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityImageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_image_list, null, false), bindingComponent);
    }
    public static ActivityImageListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged layout/activity_image_list_0 is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/activity_image_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageListBinding(bindingComponent, view);
    }
}
