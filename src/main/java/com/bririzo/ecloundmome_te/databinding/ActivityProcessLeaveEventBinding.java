/*
 * Holds the views of the leave-event processing screen and binds five values into them: a
 * LeaveEvent, start and end strings, a title and an observable BindString remark. Each setter
 * stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits and writes only the views tied to them. The remark is observed through listener
 * slot 0, so a change inside it marks bit 0x1 again, and the included title layout receives the
 * title and is flushed on every pass. Two date rows, each with DatePicker, TimePicker, cancel and
 * conform views, are exposed as public fields that no binding logic touches.
 */
package com.bririzo.ecloundmome_te.databinding;

import com.bririzo.ecloundmome_te.R;

public class ActivityProcessLeaveEventBinding extends android.databinding.ViewDataBinding {

    /**
     * Twenty-five slots; the root in slot 0 includes default_title, whose binding fills slot 13
     * and becomes titleLayout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(25);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(
            0, new String[]{"default_title"},
            new int[]{13},
            new int[]{R.layout.default_title});
        // Views found by id and exposed without bindings: the status bar at 14, the first date row
        // at 15 to 19 and the second at 20 to 24, each row holding a container, a DatePicker, a
        // TimePicker and cancel and conform text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 14);
        sViewsWithIds.put(R.id.date_1, 15);
        sViewsWithIds.put(R.id.datePicker1, 16);
        sViewsWithIds.put(R.id.timePicker1, 17);
        sViewsWithIds.put(R.id.cancel_1, 18);
        sViewsWithIds.put(R.id.conform_1, 19);
        sViewsWithIds.put(R.id.date_2, 20);
        sViewsWithIds.put(R.id.datePicker2, 21);
        sViewsWithIds.put(R.id.timePicker2, 22);
        sViewsWithIds.put(R.id.cancel_2, 23);
        sViewsWithIds.put(R.id.conform_2, 24);
    }
    // views
    public final android.widget.TextView cancel1;
    public final android.widget.TextView cancel2;
    public final android.widget.TextView conform1;
    public final android.widget.TextView conform2;
    public final android.widget.LinearLayout date1;
    public final android.widget.LinearLayout date2;
    public final android.widget.DatePicker datePicker1;
    public final android.widget.DatePicker datePicker2;
    public final android.widget.EditText getBackReason;
    private final com.zhy.android.percent.support.PercentLinearLayout rootLayout;
    private final android.widget.TextView processView;
    private final android.widget.Button auditedButtonSecond;
    private final android.widget.Button auditedButtonFirst;
    private final android.widget.TextView fromView;
    private final android.widget.TextView startTimeView;
    private final android.widget.TextView toView;
    private final android.widget.TextView statusView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView reasonView;
    private final android.widget.TextView startView;
    private final android.widget.TextView endView;
    public final android.view.View statusBar;
    public final android.widget.TimePicker timePicker1;
    public final android.widget.TimePicker timePicker2;
    public final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding titleLayout;
    // variables
    private com.bririzo.ecloundmome_te.model.electron.LeaveEvent mEvent;
    private java.lang.String mEnd;
    private java.lang.String mStart;
    private java.lang.String mTitle;
    private com.obletra.bind.BindString mRemark;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * One listener slot is reserved for the remark. The id-found views (date rows, pickers,
     * cancel, conform, statusBar) are only captured, whereas each bound view also has its tag
     * cleared; invalidateAll then schedules the first full pass.
     */
    public ActivityProcessLeaveEventBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.cancel1 = (android.widget.TextView) bindings[18];
        this.cancel2 = (android.widget.TextView) bindings[23];
        this.conform1 = (android.widget.TextView) bindings[19];
        this.conform2 = (android.widget.TextView) bindings[24];
        this.date1 = (android.widget.LinearLayout) bindings[15];
        this.date2 = (android.widget.LinearLayout) bindings[20];
        this.datePicker1 = (android.widget.DatePicker) bindings[16];
        this.datePicker2 = (android.widget.DatePicker) bindings[21];
        this.getBackReason = (android.widget.EditText) bindings[10];
        this.getBackReason.setTag(null);
        this.rootLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
        this.processView = (android.widget.TextView) bindings[1];
        this.processView.setTag(null);
        this.auditedButtonSecond = (android.widget.Button) bindings[11];
        this.auditedButtonSecond.setTag(null);
        this.auditedButtonFirst = (android.widget.Button) bindings[12];
        this.auditedButtonFirst.setTag(null);
        this.fromView = (android.widget.TextView) bindings[2];
        this.fromView.setTag(null);
        this.startTimeView = (android.widget.TextView) bindings[3];
        this.startTimeView.setTag(null);
        this.toView = (android.widget.TextView) bindings[4];
        this.toView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[5];
        this.statusView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[6];
        this.titleView.setTag(null);
        this.reasonView = (android.widget.TextView) bindings[7];
        this.reasonView.setTag(null);
        this.startView = (android.widget.TextView) bindings[8];
        this.startView.setTag(null);
        this.endView = (android.widget.TextView) bindings[9];
        this.endView.setTag(null);
        this.statusBar = (android.view.View) bindings[14];
        this.timePicker1 = (android.widget.TimePicker) bindings[17];
        this.timePicker2 = (android.widget.TimePicker) bindings[22];
        this.titleLayout = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is the invalidate-all bit: no setter sets it and every mask in executeBindings
        // (0x22, 0x21, 0x28, 0x24, 0x30) contains it, so this single assignment refreshes every
        // bound view.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the included title binding has work; the -1L start
        // value makes this true before the first pass.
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
        // Ids 21, 73 and 53 reach the same setters as in ActivityProcessExpenseBinding, 19 goes to
        // setEnd and 62 to setStart; unknown ids return false with no state change, and a mistyped
        // value fails the cast with ClassCastException.
        boolean variableSet = true;
        if (19 == variableId) {
            setEnd((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setEvent((com.bririzo.ecloundmome_te.model.electron.LeaveEvent) variable);
        }
        else if (62 == variableId) {
            setStart((java.lang.String) variable);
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
     * Bit 0x2 refreshes all event-derived texts, including the title line built from the event id,
     * and both button visibilities.
     */
    public void setEvent(com.bririzo.ecloundmome_te.model.electron.LeaveEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public com.bririzo.ecloundmome_te.model.electron.LeaveEvent getEvent() {
        return mEvent;
    }
    /**
     * Bit 0x4 only touches endView, which shows the string as given, without formatting.
     */
    public void setEnd(java.lang.String End) {
        this.mEnd = End;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public java.lang.String getEnd() {
        return mEnd;
    }
    /**
     * Bit 0x8 only touches startView, which shows the string as given.
     */
    public void setStart(java.lang.String Start) {
        this.mStart = Start;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public java.lang.String getStart() {
        return mStart;
    }
    /**
     * Bit 0x10 only forwards the title to titleLayout; it does not affect titleView.
     */
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }
    public void setRemark(com.obletra.bind.BindString Remark) {
        // Moves listener slot 0 onto the new remark before storing it, so edits inside the new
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
        // Slot 0 is the only registered slot; other local ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((com.obletra.bind.BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(com.obletra.bind.BindString Remark, int fieldId) {
        // Field id 0 means the whole remark changed; re-marking 0x1 and returning true gets
        // getBackReason rebound on the next pass, while other field ids are ignored.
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
        // Snapshot and reset happen under the setters' lock, so bits set during the pass survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririzo.ecloundmome_te.model.electron.LeaveEvent event = mEvent;
        java.lang.String end = mEnd;
        java.lang.String start = mStart;
        java.lang.String title = mTitle;
        com.obletra.bind.BindString remark = mRemark;
        java.lang.String eventStatus = null;
        java.lang.String eventGetDesc = null;
        java.lang.String eventGetName = null;
        java.lang.String eventId = null;
        java.lang.String eventReviewer = null;
        boolean eventIsAudited = false;
        java.lang.String eventGetStringCommitTime = null;
        java.lang.String processText = null;
        java.lang.String reasonText = null;
        java.lang.String fromText = null;
        java.lang.String titleText = null;
        java.lang.String toText = null;
        java.lang.String startTimeText = null;
        int auditedVisibility = 0;

        // 0x22 is event changed or full invalidation. A null event leaves every value at its
        // default: strings formatted with null arguments, and both audited buttons VISIBLE because
        // eventIsAudited stays false.
        if ((dirtyFlags & 0x22L) != 0) {


                if (event != null) {
                    // read event.getStatus()
                    eventStatus = event.getStatus();
                    // read event.getDesc()
                    eventGetDesc = event.getDesc();
                    // read event.getName()
                    eventGetName = event.getName();
                    // read event.getId()
                    eventId = event.getId();
                    // read event.getReviewer()
                    eventReviewer = event.getReviewer();
                    // read event.isAudited()
                    eventIsAudited = event.isAudited();
                    // read event.getStringCommitTime()
                    eventGetStringCommitTime = event.getStringCommitTime();
                }


                if((dirtyFlags & 0x22L) != 0) {
                    if(eventIsAudited) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // Each resource string takes one event value as its format argument.
                processText = getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.event_process, eventStatus);
                reasonText = getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.leave_reason, eventGetDesc);
                fromText = getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.from, eventGetName);
                // titleView text comes from the event id, not from mTitle, which goes only to the
                // included header.
                titleText = getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.event_title, eventId);
                toText = getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.to, eventReviewer);
                // read event.isAudited() ? android.view.View.GONE : android.view.View.VISIBLE
                auditedVisibility = ((eventIsAudited) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                startTimeText = getRoot().getResources().getString(com.bririzo.ecloundmome_te.R.string.start_time, eventGetStringCommitTime);
        }
        // 0x21 covers a new remark, a change inside it, or full invalidation; re-registering keeps
        // slot 0 on the remark used in this pass.
        if ((dirtyFlags & 0x21L) != 0) {

                updateRegistration(0, remark);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            com.obletra.bind.Converters.bindTextView(this.getBackReason, remark);
        }
        // Both audited buttons get one shared visibility: GONE once the event is audited, VISIBLE
        // otherwise.
        if ((dirtyFlags & 0x22L) != 0) {

            this.processView.setText(processText);
            this.auditedButtonSecond.setVisibility(auditedVisibility);
            this.auditedButtonFirst.setVisibility(auditedVisibility);
            this.fromView.setText(fromText);
            this.startTimeView.setText(startTimeText);
            this.toView.setText(toText);
            this.statusView.setText(eventStatus);
            this.titleView.setText(titleText);
            this.reasonView.setText(reasonText);
        }
        // Example: setStart alone leaves 0x8; 0x8 & 0x28 is nonzero while 0x8 masked with 0x22,
        // 0x21, 0x24 or 0x30 is zero, so startView is the only view written.
        if ((dirtyFlags & 0x28L) != 0) {

            this.startView.setText(start);
        }
        // 0x24 is end changed or full invalidation.
        if ((dirtyFlags & 0x24L) != 0) {

            this.endView.setText(end);
        }
        // 0x30 is title changed or full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {

            this.titleLayout.setTitle(title);
        }
        // Runs on every pass, so the included header applies the title immediately along with its
        // own pending changes.
        titleLayout.executePendingBindings();
    }

    public static com.bririzo.ecloundmome_te.databinding.ActivityProcessLeaveEventBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityProcessLeaveEventBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.bririzo.ecloundmome_te.databinding.ActivityProcessLeaveEventBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_process_leave_event, root, attachToRoot, bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityProcessLeaveEventBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityProcessLeaveEventBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the tag check applies.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_process_leave_event, null, false), bindingComponent);
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityProcessLeaveEventBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.bririzo.ecloundmome_te.databinding.ActivityProcessLeaveEventBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws RuntimeException
        // naming the tag it carried.
        if (!"layout/activity_process_leave_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.bririzo.ecloundmome_te.databinding.ActivityProcessLeaveEventBinding(bindingComponent, view);
    }
}
