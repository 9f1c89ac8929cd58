/*
 * Binds the activity_add_section_active layout's views to six variables and writes their values
 * into those views. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the lock and updates only the
 * views whose bits are set. Theme and address are BindString objects registered as observables in
 * slots 0 and 1, so a change they report sets the same bits through onFieldChange. The included
 * title layout has its own child binding, which is invalidated, checked and executed together with
 * this one.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.view.View;

public class ActivityAddSectionActiveBinding extends android.databinding.ViewDataBinding  {

    /**
     * Layout index 1 holds one include, default_title, whose child binding is stored at bindings
     * index 7. The count of 14 is the size of the array that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
            new String[] {"default_title"},
            new int[] {7},
            new int[] {com.bririzo.ecloundmome_te.R.layout.default_title});
        // Views with an id but no expression get fixed slots 8 to 13, which the constructor reads
        // back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.status_bar, 8);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.type_spinner_use_car, 9);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.type_spinner_use_room, 10);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.teacher_grid_view, 11);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.add, 12);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.alpha, 13);
    }
    // views
    public final android.widget.TextView add;
    public final android.view.View alpha;
    private final com.zhy.android.percent.support.PercentRelativeLayout mboundView0;
    private final com.zhy.android.percent.support.PercentRelativeLayout mboundView1;
    /**
     * The title child binding; its only input from here is mTitle, pushed in executeBindings.
     */
    private final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding mboundView11;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.EditText mboundView4;
    private final android.widget.EditText mboundView5;
    private final android.widget.TextView mboundView6;
    public final android.view.View statusBar;
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView teacherGridView;
    public final android.widget.Spinner typeSpinnerUseCar;
    public final android.widget.Spinner typeSpinnerUseRoom;
    // variables
    private java.lang.String mEndTime;
    private java.lang.String mTitle;
    private com.obletra.bind.BindString mTheme;
    private java.lang.String mStartTime;
    private com.bririzo.ecloundmome_te.model.user.BaseUser mReceiver;
    private com.obletra.bind.BindString mAddress;

    public ActivityAddSectionActiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots are reserved, matching the updateRegistration indices 0 (theme) and
        // 1 (address).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.add = (android.widget.TextView) bindings[12];
        this.alpha = (android.view.View) bindings[13];
        this.mboundView0 = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[0];
        this.mboundView1 = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[7];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.statusBar = (android.view.View) bindings[8];
        this.teacherGridView = (com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView) bindings[11];
        this.typeSpinnerUseCar = (android.widget.Spinner) bindings[9];
        this.typeSpinnerUseRoom = (android.widget.Spinner) bindings[10];
        // The root tag is set before invalidateAll, so the first executeBindings pass writes every
        // view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and it is part of every mask tested in executeBindings (0x41,
                // 0x42, 0x44, 0x48, 0x50, 0x60). This one bit therefore makes every branch run.
                mDirtyFlags = 0x40L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own flag is still set or the title child has unexecuted changes.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps numeric variable ids to the typed setters. An unknown id returns false and changes
     * nothing, and a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 70 :
                setTheme((com.obletra.bind.BindString) variable);
                break;
            case 20 :
                setEndTime((java.lang.String) variable);
                break;
            case 3 :
                setAddress((com.obletra.bind.BindString) variable);
                break;
            case 63 :
                setStartTime((java.lang.String) variable);
                break;
            case 73 :
                setTitle((java.lang.String) variable);
                break;
            case 52 :
                setReceiver((com.bririzo.ecloundmome_te.model.user.BaseUser) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setTheme(com.obletra.bind.BindString Theme) {
        // The observable slot is switched to the new object before it is stored, so later changes
        // reported by this BindString mark flag 0x1.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.obletra.bind.BindString getTheme() {
        return mTheme;
    }
    /**
     * Plain strings are not observed, so the end time view only changes when this setter or
     * invalidateAll runs again.
     */
    public void setEndTime(java.lang.String endTime) {
        this.mEndTime = endTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public java.lang.String getEndTime() {
        return mEndTime;
    }
    public void setAddress(com.obletra.bind.BindString Address) {
        updateRegistration(1, Address);
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public com.obletra.bind.BindString getAddress() {
        return mAddress;
    }
    public void setStartTime(java.lang.String startTime) {
        this.mStartTime = startTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public java.lang.String getStartTime() {
        return mStartTime;
    }
    public void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }
    /**
     * Only receiver.getName() is read, and only in a pass with flag 0x20 or 0x40. A name change on
     * the same BaseUser object shows only after setReceiver or invalidateAll.
     */
    public void setReceiver(com.bririzo.ecloundmome_te.model.user.BaseUser receiver) {
        this.mReceiver = receiver;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    public com.bririzo.ecloundmome_te.model.user.BaseUser getReceiver() {
        return mReceiver;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((com.obletra.bind.BindString) object, fieldId);
            case 1 :
                return onChangeAddress((com.obletra.bind.BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(com.obletra.bind.BindString Theme, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the theme dirty; any other field id returns false and causes no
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
    /**
     * Mirrors onChangeTheme for slot 1, setting the address bit 0x2 for fieldId 0.
     */
    private boolean onChangeAddress(com.obletra.bind.BindString Address, int fieldId) {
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
        // The flags are copied and cleared inside the lock, so a setter called during the pass
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obletra.bind.BindString theme = mTheme;
        java.lang.String endTime = mEndTime;
        java.lang.String title = mTitle;
        java.lang.String receiverGetName = null;
        java.lang.String startTime = mStartTime;
        com.bririzo.ecloundmome_te.model.user.BaseUser receiver = mReceiver;
        com.obletra.bind.BindString address = mAddress;

        // Re-registering here keeps the observed objects equal to the current fields, including
        // after invalidateAll.
        if ((dirtyFlags & 0x41L) != 0) {
                updateRegistration(0, theme);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                updateRegistration(1, address);
        }
        // For example, with dirtyFlags 0x20, 0x20 & 0x60 is non-zero so the name is read. A null
        // receiver leaves receiverGetName null, and the receiver view gets null text.
        if ((dirtyFlags & 0x60L) != 0) {

                if (receiver != null) {
                    // read receiver.getName()
                    receiverGetName = receiver.getName();
                }
        }
        // For example, setTitle alone sets 0x10: 0x10 & 0x50 is non-zero, so the title is pushed,
        // while 0x10 & 0x48 is zero, so the start time view is left untouched.
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView11.setTitle(title);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView2.setText(startTime);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView3.setText(endTime);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The theme edit field is filled through Converters.bindTextView with the BindString
            // object itself rather than a plain string.
            com.obletra.bind.Converters.bindTextView(this.mboundView4, theme);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            com.obletra.bind.Converters.bindTextView(this.mboundView5, address);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView6.setText(receiverGetName);
        }
        // The child runs after this pass has called its setTitle, so the new title is applied in
        // the same pass.
        mboundView11.executePendingBindings();
    }

    public static ActivityAddSectionActiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overloads differ only in parent handling and
        // component choice.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddSectionActiveBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAddSectionActiveBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_add_section_active, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddSectionActiveBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddSectionActiveBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_add_section_active, null, false), bindingComponent);
    }
    public static ActivityAddSectionActiveBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddSectionActiveBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, including a null tag, throws a
        // RuntimeException that shows the actual tag.
        if (!"layout/activity_add_section_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddSectionActiveBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): address
        flag 2 (0x4L): endTime
        flag 3 (0x8L): startTime
        flag 4 (0x10L): title
        flag 5 (0x20L): receiver
        flag 6 (0x40L): null
    flag mapping end*/
}
