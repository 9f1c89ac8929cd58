/*
 * Binds the large-image screen, whose only variable is a title string shown in a text view above a
 * ViewPager. setTitle stores the value, sets bit 0x1 in mDirtyFlags and requests a rebind;
 * executeBindings then reads and clears the flags and writes the title. Bit 0x2 marks a full
 * refresh, and the starting value -1 sets every bit, so the first pass always writes the title.
 */
package com.obletra.imageselect.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obletra.imageselect.BR;
import com.obletra.imageselect.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityShowBigImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // No included layouts; three slots: 0 is the root, 1 is the title text view found by its
        // tag, and 2 is the pager found by id.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pager, 2);
    }

    private long mDirtyFlags = -1L;
    private final PercentRelativeLayout rootLayout;
    private final TextView titleView;
    public final ViewPager pager;

    public ActivityShowBigImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.pager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 is enough for a full refresh, since executeBindings tests the title
                // against 0x3.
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
            // Any id other than title leaves the binding unchanged and returns false.
            if (BR.title == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    private String mTitle;
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen under one lock, so a concurrent setTitle leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        String Title = mTitle;

        // Mask 0x3 covers a title change (0x1) and a full refresh (0x2); a null title is still
        // passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleView.setText(Title);
        }
    }
    public static ActivityShowBigImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowBigImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityShowBigImageBinding)DataBindingUtil.<ActivityShowBigImageBinding>inflate(inflater,
            com.bririzo.ecloundmome_te.R.layout.activity_show_big_image, root, attachToRoot, bindingComponent);
    }
    public static ActivityShowBigImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowBigImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_show_big_image, null, false), bindingComponent);
    }
    public static ActivityShowBigImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowBigImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged layout/activity_show_big_image_0 and throws RuntimeException
        // for any other tag, including no tag at all.
        if (!"layout/activity_show_big_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShowBigImageBinding(bindingComponent, view);
    }
}
