/*
 * Keeps the login header's title and right-hand text in step with two String variables. setTitle
 * or setRight stores the value, sets that variable's dirty bit under the lock and asks for a
 * rebind. executeBindings later takes and clears the bits and writes only the TextViews whose bits
 * are set. The constructor marks everything dirty, so the first pass writes both texts, including
 * null ones.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;

/**
 * Binds the header of the login and register screens: back, the title (in the view with
 * id name, which BaseActivity.setTitle also writes) and the right-hand action text.
 */
public class HeadTitleLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only back is found by id, at slot 3; headerRight and name take slots 2 and 1 through
        // their layout tags.
        sViewsWithIds.put(R.id.back, 3);
    }
    // views
    public final TextView back;
    public final TextView headerRight;
    private final RelativeLayout mboundView0;
    public final TextView name;
    // variables
    private String mRight;
    private String mTitle;
    /**
     * Dirty bits: 0x1 right, 0x2 title, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public HeadTitleLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (TextView) bindings[3];
        this.headerRight = (TextView) bindings[2];
        // The tag is cleared once mapBindings has found the view, which leaves the view's tag
        // free.
        this.headerRight.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 0x4 alone hits both masks in executeBindings (0x4 & 0x6 and 0x4 & 0x5 are
            // both non-zero), so both texts are rewritten.
            mDirtyFlags = 0x4L;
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
        // Dispatches on the variable id; for either known id the cast throws ClassCastException if
        // the value is not a String, and any other id returns false.
        switch(variableId) {
            case 56 :
                setRight((String) variable);
                break;
            case 73 :
                setTitle((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setRight(String Right) {
        this.mRight = Right;
        synchronized(this) {
            // Bits OR together until the next pass: calling setRight and then setTitle before the
            // pass runs leaves 0x3, and one executeBindings writes both views.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getRight() {
        return mRight;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // The flags are read and reset in one locked step, so a setter that runs during this pass
        // leaves its bit set for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String right = mRight;
        String title = mTitle;
        // Example: after only setRight("Save") the flags are 0x1, so 0x1 & 0x6 is zero and name
        // keeps its text, while 0x1 & 0x5 is non-zero and headerRight gets Save.
        if ((dirtyFlags & 0x6L) != 0) {
            this.name.setText(title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.headerRight.setText(right);
        }
    }

    public static HeadTitleLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HeadTitleLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HeadTitleLoginBinding>inflate(inflater, R.layout.head_title_login, root, attachToRoot, bindingComponent);
    }
    public static HeadTitleLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeadTitleLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.head_title_login, null, false), bindingComponent);
    }
    public static HeadTitleLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeadTitleLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's root tag shows it was not inflated from head_title_login.
        if (!"layout/head_title_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadTitleLoginBinding(bindingComponent, view);
    }
}
