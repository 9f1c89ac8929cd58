/*
 * Keeps the new-post screen's views in step with three variables: an observed content object and
 * the type and visible strings. Setters store the value, set a dirty bit and ask for a rebind;
 * executeBindings takes and clears the bits under the lock and updates only the views whose bits,
 * or the everything bit, are set. Changes inside the content object arrive through onFieldChange,
 * which marks the content bit so the EditText is refreshed on the next pass.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView;
import com.obletra.bind.BindString;
import com.obletra.bind.Converters;

/**
 * Binds the new-post screen: the content text follows an observed BindString, and the
 * chosen visibility and type are shown as plain text.
 */
public class ActivityAddNewsBinding extends ViewDataBinding {
    /**
     * No included layouts, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots for views that have ids but take no expressions: the
        // status bar is slot 4 and the grid is slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.grid_view, 5);
    }
    // views
    public final GridViewInScrollView gridView;
    private final LinearLayout mboundView0;
    private final EditText mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final View statusBar;
    // variables
    private BindString mContent;
    private String mType;
    private String mVisible;
    /**
     * Dirty bits: 0x1 content, 0x2 type, 0x4 visible, 0x8 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddNewsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, used by content at local id 0.
        super(bindingComponent, root, 1);
        // Finds the 8 slots of the layout; slots 0 to 3 are the root and the views that take
        // expressions, found by their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.gridView = (GridViewInScrollView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (EditText) bindings[1];
        // Clears the binding tag once the view has been found, so the view's tag is free again.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.statusBar = (View) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits; 0x8 is included in each mask in executeBindings, so every
            // view updates.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, since the flags
            // start at -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids not handled here make the method return false, telling the caller this layout has no
        // such variable.
        switch(variableId) {
            case 15 :
                setContent((BindString) variable);
                break;
            case 80 :
                setType((String) variable);
                break;
            case 83 :
                setVisible((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setContent(BindString Content) {
        // Moves the slot 0 listener from the old content object to the new one, so only the
        // current object's changes trigger onFieldChange.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public BindString getContent() {
        return mContent;
    }
    public void setType(String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public String getType() {
        return mType;
    }
    public void setVisible(String Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public String getVisible() {
        return mVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(BindString Content, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks content dirty; other field ids return false and do not cause a
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during binding sets
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindString content = mContent;
        String type = mType;
        String visible = mVisible;
        // 0x9 is content (0x1) plus everything (0x8); for example, after setType only 0x2 is set,
        // so this block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            // Registers the current content again so the listener matches the value that is about
            // to be shown.
            updateRegistration(0, content);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            Converters.bindTextView(this.mboundView1, content);
        }
        // 0xc is visible (0x4) plus everything (0x8); visible goes to mboundView2.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setText(visible);
        }
        // 0xa is type (0x2) plus everything (0x8); type goes to mboundView3.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView3.setText(type);
        }
    }

    public static ActivityAddNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component returned by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddNewsBinding>inflate(inflater, R.layout.activity_add_news, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params from the XML are not applied.
        return bind(inflater.inflate(R.layout.activity_add_news, null, false), bindingComponent);
    }
    public static ActivityAddNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view is rejected with
        // an exception.
        if (!"layout/activity_add_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddNewsBinding(bindingComponent, view);
    }
}
