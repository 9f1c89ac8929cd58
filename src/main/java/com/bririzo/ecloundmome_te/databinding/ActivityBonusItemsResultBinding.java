/*
 * Binds the bonus items result layout to a BonusItems object, a title string and an observable
 * remark. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The remark is also observed, so its own changes come back through
 * onFieldChange and mark it dirty again. The included title layout receives the title and is
 * invalidated, checked and executed together with this binding, while the static inflate and bind
 * methods build instances from the layout resource or an already inflated view.
 */
package com.bririzo.ecloundmome_te.databinding;

public class ActivityBonusItemsResultBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the single included layout: default_title, placed at binding slot 8 inside the
     * root view at slot 0.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by tag, mapped to slots 9 to 11 of the bindings
     * array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{8}, new int[]{com.bririzo.ecloundmome_te.R.layout.default_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.status_bar, 9);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.grid_view, 10);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.teacher_grid_view, 11);
    }

    public final android.widget.EditText editText;
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView gridView;

    private final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding includedTitle;
    private final com.zhy.android.percent.support.PercentRelativeLayout rootLayout;
    private final android.widget.TextView textView1;
    private final android.widget.TextView textView2;
    private final android.widget.TextView textView3;
    private final android.widget.TextView textView4;
    private final android.widget.TextView textView5;
    private final android.widget.LinearLayout linearLayout7;
    public final android.view.View statusBar;

    public final com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView teacherGridView;
    private com.bririzo.ecloundmome_te.model.section.BonusItems mBonus;
    private com.obletra.bind.BindString mRemark;

    private String mTitle;

    /**
     * Bit 0x1 is the remark, 0x2 the bonus, 0x4 the title and 0x8 everything; starting at -1 keeps
     * every bit set until invalidateAll in the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityBonusItemsResultBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The last argument reserves one observed-field slot, which the remark uses as local id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.editText = (android.widget.EditText) bindings[6];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        this.editText.setTag(null);
        this.gridView = (com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView) bindings[10];
        this.includedTitle = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[8];
        this.rootLayout = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[0];
        this.textView1 = (android.widget.TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[5];
        this.textView5.setTag(null);
        this.linearLayout7 = (android.widget.LinearLayout) bindings[7];
        this.linearLayout7.setTag(null);
        this.statusBar = (android.view.View) bindings[9];
        this.teacherGridView = (com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of the 0x9, 0xa and 0xc masks tested in executeBindings, so every view
            // is refreshed on the next pass.
            mDirtyFlags = 0x8L;
        }
        // The included title keeps its own flags, so it has to be invalidated separately.
        includedTitle.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending here.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller knows the variable does not belong to this
        // layout.
        switch (variableId) {
            case 9 :
                setBonus((com.bririzo.ecloundmome_te.model.section.BonusItems) variable);
                break;
            case 73 :
                setTitle((String) variable);
                break;
            case 53 :
                setRemark((com.obletra.bind.BindString) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBonus(com.bririzo.ecloundmome_te.model.section.BonusItems bonus) {
        this.mBonus = bonus;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public com.bririzo.ecloundmome_te.model.section.BonusItems getBonus() {
        return this.mBonus;
    }
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return this.mTitle;
    }
    public void setRemark(com.obletra.bind.BindString remark) {
        // Moves the observer from any previous remark to the new one at slot 0 before storing it,
        // so later remark changes reach onFieldChange.
        updateRegistration(0, remark);
        this.mRemark = remark;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.obletra.bind.BindString getRemark() {
        return this.mRemark;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the remark, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((com.obletra.bind.BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(com.obletra.bind.BindString remark, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the remark dirty, and returning true lets the base class
            // schedule a rebind.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter running during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bonusScoresName = null;
        java.lang.String bonusProcess = null;
        boolean bonusComplete = false;
        java.lang.String bonusName = null;
        com.bririzo.ecloundmome_te.model.section.BonusItems bonus = mBonus;
        java.lang.String bonusAuditPersonName = null;
        com.bririzo.ecloundmome_te.model.section.BonusItemsBenchmark bonusScores = null;
        java.lang.String title = mTitle;
        com.obletra.bind.BindString remark = mRemark;
        java.lang.String bonusProjectSummary = null;
        boolean bonusReceiverIsComplete = false;
        boolean bonusReceiver = false;
        int bonusReceiverLinearLayout7AndroidVisibilityViewGONEAndroidVisibilityViewVISIBLE = 0;

        // On a bonus change or full refresh, every bonus property is read once; with a null bonus
        // they all stay null or false.
        if ((dirtyFlags & 0xaL) != 0) {
                if (bonus != null) {
                    // read bonus.scores
                    bonusScores = bonus.getScores();
                    // read bonus.process
                    bonusProcess = bonus.getProcess();
                    // read bonus.auditPersonName
                    bonusAuditPersonName = bonus.getAuditPersonName();
                    // read bonus.isComplete
                    bonusComplete = bonus.isComplete();
                    // read bonus.name
                    bonusName = bonus.getName();
                    // read bonus.projectSummary
                    bonusProjectSummary = bonus.getProjectSummary();
                }


                // 0x80 and 0x40 are local bits that record which side of isComplete was taken;
                // 0x40 means isReceiver still has to be read.
                if ((dirtyFlags & 0xaL) != 0) {
                    if(bonusComplete) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // The scores name is null when either the bonus or its scores are null, which
                    // clears textView1.
                    bonusScoresName = ((bonusScores) == (null)) ? null : bonusScores.getName();
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // Repeats the registration whenever the remark or everything is dirty, keeping the
                // observer on the current remark.
                updateRegistration(0, remark);
        }
        // Reached only when isComplete is false, so isReceiver is never read for a completed
        // bonus.
        if ((dirtyFlags & 0x40L) != 0) {
                if(bonus != null) {
                    // read bonus.isReceiver()
                    bonusReceiver = bonus.isReceiver();
                }
            if(!bonusReceiver) {
                    bonusReceiverIsComplete = true;
            }
            else {
                    bonusReceiverIsComplete = false;
            }
        }
        // Combined rule: hide when complete or not a receiver. Complete false with receiver true
        // gives false, so the row is VISIBLE; a null bonus leaves receiver false, so the row is
        // GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if(bonusComplete) {
                    bonusReceiverIsComplete = true;
            }
                    if ((dirtyFlags & 0xaL) != 0) {
                        if(bonusReceiverIsComplete) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                    // bonus.isComplete || !bonus.isReceiver() ? View.GONE : View.VISIBLE
                    bonusReceiverLinearLayout7AndroidVisibilityViewGONEAndroidVisibilityViewVISIBLE = bonusReceiverIsComplete ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Runs only when the remark or everything is dirty, and puts the remark into the
            // EditText through Converters.bindTextView.
            com.obletra.bind.Converters.bindTextView(this.editText, remark);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The title goes to the included layout, not to a view of this layout, on flag 0x4 or
            // 0x8.
            this.includedTitle.setTitle(title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.textView1.setText(bonusScoresName);
            this.textView2.setText(bonusName);
            this.textView3.setText(bonusAuditPersonName);
            this.textView4.setText(bonusProcess);
            this.textView5.setText(bonusProjectSummary);
            // All five texts and the visibility come from the same bonus snapshot read above.
            this.linearLayout7.setVisibility(bonusReceiverLinearLayout7AndroidVisibilityViewGONEAndroidVisibilityViewVISIBLE);
        }
        // Runs unconditionally, so the included title applies its pending changes in the same pass
        // as this binding.
        this.includedTitle.executePendingBindings();
    }
    /**
     * Same as the four-argument form, using the default binding component.
     */
    public static com.bririzo.ecloundmome_te.databinding.ActivityBonusItemsResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityBonusItemsResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.bririzo.ecloundmome_te.databinding.ActivityBonusItemsResultBinding)android.databinding.DataBindingUtil.<com.bririzo.ecloundmome_te.databinding.ActivityBonusItemsResultBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_bonus_items_result, root, attachToRoot, bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityBonusItemsResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityBonusItemsResultBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view straight to bind, which checks its tag.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_bonus_items_result, null, false), bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityBonusItemsResultBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityBonusItemsResultBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must match this layout's marker; any other view, including one with no tag,
        // throws.
        if (!"layout/activity_bonus_items_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririzo.ecloundmome_te.databinding.ActivityBonusItemsResultBinding(bindingComponent, view);
    }
}
