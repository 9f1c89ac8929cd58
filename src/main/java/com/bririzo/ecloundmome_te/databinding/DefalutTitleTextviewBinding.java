/*
 * Writes a title and a content String into the two TextViews of a small caption-and-text layout.
 * It has no included layouts and looks up no views by id, so mapping finds only the root and the
 * two bound views. Each setter stores its value, raises its dirty bit and asks for a rebind.
 * executeBindings takes and clears the bits under the lock and rewrites only the TextView whose
 * own bit, or the everything bit, is set.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;

/**
 * Binds a caption above a block of text; both are plain Strings.
 */
public class DefalutTitleTextviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout includes nothing and no view is looked up by id, so the
        // three-slot array holds just the root and the two bound TextViews.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private String mContent;
    private String mTitle;
    /**
     * Dirty bits: 0x1 content, 0x2 title, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public DefalutTitleTextviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so both TextViews are written on the first pass; a null value shows
        // as empty text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags; 0x4 matches both masks in executeBindings.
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
        switch(variableId) {
            case 15 :
                setContent((String) variable);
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

    public void setContent(String Content) {
        // There is no equality check, so setting the same text again still raises the bit and
        // rewrites the view.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getContent() {
        return mContent;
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
        // Plain Strings are not observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock, so a setter called during the
            // pass raises a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = mContent;
        String title = mTitle;
        // 0x6 is title (0x2) or everything (0x4). The title goes to the first TextView and the
        // content to the second; with flags 0x1, only the content view changes.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setText(title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setText(content);
        }
    }

    public static DefalutTitleTextviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DefalutTitleTextviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DefalutTitleTextviewBinding>inflate(inflater, R.layout.defalut_title_textview, root, attachToRoot, bindingComponent);
    }
    public static DefalutTitleTextviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DefalutTitleTextviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly.
        return bind(inflater.inflate(R.layout.defalut_title_textview, null, false), bindingComponent);
    }
    public static DefalutTitleTextviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DefalutTitleTextviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; any other view throws before
        // mapping.
        if (!"layout/defalut_title_textview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DefalutTitleTextviewBinding(bindingComponent, view);
    }
}
