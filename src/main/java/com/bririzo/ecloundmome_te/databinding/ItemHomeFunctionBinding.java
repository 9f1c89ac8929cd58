/*
 * Binds a ChildLayout to a function tile: a SquareImageView for its image ID, a label TextView for
 * its text, and a count TextView shown only when num is positive. setLayout or setVariable stores
 * the object, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * reads the four values, derives the count view's visibility from num, and writes every view when
 * either of those bits is set.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.model.view.ChildLayout;
import com.bririzo.ecloundmome_te.view.custom.SquareImageView;

public class ItemHomeFunctionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mboundView0;
    private final SquareImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private ChildLayout mLayout;
    /**
     * All bits are set at first; the constructor's invalidateAll then leaves 0x2, so the first
     * pass fills every view.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeFunctionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects four bound views: the root at index 0, then the image, label and count views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView1 = (SquareImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Only id 37 is routed, to setLayout; other ids return false, and a value that is not
            // a ChildLayout throws at the cast.
            case 37 :
                setLayout((ChildLayout) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLayout(ChildLayout Layout) {
        this.mLayout = Layout;
        synchronized(this) {
            // Changed under the same lock executeBindings reads and clears, so a layout set
            // mid-pass causes one more pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public ChildLayout getLayout() {
        return mLayout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a changed num or text shows only after setLayout is called
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags in one locked step; updates during the writes schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int layoutImageID = 0;
        java.lang.String layoutNumText = null;
        java.lang.String layoutText = null;
        int layoutNum = 0;
        boolean moreThanZeroLayoutNumGt = false;
        int integerValueOfMoreThanZeroLayoutNumVISIBLEGONE = 0;

        ChildLayout layout = mLayout;
        // Layout.num > 0
        boolean layoutNumGt = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null layout leaves the image ID and num at 0 and both strings null, and num 0
                // hides the count view.
                if (layout != null) {
                    // read Layout.imageID
                    layoutImageID = layout.getImageID();
                    // read Layout.numText
                    layoutNumText = layout.getNumText();
                    // read Layout.text
                    layoutText = layout.getText();
                    // read Layout.num
                    layoutNum = layout.getNum();
                }


                // read Layout.num > 0
                layoutNumGt = (layoutNum) > (0);
                // Records the chosen branch as bit 0x8 for true or 0x4 for false, in the local
                // copy only; the write step below still tests just 0x3.
                if((dirtyFlags & 0x3L) != 0) {
                    if(layoutNumGt) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read Layout.num > 0 ? View.VISIBLE : View.GONE
                moreThanZeroLayoutNumGt = layoutNumGt;
                // read (Layout.num > 0 ? View.VISIBLE : View.GONE)
                integerValueOfMoreThanZeroLayoutNumVISIBLEGONE = moreThanZeroLayoutNumGt ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setImageID(layoutImageID);
            this.mboundView2.setText(layoutText);
            // numText is written even when num is not positive, but the next line then hides the
            // view.
            this.mboundView3.setText(layoutNumText);
            this.mboundView3.setVisibility(integerValueOfMoreThanZeroLayoutNumVISIBLEGONE);
        }
    }

    public static ItemHomeFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHomeFunctionBinding)DataBindingUtil.<ItemHomeFunctionBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.item_home_function, root, attachToRoot, bindingComponent);
    }

    public static ItemHomeFunctionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeFunctionBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no layout parameters from a container.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.item_home_function, null, false), bindingComponent);
    }

    public static ItemHomeFunctionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomeFunctionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of item_home_function carries this tag; any other view, or one with a null
        // tag, throws here.
        if (!"layout/item_home_function_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeFunctionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layout
        flag 1 (0x2L): null
        flag 2 (0x4L): layout.num > 0 is false
        flag 3 (0x8L): layout.num > 0 is true
    flag mapping end*/
}
