/*
 * Binds a title item: a text string goes to a TextView, and an int image value goes to a
 * DataBindingImageView through setImageID. Each setter stores its value, sets its own dirty bit
 * and requests a rebind. executeBindings then reads both fields and updates only the views whose
 * own bit, or the full-rebind bit, is set. setVariable also accepts a third layout variable, but
 * it has no effect on any view.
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
import com.bririzo.ecloundmome_te.view.custom.DataBindingImageView;

public class ItemTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final DataBindingImageView mboundView1;
    private final TextView mboundView2;
    // variables
    private String mText;
    /**
     * Starts at 0, so the first full bind passes 0 to setImageID unless setImage ran first.
     */
    private int mImage;

    public ItemTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root layout, 1 the image view and 2 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (DataBindingImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; text uses 0x1 and image uses 0x2.
                mDirtyFlags = 0x8L;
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
        // Known ids return true, even the click case, which stores nothing; any other id returns
        // false.
        case 68 :
            setText((String) variable);
            break;
        case 28 :
            // Unboxing the Integer means a null value throws NullPointerException before setImage
            // runs.
            setImage((Integer) variable);
            break;
        case 12 :
            // click is declared in the layout but not bound to anything
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }
    public void setImage(int Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public int getImage() {
        return mImage;
    }
    /**
     * Accepts a value and keeps none of it, so getClick always returns null.
     */
    public void setClick(String Click) {
    }
    public String getClick() {
        return null;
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
            // Flags are read and cleared together under the lock, so setters running during the
            // bind set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        int image = mImage;
        // Mask 0xa means the image changed (0x2) or a full rebind is due (0x8). With only the text
        // changed, setImageID is not called again.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setImageID(image);
        }
        // Mask 0x9 means the text changed (0x1) or a full rebind is due; a null text is passed
        // straight to setText.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setText(text);
        }
    }

    public static ItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and hands the parent and attach flag on to
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemTitleBinding) DataBindingUtil.inflate(inflater, R.layout.item_title, root, attachToRoot,
                bindingComponent);
    }

    public static ItemTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs the tag check in bind on the new view.
        return bind(inflater.inflate(R.layout.item_title, null, false), bindingComponent);
    }

    public static ItemTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; otherwise a RuntimeException reports the
        // tag it found.
        if (!"layout/item_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTitleBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
