/*
 * Binds a grid item to a BaseUser, showing only the user's name in a text view, while a separate
 * delete image is exposed to callers and carries no binding. setUser stores the user and marks bit
 * 0x1, and invalidateAll marks 0x2. executeBindings clears the flags and sets the name text when
 * either bit is present. Instances come from the inflate and bind overloads.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.user.BaseUser;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ItemTeacherGridBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.delete to slot 2, so mapBindings finds the delete image by its id and places it at
     * index 2 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.delete, 2);
    }
    // views
    public final ImageView delete;
    private final PercentRelativeLayout mboundView0;
    private final TextView mboundView1;
    // variables
    private BaseUser mUser;

    public ItemTeacherGridBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 the name text, and 2 the delete image found through
        // the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.delete = (ImageView) bindings[2];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        // Only the name view has its tag cleared; the delete image's tag is left untouched.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything; setUser adds 0x1 on top.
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
        boolean variableSet = true;
        switch(variableId) {
        // Any other id returns false and leaves the current user as it is.
        case 82 :
            setUser((BaseUser) variable);
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(BaseUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public BaseUser getUser() {
        return mUser;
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
        java.lang.String UserName = null;
        com.bririzo.ecloundmome_te.model.user.BaseUser User = mUser;

        // Mask 0x3 means the user changed or a full rebind is due. A null user leaves UserName
        // null, and that null goes to setText, which clears the shown name.
        if ((dirtyFlags & 0x3L) != 0) {



                if (User != null) {
                    // read User.name
                    UserName = User.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setText(UserName);
        }
    }

    public static ItemTeacherGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeacherGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemTeacherGridBinding) DataBindingUtil.inflate(inflater, R.layout.item_teacher_grid, root,
                attachToRoot, bindingComponent);
    }

    public static ItemTeacherGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeacherGridBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_teacher_grid, null, false), bindingComponent);
    }

    public static ItemTeacherGridBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeacherGridBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view not tagged with this layout's marker, and the message
        // includes the tag actually found.
        if (!"layout/item_teacher_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeacherGridBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
