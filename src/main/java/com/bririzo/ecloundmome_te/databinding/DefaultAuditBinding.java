/*
 * Binds one observable BindString to an EditText and keeps listening to it. setRemark registers
 * the object under local field 0, so a later change arrives through onFieldChange, sets dirty bit
 * 0x1 and schedules a new pass. executeBindings registers the current remark again and hands it to
 * Converters.bindTextView together with the EditText whenever bit 0x1 or the all bit 0x2 is set.
 * There are no includes and no id-only views, so both static tables are null.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class DefaultAuditBinding extends android.databinding.ViewDataBinding  {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final PercentLinearLayout mboundView0;
    private final android.widget.EditText mboundView1;
    // variables
    private com.obletra.bind.BindString mRemark;

    public DefaultAuditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved here; it is slot 0, which setRemark and executeBindings
        // use for their registrations.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the all bit 0x2, which the 0x3 masks in executeBindings accept,
                // so a full pass runs even if no remark was ever set.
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
        switch(variableId) {
            case 53 :
                setRemark((com.obletra.bind.BindString) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRemark(com.obletra.bind.BindString remark) {
        // Registering before storing moves the listener from any previous remark to the new one,
        // so changes to a replaced object no longer mark this binding dirty; a null remark leaves
        // slot 0 with no listener.
        updateRegistration(0, remark);
        this.mRemark = remark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.obletra.bind.BindString getRemark() {
        return mRemark;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((com.obletra.bind.BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(com.obletra.bind.BindString remark, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1 and returns true to report the change; any other
            // property id leaves the mask alone.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obletra.bind.BindString remark = mRemark;

        if ((dirtyFlags & 0x3L) != 0) {
            // Registering again on every pass that touches remark keeps the listener on whatever
            // object mRemark holds at bind time.
            updateRegistration(0, remark);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The EditText and the BindString are both passed to the converter, which decides how
            // the text is applied.
            com.obletra.bind.Converters.bindTextView(this.mboundView1, remark);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static DefaultAuditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultAuditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate default_audit into the given parent and return the binding
        // it built.
        return (DefaultAuditBinding) DataBindingUtil.inflate(inflater, R.layout.default_audit, root, attachToRoot,
                bindingComponent);
    }

    public static DefaultAuditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultAuditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.default_audit, null, false), bindingComponent);
    }

    public static DefaultAuditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultAuditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/default_audit_0"; a missing or different tag throws
        // and shows the tag that was found.
        if (!"layout/default_audit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DefaultAuditBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): remark
        flag 1 (0x2L): null
    flag mapping end*/
}
