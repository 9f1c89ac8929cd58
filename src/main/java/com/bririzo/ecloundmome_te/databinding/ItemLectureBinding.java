/*
 * Shows a title and a time string in the two text views of the item_lecture layout. Each setter
 * owns its own dirty bit (time 0x1, title 0x2) and invalidateAll uses 0x4, so executeBindings
 * rewrites only the views whose value bit or full-rebind bit is set. The flags are taken and
 * cleared under the object lock before the views are touched. The constructor's invalidateAll
 * makes the first pass write both views.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemLectureBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private java.lang.String mTime;
    private java.lang.String mTitle;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemLectureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the title view and 2 the time view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit 0x4 is in both masks used by executeBindings, so it alone refreshes both
            // views.
            mDirtyFlags = 0x4L;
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
        // Ids 71 and 73 route to the setters; any other id returns false, and a non-String value
        // throws ClassCastException.
        switch (variableId) {
            case 71: // time
                setTime((java.lang.String) variable);
                return true;
            case 73: // title
                setTitle((java.lang.String) variable);
                return true;
        }
        return false;
    }

    public void setTime(java.lang.String Time) {
        this.mTime = Time;
        // Sets only the time bit, so a rebind after setTime leaves the title view untouched.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public java.lang.String getTime() {
        return mTime;
    }

    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        // The title bit is kept apart from the time bit so that the two views update
        // independently.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter running during the
            // view update leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // caching fields
        java.lang.String time = mTime;
        java.lang.String title = mTitle;

        // This needs title bit 0x2 or full bit 0x4. After only setTime the flags are 0x1, and 0x1
        // & 0x6 is 0, so this view is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setText(title);
        }
        // This needs time bit 0x1 or full bit 0x4. With flags 0x1, 0x1 & 0x5 is 1 and the time is
        // written; a null time is passed on as is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setText(time);
        }
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemLectureBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.item_lecture, root, attachToRoot, bindingComponent);
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemLectureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemLectureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.item_lecture, null, false), bindingComponent);
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemLectureBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static com.bririzo.ecloundmome_te.databinding.ItemLectureBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not layout/item_lecture_0.
        if (!"layout/item_lecture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririzo.ecloundmome_te.databinding.ItemLectureBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
