/*
 * Keeps the change-password layout's three password fields and the included title bar in step with
 * four string values. Each setter stores its value, sets one dirty bit under the object's lock and
 * asks for a rebind. executeBindings later takes and clears those bits and pushes only the changed
 * values to the views. The included title binding is invalidated, checked and flushed together
 * with this one, so its state follows the outer binding.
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

import com.bririzo.ecloundmome_te.R;

/**
 * Binds the change-password screen. The three fields get their text from oldP, newP and
 * againP; the activity reads what was typed straight from the EditTexts.
 */
public class ActivityChangePasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has the same seven slots that mapBindings fills. Slot 0, the root
        // LinearLayout, holds one default_title include, which mapBindings places at slot 4 as a
        // DefaultTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"default_title"},
                new int[] {4},
                new int[] {R.layout.default_title});
        // These views are found by resource id rather than by a binding tag; the status bar view
        // lands in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 5);
    }
    // views
    public final EditText againPassword;
    private final LinearLayout mboundView0;
    public final EditText newPassword;
    public final EditText oldPassword;
    public final View statusBar;
    public final DefaultTitleBinding titleLayout;
    // variables
    private String mAgainP;
    private String mNewP;
    private String mOldP;
    private String mTitle;
    /**
     * Dirty bits: 0x1 againP, 0x2 newP, 0x4 oldP, 0x8 title, 0x10 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class this binding observes no objects, which is why onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.againPassword = (EditText) bindings[3];
        // The tag only let mapBindings locate this view; clearing it leaves getTag free for other
        // code. The same applies to the next two fields.
        this.againPassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.newPassword = (EditText) bindings[2];
        this.newPassword.setTag(null);
        this.oldPassword = (EditText) bindings[1];
        this.oldPassword.setTag(null);
        this.statusBar = (View) bindings[5];
        this.titleLayout = (DefaultTitleBinding) bindings[4];
        // Marks the root with this binding so DataBindingUtil can find the binding again from the
        // view.
        setRootTag(root);
        // Schedules the first full pass, so the fields get whatever values are set before it runs,
        // or null if none are.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because the everything bit already covers each variable
            // bit.
            mDirtyFlags = 0x10L;
        }
        // Without this, the included title would keep showing its old values after a full refresh.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since executeBindings flushes it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id not listed, so the caller knows this layout has no such
        // variable. A value of the wrong type throws ClassCastException on the cast.
        switch(variableId) {
            case 4 :
                setAgainP((String) variable);
                break;
            case 43 :
                setNewP((String) variable);
                break;
            case 47 :
                setOldP((String) variable);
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

    public void setAgainP(String AgainP) {
        this.mAgainP = AgainP;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getAgainP() {
        return mAgainP;
    }
    public void setNewP(String NewP) {
        this.mNewP = NewP;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public String getNewP() {
        return mNewP;
    }
    public void setOldP(String OldP) {
        this.mOldP = OldP;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public String getOldP() {
        return mOldP;
    }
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
            // Copies and clears the bits in one locked step. A setter called during this pass
            // therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String againP = mAgainP;
        String newP = mNewP;
        String oldP = mOldP;
        String title = mTitle;
        // Each mask is one variable bit plus 0x10. After only setOldP the bits are 0x4: 0x4 & 0x14
        // is nonzero, so oldPassword is updated. 0x4 & 0x12 and 0x4 & 0x11 are zero, so the other
        // two fields keep what the user typed.
        if ((dirtyFlags & 0x14L) != 0) {
            this.oldPassword.setText(oldP);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.newPassword.setText(newP);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.againPassword.setText(againP);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the include's own pending work in this same pass, so a new title shows at once.
        titleLayout.executePendingBindings();
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the other overloads without a component do the
        // same.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks and binds the view the same way bind
        // does.
        return bind(inflater.inflate(R.layout.activity_change_password, null, false), bindingComponent);
    }
    public static ActivityChangePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Inflation tags the layout root with this name. A view from another layout, or one with
        // no tag, fails here instead of being wrongly cast in mapBindings.
        if (!"layout/activity_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }
}
