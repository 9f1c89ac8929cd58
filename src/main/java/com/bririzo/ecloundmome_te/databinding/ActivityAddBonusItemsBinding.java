/*
 * Binds the add-bonus-items screen to five variables. Two observable text holders, name and
 * remark, fill two EditTexts. A benchmark's name and a user's name fill two labels, and a title
 * string is forwarded to the included title-bar binding. Each setter records a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under a lock and
 * updates only the views they cover. Name and remark are also observed, so changes inside them set
 * the same bits through onFieldChange.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.view.View;

import com.bririzo.ecloundmome_te.R;

public class ActivityAddBonusItemsBinding extends android.databinding.ViewDataBinding {

    /**
     * sIncludes places the included default_title layout at slot 6 inside slot 1. sViewsWithIds
     * maps the views that have ids but no expressions to slots 7–12, giving 13 slots in all.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1,
                new String[]{"default_title"},
                new int[]{6},
                new int[]{R.layout.default_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 7);
        sViewsWithIds.put(R.id.take_photo, 8);
        sViewsWithIds.put(R.id.grid_view, 9);
        sViewsWithIds.put(R.id.teacher_grid_view, 10);
        sViewsWithIds.put(R.id.add, 11);
        sViewsWithIds.put(R.id.alpha, 12);
    }

    private final com.zhy.android.percent.support.PercentRelativeLayout mboundView0;
    private final com.zhy.android.percent.support.PercentRelativeLayout mboundView1;
    private final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding mboundView11;
    private final android.widget.TextView mboundView2;
    private final android.widget.EditText mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.EditText mboundView5;
    public final android.widget.TextView add;
    public final android.view.View alpha;
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView gridView;
    public final android.view.View statusBar;
    public final android.widget.ImageView takePhoto;
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView teacherGridView;

    private com.obletra.bind.BindString mName;
    private com.bririzo.ecloundmome_te.model.section.BonusItemsBenchmark mSubject;
    private java.lang.String mTitle;
    private com.bririzo.ecloundmome_te.model.user.BaseUser mReceiver;
    private com.obletra.bind.BindString mRemark;

    /**
     * The bits are 0x1 name, 0x2 remark, 0x4 subject, 0x8 title, 0x10 receiver and 0x20
     * everything. Starting at -1 sets every bit until the constructor's invalidateAll replaces it
     * with 0x20.
     */
    private long mDirtyFlags = -1;

    public ActivityAddBonusItemsBinding(android.databinding.DataBindingComponent bindingComponent,
                                        View root) {
        // The 2 is the number of observed fields, with local ids 0 for name and 1 for remark, as
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.add = (android.widget.TextView) bindings[11];
        this.alpha = (android.view.View) bindings[12];
        this.gridView = (com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView) bindings[9];
        this.mboundView0 = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[0];
        this.mboundView1 = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[1];
        // Clearing these tags removes the markers that let mapBindings locate the views that carry
        // expressions.
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[6];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.statusBar = (android.view.View) bindings[7];
        this.takePhoto = (android.widget.ImageView) bindings[8];
        this.teacherGridView = (com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is included in every mask tested in executeBindings, so this one bit refreshes
            // every view. The included title binding is invalidated as well.
            mDirtyFlags = 0x20L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known variable id is sent to its typed setter, so a value of the wrong type throws
        // ClassCastException. An unknown id returns false so the caller knows it was not handled.
        if (42 == variableId) {
            setName((com.obletra.bind.BindString) variable);
        } else if (65 == variableId) {
            setSubject((com.bririzo.ecloundmome_te.model.section.BonusItemsBenchmark) variable);
        } else if (73 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (52 == variableId) {
            setReceiver((com.bririzo.ecloundmome_te.model.user.BaseUser) variable);
        } else if (53 == variableId) {
            setRemark((com.obletra.bind.BindString) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setName(com.obletra.bind.BindString Name) {
        // Registering before storing moves the observer from the old holder to the new one, so
        // later changes inside Name set bit 0x1 through onChangeName.
        updateRegistration(0, Name);
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.obletra.bind.BindString getName() {
        return mName;
    }

    public void setSubject(com.bririzo.ecloundmome_te.model.section.BonusItemsBenchmark Subject) {
        // Subject, title and receiver are not observed. Changes inside those objects show up only
        // after their setter is called again or after invalidateAll.
        this.mSubject = Subject;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public com.bririzo.ecloundmome_te.model.section.BonusItemsBenchmark getSubject() {
        return mSubject;
    }

    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public java.lang.String getTitle() {
        return mTitle;
    }

    public void setReceiver(com.bririzo.ecloundmome_te.model.user.BaseUser Receiver) {
        this.mReceiver = Receiver;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    public com.bririzo.ecloundmome_te.model.user.BaseUser getReceiver() {
        return mReceiver;
    }

    public void setRemark(com.obletra.bind.BindString Remark) {
        updateRegistration(1, Remark);
        this.mRemark = Remark;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public com.obletra.bind.BindString getRemark() {
        return mRemark;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Change notifications are routed by local field id, 0 to name and 1 to remark; any other
        // id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeName((com.obletra.bind.BindString) object, fieldId);
            case 1:
                return onChangeRemark((com.obletra.bind.BindString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeName(com.obletra.bind.BindString Name, int fieldId) {
        // Only fieldId 0, which signals a change to the whole object, marks name dirty; any other
        // property id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRemark(com.obletra.bind.BindString Remark, int fieldId) {
        // Follows the same rule as onChangeName, but for remark and bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // The flags are read and cleared under the lock, so a setter running at the same time adds
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obletra.bind.BindString name = mName;
        com.bririzo.ecloundmome_te.model.section.BonusItemsBenchmark subject = mSubject;
        java.lang.String subjectName = null;
        java.lang.String title = mTitle;
        java.lang.String receiverName = null;
        com.bririzo.ecloundmome_te.model.user.BaseUser receiver = mReceiver;
        com.obletra.bind.BindString remark = mRemark;

        // Each mask pairs one variable's bit with 0x20, so 0x21 means "name or everything".
        // Registration is repeated here so that invalidateAll observes the current holders again.
        if ((dirtyFlags & 0x21L) != 0) {
            updateRegistration(0, name);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null subject or receiver leaves its name null, and setText(null) then shows an
            // empty label.
            if (subject != null) {
                // read subject.name
                subjectName = subject.getName();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (receiver != null) {
                // read receiver.name
                receiverName = receiver.getName();
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            updateRegistration(1, remark);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The title is passed down to the included binding, which updates its own view when it
            // executes below.
            this.mboundView11.setTitle(title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView2.setText(subjectName);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.obletra.bind.Converters.bindTextView(this.mboundView3, name);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView4.setText(receiverName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.obletra.bind.Converters.bindTextView(this.mboundView5, remark);
        }
        // The included binding runs its pending work in this same pass, so the title updates
        // together with the other views.
        this.mboundView11.executePendingBindings();
    }

    /**
     * Overloads that take a parent go through DataBindingUtil. The overloads without one inflate a
     * detached view and then call bind.
     */
    public static ActivityAddBonusItemsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddBonusItemsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAddBonusItemsBinding>inflate(inflater, R.layout.activity_add_bonus_items, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddBonusItemsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddBonusItemsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_bonus_items, null, false), bindingComponent);
    }

    public static ActivityAddBonusItemsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddBonusItemsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag, so any other view throws instead of
        // having its slots mapped wrongly.
        if (!"layout/activity_add_bonus_items_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddBonusItemsBinding(bindingComponent, view);
    }
}
