/*
 * Binds a screen that has a title bar and a remark edit box to a page title string and a
 * BindString remark. The title works like a plain variable: its setter sets bit 0x2, and
 * executeBindings pushes it into the included default_title binding. The remark is also registered
 * as observed field 0. A change reported by that BindString itself sets bit 0x1 through
 * onFieldChange, which schedules a pass that writes it into the EditText with
 * Converters.bindTextView. invalidateAll sets bit 0x4, which both masks test.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.view.View;

public class ActivityCommentSectionActiveScoreBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 remark, 0x2 title, 0x4 invalidate. They are read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags = -1;
    public final android.widget.ListView expandListView;
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
    private final com.zhy.android.percent.support.PercentRelativeLayout mboundView1;
    /**
     * Child binding for the default_title include, taken from slot 3; it receives mTitle.
     */
    private final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding mboundView11;
    /**
     * The edit box that shows the remark, from slot 2.
     */
    private final android.widget.EditText mboundView2;
    public final android.view.View statusBar;
    private com.obletra.bind.BindString mRemark;
    private String mTitle;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"default_title"},
                new int[]{3},
                new int[]{com.bririzo.ecloundmome_te.R.layout.default_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.status_bar, 4);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.expand_list_view, 5);
    }

    public ActivityCommentSectionActiveScoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which setRemark and executeBindings fill with
        // the remark at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.expandListView = (android.widget.ListView) bindings[5];
        this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.mboundView1 = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[3];
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.statusBar = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both masks in executeBindings, so the next pass rewrites the
                // title and the remark and also re-registers the remark listener.
                mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding's mask is non-zero or the title child still has work.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 53 goes to remark and 73 to title. Other ids return false and leave state untouched;
        // a value of the wrong type fails at the cast.
        boolean variableSet = true;
        switch (variableId) {
        case 53 :
            setRemark((com.obletra.bind.BindString) variable);
            break;
        case 73 :
            setTitle((String) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setRemark(com.obletra.bind.BindString Remark) {
        // Moves the field-0 listener to the new object before storing it. After this, changes
        // reported by this BindString come back through onFieldChange with local id 0.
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
        // Local id 0 is the only registered object, the remark; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((com.obletra.bind.BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(com.obletra.bind.BindString Remark, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the remark dirty. A notification for any other property id
            // returns false and is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that something changed, so it schedules a
                // rebind and bit 0x1 is picked up then.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask together, so a change that arrives during this pass lands in
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.obletra.bind.BindString remark = mRemark;

        // 0x5 is remark (0x1) or invalidate (0x4). Registering again here keeps the listener
        // attached to the current remark after a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {
                updateRegistration(0, remark);
        }
        // 0x6 is title (0x2) or invalidate (0x4). Example: flags 0x1 from a remark change give 0x1
        // & 0x6 = 0, so the title is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView11.setTitle(title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Writes the remark into the EditText through the library's converter rather than
                // a direct setText.
                com.obletra.bind.Converters.bindTextView(this.mboundView2, remark);
        }
        // Flushed every pass, so the title set just above shows in this same pass.
        mboundView11.executePendingBindings();
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveScoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveScoreBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCommentSectionActiveScoreBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_comment_section_active_score, root, attachToRoot, bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveScoreBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveScoreBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_comment_section_active_score, null, false), bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveScoreBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveScoreBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged as variant 0 of this layout is accepted; anything else throws before
        // any mapping is done.
        if (!"layout/activity_comment_section_active_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveScoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): remark
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
