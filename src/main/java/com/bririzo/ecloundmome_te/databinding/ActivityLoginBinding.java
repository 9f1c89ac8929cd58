/*
 * Connects the login layout to four variables. Phone and password are observed BindStrings pushed
 * into the two edit texts through Converters.bindTextView. Right and title are plain strings
 * handed to the included login header binding. Each setter records its own dirty bit and requests
 * a rebind, and the observed pair also move their change listener to the new value, so later
 * changes reach onFieldChange. executeBindings takes and clears the flags in one locked step and
 * updates only the views whose own bit, or the everything bit, is set. The header is invalidated,
 * checked and executed along with this binding.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bririzo.ecloundmome_te.R;
import com.obletra.bind.BindString;
import com.obletra.bind.Converters;

/**
 * Binds the login screen: phone and password follow observed BindStrings, title and right
 * go to the included login header.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes head_title_login at slot 3, out of 10 slots in all; the same count goes
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"head_title_login"},
                new int[] {3},
                new int[] {R.layout.head_title_login});
        // Id-only views take slots 4 to 6, which the constructor casts back by index, so both
        // lists must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.remember_password, 5);
        sViewsWithIds.put(R.id.auto_login, 6);
    }
    // views
    public final CheckBox autoLogin;
    private final LinearLayout mboundView0;
    private final EditText mboundView1;
    private final EditText mboundView2;
    public final CheckBox rememberPassword;
    public final View statusBar;
    public final HeadTitleLoginBinding titleLayout;
    // variables
    private BindString mPassword;
    private BindString mPhone;
    private String mRight;
    private String mTitle;
    /**
     * Dirty bits: 0x1 password, 0x2 phone, 0x4 right, 0x8 title, 0x10 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // There are two observed local fields: password is field 0 and phone is field 1, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.autoLogin = (CheckBox) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 1 is the phone box and slot 2 the password box, as executeBindings feeds them.
        // Their lookup tags are cleared after mapping.
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.rememberPassword = (CheckBox) bindings[5];
        this.statusBar = (View) bindings[4];
        this.titleLayout = (HeadTitleLoginBinding) bindings[3];
        setRootTag(root);
        // Queues a full first pass. Before this call, every flag bit is set by the -1 start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the everything bit alone, which matches every mask in executeBindings.
            mDirtyFlags = 0x10L;
        }
        // The header holds its own flags and must be invalidated along with this binding.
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
        // Work pending in the header counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 48 :
                setPassword((BindString) variable);
                break;
            case 50 :
                setPhone((BindString) variable);
                break;
            case 56 :
                setRight((String) variable);
                break;
            case 73 :
                setTitle((String) variable);
                break;
            // Ids not handled here return false. A known id given a value of the wrong type fails
            // at the cast.
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPassword(BindString Password) {
        // Takes the listener off any earlier password value and puts it on this one as field 0.
        updateRegistration(0, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public BindString getPassword() {
        return mPassword;
    }
    public void setPhone(BindString Phone) {
        // Uses field 1, so onFieldChange can tell phone changes from password changes.
        updateRegistration(1, Phone);
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public BindString getPhone() {
        return mPhone;
    }
    public void setRight(String Right) {
        this.mRight = Right;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public String getRight() {
        return mRight;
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
        // Routes by local field id: 0 is the password and 1 the phone. Any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePassword((BindString) object, fieldId);
            case 1 :
                return onChangePhone((BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassword(BindString Password, int fieldId) {
        // Only field id 0 counts here. It sets the password bit, and returning true lets the base
        // class schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePhone(BindString Phone, int fieldId) {
        // Follows the same rule as for the password, but sets the phone bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made during the pass
            // sets new bits and is bound in a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindString password = mPassword;
        BindString phone = mPhone;
        String right = mRight;
        String title = mTitle;
        // Each mask pairs one variable bit with the everything bit 0x10. For example, the flags
        // 0x2 after a phone change pass only 0x12, so only the phone box is rebound and the header
        // setters are skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            updateRegistration(0, password);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Re-registers both fields on the current values, so the listeners follow whatever was
            // last set.
            updateRegistration(1, phone);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            Converters.bindTextView(this.mboundView1, phone);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            Converters.bindTextView(this.mboundView2, password);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Right and title go only to the header's setters. executePendingBindings below then
            // runs the header's pending work in this same pass.
            this.titleLayout.setRight(right);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleLayout.setTitle(title);
        }
        titleLayout.executePendingBindings();
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root whose tag is not this layout's, including a null tag.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
