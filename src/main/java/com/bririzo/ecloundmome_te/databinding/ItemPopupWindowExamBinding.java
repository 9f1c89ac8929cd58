/*
 * Puts one String, the exam, into the layout's single TextView, which is also the root view. A
 * caller gets an instance from an inflate or bind factory, and both paths end in the constructor.
 * It then hands over the string through setExam or setVariable. Each setter sets a bit in
 * mDirtyFlags and asks the base class for a rebind. executeBindings later copies and clears those
 * bits under the object's lock and writes the current string into the TextView when either bit is
 * set.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;

public class ItemPopupWindowExamBinding extends ViewDataBinding {
    
    /**
     * Both lookup tables are null because this layout has no included layouts and no views that
     * carry only an id, so mapBindings gets nothing extra to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView examText;
    private String mExam;

    public ItemPopupWindowExamBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root for one bound view, and slot 0 is the root itself, which is
        // why it is cast straight to TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.examText = (TextView) bindings[0];
        setRootTag(root);
        // Marking everything dirty at the end of construction makes the first pass write mExam
        // into the text even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2 alone already satisfies the 0x3
                // mask in executeBindings, whatever setter bit was pending.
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
        boolean variableSet = false;
        switch (variableId) {
            case 22 :
                setExam((String) variable);
                return true;
        }
        return variableSet;
    }

    public void setExam(String Exam) {
        this.mExam = Exam;
        synchronized(this) {
            // Bit 0x1 records that the exam changed, and the OR keeps a pending invalidate-all bit
            // intact.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getExam() {
        return mExam;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and resetting under the lock means a setter that runs after this point sets
        // its bit again and causes another pass, so the update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String examGet = mExam;

        // The 0x3 mask covers both the exam bit and the invalidate-all bit; for example,
        // setExam("Midterm") leaves 0x1, 0x1 & 0x3 is 1, and the text updates.
        if ((dirtyFlags & 0x3L) != 0) {
            this.examText.setText(examGet);
        }
    }

    public static ItemPopupWindowExamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPopupWindowExamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemPopupWindowExamBinding) DataBindingUtil.inflate(inflater, R.layout.item_popup_window_exam, root,
                attachToRoot, bindingComponent);
    }

    public static ItemPopupWindowExamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPopupWindowExamBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so the layout tag is
        // still checked.
        return bind(inflater.inflate(R.layout.item_popup_window_exam, null, false), bindingComponent);
    }

    public static ItemPopupWindowExamBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPopupWindowExamBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root must carry this tag; a view from any other layout fails here with a
        // RuntimeException instead of a bad cast further on.
        if (!"layout/item_popup_window_exam_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPopupWindowExamBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exam
        flag 1 (0x2L): null
        flag mapping end*/
}
