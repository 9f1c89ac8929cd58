/*
 * Binds the activity_audit_section_active layout, which holds three included child bindings: a
 * title at the root, and section info and audit inside layout index 1. Its three variables are
 * forwarded to those children rather than written into views: title to the title child, section to
 * the info child and remark to the audit child. Setters set a bit in mDirtyFlags and request a
 * rebind, and executeBindings forwards only what is dirty, then executes each child. Only remark
 * is observed, through slot 0.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.view.View;

public class ActivityAuditSectionActiveBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 6 is the bindings array size. Layout index 1 includes section_active_info
        // and default_audit at slots 3 and 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"section_active_info", "default_audit"},
            new int[] {3, 4},
            new int[] {com.bririzo.ecloundmome_te.R.layout.section_active_info, com.bririzo.ecloundmome_te.R.layout.default_audit});
        // The root (index 0) includes default_title at slot 2.
        sIncludes.setIncludes(0,
            new String[] {"default_title"},
            new int[] {2},
            new int[] {com.bririzo.ecloundmome_te.R.layout.default_title});
        // status_bar is the only view with an id and no expression, at slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.status_bar, 5);
    }
    // views
    private final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding mboundView0;
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView01;
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView1;
    private final com.bririzo.ecloundmome_te.databinding.SectionActiveInfoBinding mboundView11;
    private final com.bririzo.ecloundmome_te.databinding.DefaultAuditBinding mboundView12;
    public final android.view.View statusBar;
    // variables
    private com.bririzo.ecloundmome_te.model.section.SectionActive mSection;
    private java.lang.String mTitle;
    private com.obletra.bind.BindString mRemark;

    public ActivityAuditSectionActiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used only by remark.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[2];
        this.mboundView01 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.mboundView1 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.bririzo.ecloundmome_te.databinding.SectionActiveInfoBinding) bindings[3];
        this.mboundView12 = (com.bririzo.ecloundmome_te.databinding.DefaultAuditBinding) bindings[4];
        this.statusBar = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3 and is contained in the masks 0x9, 0xa and 0xc, so every forward
                // runs; all three children are invalidated as well.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any own flag is set or any of the three children still has work, checked in
     * order.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps ids 59, 53 and 73 to their setters; 73 is also the title id in the add binding. Unknown
     * ids return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 59 :
                setSection((com.bririzo.ecloundmome_te.model.section.SectionActive) variable);
                break;
            case 53 :
                setRemark((com.obletra.bind.BindString) variable);
                break;
            case 73 :
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setSection(com.bririzo.ecloundmome_te.model.section.SectionActive Section) {
        // The section is not observed here, so it only reaches the info child on setSection or
        // invalidateAll.
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public com.bririzo.ecloundmome_te.model.section.SectionActive getSection() {
        return mSection;
    }
    public void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }
    public void setRemark(com.obletra.bind.BindString Remark) {
        // Moves the slot 0 listener from the old remark to the new one before storing it.
        updateRegistration(0, Remark);
        this.mRemark = Remark;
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
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((com.obletra.bind.BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(com.obletra.bind.BindString Remark, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the remark dirty.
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
        // The flags are snapshotted and cleared under the lock so that changes made during the
        // pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririzo.ecloundmome_te.model.section.SectionActive section = mSection;
        java.lang.String title = mTitle;
        com.obletra.bind.BindString remark = mRemark;

        // Re-registers remark whenever its bit or the full-invalidate bit is set.
        if ((dirtyFlags & 0x9L) != 0) {
                updateRegistration(0, remark);
        }
        // For example, setTitle sets 0x4: 0x4 & 0xc is non-zero, so the title is forwarded, while
        // 0x4 & 0xa and 0x4 & 0x9 are zero, so section and remark are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setTitle(title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView11.setSection(section);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The audit child receives the BindString object itself.
            this.mboundView12.setRemark(remark);
        }
        // The children execute after receiving their values, so the forwarded data appears in the
        // same pass.
        mboundView0.executePendingBindings();
        mboundView11.executePendingBindings();
        mboundView12.executePendingBindings();
    }

    public static ActivityAuditSectionActiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes this layout's resource to DataBindingUtil, which creates the binding for the inflated
     * root.
     */
    public static ActivityAuditSectionActiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAuditSectionActiveBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_audit_section_active, root, attachToRoot, bindingComponent);
    }
    public static ActivityAuditSectionActiveBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuditSectionActiveBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag through bind.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_audit_section_active, null, false), bindingComponent);
    }
    public static ActivityAuditSectionActiveBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuditSectionActiveBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, including a null tag, throws a
        // RuntimeException that shows the actual tag.
        if (!"layout/activity_audit_section_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuditSectionActiveBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remark
        flag 1 (0x2L): section
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
