/*
 * Holds the views of the expense-processing screen and binds three values into them: an
 * ExpenseEvent, a title string and an observable BindString remark. Each setter stores its value,
 * ORs one bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and refreshes only the view groups whose bits are set. The remark is watched through
 * listener slot 0, so a change inside it marks bit 0x1 again via onFieldChange. The included title
 * layout receives the title and is flushed at the end of every pass.
 */
package com.bririzo.ecloundmome_te.databinding;

import com.bririzo.ecloundmome_te.R;

public class ActivityProcessExpenseBinding extends android.databinding.ViewDataBinding {

    /**
     * Thirteen binding slots; the root in slot 0 includes the default_title layout, whose binding
     * lands in slot 11 and becomes titleLayout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(13);
    /**
     * Views found by id rather than by binding; status_bar goes into slot 12 and is exposed as
     * statusBar, which executeBindings never writes.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(
            0, new String[]{"default_title"},
            new int[]{11},
            new int[]{R.layout.default_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 12);
    }
    // views
    public final android.widget.EditText getBackReason;
    private final com.zhy.android.percent.support.PercentLinearLayout rootLayout;
    private final android.widget.TextView processView;
    private final android.widget.Button auditedButtonSecond;
    private final android.widget.TextView fromView;
    private final android.widget.TextView startTimeView;
    private final android.widget.TextView toView;
    private final android.widget.TextView statusView;
    private final android.widget.TextView reasonView;
    private final android.widget.TextView sumView;
    private final android.widget.Button auditedButtonFirst;
    public final android.view.View statusBar;
    public final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding titleLayout;
    // variables
    private com.bririzo.ecloundmome_te.model.electron.ExpenseEvent mEvent;
    private java.lang.String mTitle;
    private com.obletra.bind.BindString mRemark;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super reserves the single observable-listener slot used for the remark. Each
     * bound view has its tag cleared after capture, and invalidateAll schedules the first full
     * binding pass.
     */
    public ActivityProcessExpenseBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.getBackReason = (android.widget.EditText) bindings[8];
        this.getBackReason.setTag(null);
        this.rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.processView = (android.widget.TextView) bindings[1];
        this.processView.setTag(null);
        this.auditedButtonSecond = (android.widget.Button) bindings[10];
        this.auditedButtonSecond.setTag(null);
        this.fromView = (android.widget.TextView) bindings[2];
        this.fromView.setTag(null);
        this.startTimeView = (android.widget.TextView) bindings[3];
        this.startTimeView.setTag(null);
        this.toView = (android.widget.TextView) bindings[4];
        this.toView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[5];
        this.statusView.setTag(null);
        this.reasonView = (android.widget.TextView) bindings[6];
        this.reasonView.setTag(null);
        this.sumView = (android.widget.TextView) bindings[7];
        this.sumView.setTag(null);
        this.auditedButtonFirst = (android.widget.Button) bindings[9];
        this.auditedButtonFirst.setTag(null);
        this.statusBar = (android.view.View) bindings[12];
        this.titleLayout = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x8 is set by no setter, yet every mask in executeBindings (0xa, 0x9, 0xc) contains
        // it, so this one assignment forces all view groups to refresh; it replaces rather than
        // ORs the flags.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if any own dirty bit is set or the included title binding still has work; since the
        // flags start at -1L, this is true before the first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by numeric id: 21 to setEvent, 73 to setTitle, 53 to setRemark; any other id
        // returns false and changes nothing, and a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (21 == variableId) {
            setEvent((com.bririzo.ecloundmome_te.model.electron.ExpenseEvent) variable);
        }
        else if (73 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (53 == variableId) {
            setRemark((com.obletra.bind.BindString) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 redraws every event-derived text and both button visibilities; a null event is
     * accepted and renders with default values.
     */
    public void setEvent(com.bririzo.ecloundmome_te.model.electron.ExpenseEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public com.bririzo.ecloundmome_te.model.electron.ExpenseEvent getEvent() {
        return mEvent;
    }
    /**
     * Bit 0x4 limits the next pass to forwarding the title to titleLayout.
     */
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }
    public void setRemark(com.obletra.bind.BindString Remark) {
        // Moves listener slot 0 from the previous remark to the new one, so edits inside the new
        // BindString reach onFieldChange.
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
        // Only slot 0 is ever registered, so any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((com.obletra.bind.BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(com.obletra.bind.BindString Remark, int fieldId) {
        // Field id 0 means the whole observable changed; re-marking bit 0x1 and returning true
        // gets the remark text rebound on the next pass, while other field ids are ignored.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock the setters use, so a setter running
        // during the pass leaves fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririzo.ecloundmome_te.model.electron.ExpenseEvent event = mEvent;
        java.lang.String eventGetStatus = null;
        float eventSum = 0f;
        java.lang.String eventGetDesc = null;
        java.lang.String eventGetName = null;
        java.lang.String eventGetReviewer = null;
        boolean eventIsAudited = false;
        java.lang.String eventGetStringCommitTime = null;
        java.lang.String processText = null;
        java.lang.String sumText = null;
        java.lang.String reasonText = null;
        java.lang.String fromText = null;
        java.lang.String toText = null;
        java.lang.String startTimeText = null;
        int auditedVisibility = 0;
        java.lang.String title = mTitle;
        com.obletra.bind.BindString remark = mRemark;

        // Runs when the event changed or everything was invalidated (0x2 | 0x8). With a null event
        // the getters are skipped, so the strings are formatted with null arguments and a 0f sum,
        // and the audited buttons stay visible.
        if ((dirtyFlags & 0xaL) != 0) {


                if (event != null) {
                    // read event.getStatus()
                    eventGetStatus = event.getStatus();
                    // read event.getSum()
                    eventSum = event.getSum();
                    // read event.getDesc()
                    eventGetDesc = event.getDesc();
                    // read event.getName()
                    eventGetName = event.getName();
                    // read event.getReviewer()
                    eventGetReviewer = event.getReviewer();
                    // read event.isAudited()
                    eventIsAudited = event.isAudited();
                    // read event.getStringCommitTime()
                    eventGetStringCommitTime = event.getStringCommitTime();
                }


                if((dirtyFlags & 0xaL) != 0) {
                    if(eventIsAudited) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Each resource string is formatted with one event value; the sum is boxed because
                // getString takes Object varargs.
                processText = getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.event_process, eventGetStatus);
                sumText = getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.expense_sum, java.lang.Float.valueOf(eventSum));
                reasonText = getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.expense_reason, eventGetDesc);
                fromText = getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.from, eventGetName);
                toText = getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.to, eventGetReviewer);
                // read event.isAudited() ? android.view.View.GONE : android.view.View.VISIBLE
                auditedVisibility = ((eventIsAudited) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                startTimeText = getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.start_time, eventGetStringCommitTime);
        }
        // 0x9 covers a new remark, a change inside it, or a full invalidation; re-registering
        // keeps slot 0 on the remark read for this pass.
        if ((dirtyFlags & 0x9L) != 0) {

                updateRegistration(0, remark);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.obletra.bind.Converters.bindTextView(this.getBackReason, remark);
        }
        // Both audited buttons share one visibility: GONE once the event is audited, VISIBLE
        // otherwise. Example: after only setEvent the snapshot is 0x2, which passes 0xa but fails
        // 0x9 and 0xc, so the remark and title are left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            this.processView.setText(processText);
            this.auditedButtonSecond.setVisibility(auditedVisibility);
            this.fromView.setText(fromText);
            this.startTimeView.setText(startTimeText);
            this.toView.setText(toText);
            this.statusView.setText(eventGetStatus);
            this.reasonView.setText(reasonText);
            this.sumView.setText(sumText);
            this.auditedButtonFirst.setVisibility(auditedVisibility);
        }
        // Example: after only setTitle the snapshot is 0x4; 0x4 & 0xc is nonzero, so only the
        // title is forwarded.
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleLayout.setTitle(title);
        }
        // Runs on every pass whatever bits were set, so the included layout applies the title at
        // once along with its own pending changes.
        titleLayout.executePendingBindings();
    }

    public static com.bririzo.ecloundmome_te.databinding.ActivityProcessExpenseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityProcessExpenseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.bririzo.ecloundmome_te.databinding.ActivityProcessExpenseBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_process_expense, root, attachToRoot, bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityProcessExpenseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityProcessExpenseBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_process_expense, null, false), bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityProcessExpenseBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityProcessExpenseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws RuntimeException naming the
        // tag it found.
        if (!"layout/activity_process_expense_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririzo.ecloundmome_te.databinding.ActivityProcessExpenseBinding(bindingComponent, view);
    }
}
