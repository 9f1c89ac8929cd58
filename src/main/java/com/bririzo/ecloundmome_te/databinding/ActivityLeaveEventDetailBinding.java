/*
 * Binds the leave-event detail screen by mapping the inflated view tree into typed fields, holding
 * five bindable values (an event plus end, start, title and remark strings) and copying them into
 * text views when a rebind runs. Each setter records one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views that depend on the bits it took. The included title binding is invalidated, queried and
 * flushed together with this one. Instances come from the static inflate and bind methods, which
 * require the layout's own root tag.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.electron.LeaveEvent;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityLeaveEventDetailBinding extends ViewDataBinding {
    /**
     * Describes the single included layout: the root at index 0 holds default_title at binding
     * index 11, and that binding becomes titleLayout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array indices 12 to 23 for views reached by id only; indices 1 to
     * 10 are the text views written by executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView cancel1;
    public final TextView cancel2;
    public final TextView conform1;
    public final TextView conform2;
    public final LinearLayout date1;
    public final LinearLayout date2;
    public final DatePicker datePicker1;
    public final DatePicker datePicker2;
    public final EditText getBackReason;
    /**
     * Pending-change bits: 1 event, 2 end, 4 start, 8 title, 16 remark, and 32 set by
     * invalidateAll to refresh everything; read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    private String mEnd;
    private LeaveEvent mEvent;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    private String mRemark;
    private String mStart;
    private String mTitle;
    public final View statusBar;
    public final TimePicker timePicker1;
    public final TimePicker timePicker2;
    @Nullable
    public final DefaultTitleBinding titleLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{11}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 12);
        sViewsWithIds.put(R.id.date_1, 13);
        sViewsWithIds.put(R.id.datePicker1, 14);
        sViewsWithIds.put(R.id.timePicker1, 15);
        sViewsWithIds.put(R.id.cancel_1, 16);
        sViewsWithIds.put(R.id.conform_1, 17);
        sViewsWithIds.put(R.id.date_2, 18);
        sViewsWithIds.put(R.id.datePicker2, 19);
        sViewsWithIds.put(R.id.timePicker2, 20);
        sViewsWithIds.put(R.id.cancel_2, 21);
        sViewsWithIds.put(R.id.conform_2, 22);
        sViewsWithIds.put(R.id.get_back_reason, 23);
    }

    public ActivityLeaveEventDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set here, but invalidateAll at the end of the constructor replaces the
        // value with 32.
        this.mDirtyFlags = -1;
        // Walks the view tree once into a 24-slot array, one slot per indexed view; each cast
        // below relies on its index holding the type recorded in the two tables above.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.cancel1 = (TextView) bindings[16];
        this.cancel2 = (TextView) bindings[21];
        this.conform1 = (TextView) bindings[17];
        this.conform2 = (TextView) bindings[22];
        this.date1 = (LinearLayout) bindings[13];
        this.date2 = (LinearLayout) bindings[18];
        this.datePicker1 = (DatePicker) bindings[14];
        this.datePicker2 = (DatePicker) bindings[19];
        this.getBackReason = (EditText) bindings[23];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        // Each expression-bound text view, indices 1 through 10, has its tag reset to null once it
        // has been captured.
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.statusBar = (View) bindings[12];
        this.timePicker1 = (TimePicker) bindings[15];
        this.timePicker2 = (TimePicker) bindings[20];
        this.titleLayout = (DefaultTitleBinding) bindings[11];
        // After the root is tagged with this binding, invalidateAll schedules the first full bind,
        // so every text view is filled even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 32, which every mask in executeBindings includes, so the next
     * pass rewrites all views; the included title binding is invalidated too so that its views
     * refresh as well.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of this binding is set; otherwise it defers to the included
     * title binding, and it makes that call after leaving the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        boolean parentResult = this.titleLayout.hasPendingBindings();
        return parentResult;
    }

    /**
     * Routes a variable id to its typed setter (19 end, 21 event, 53 remark, 62 start, 73 title)
     * and returns false for any other id; a value of the wrong type fails its cast with a
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 19:
                setEnd((String) variable);
                break;
            case 21:
                setEvent((LeaveEvent) variable);
                break;
            case 53:
                setRemark((String) variable);
                break;
            case 62:
                setStart((String) variable);
                break;
            case 73:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, OR its bit into mDirtyFlags under the
     * lock, then request a rebind. The event uses bit 1, and null is accepted.
     */
    public void setEvent(@Nullable LeaveEvent Event) {
        this.mEvent = Event;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Nullable
    public LeaveEvent getEvent() {
        return this.mEvent;
    }

    /**
     * Uses bit 2; only mboundView9 reads the end value.
     */
    public void setEnd(@Nullable String End) {
        this.mEnd = End;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    @Nullable
    public String getEnd() {
        return this.mEnd;
    }

    /**
     * Uses bit 4; only mboundView8 reads the start value.
     */
    public void setStart(@Nullable String Start) {
        this.mStart = Start;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        super.requestRebind();
    }

    @Nullable
    public String getStart() {
        return this.mStart;
    }

    /**
     * Uses bit 8; the value is forwarded to the included title binding, not to a view of this
     * layout.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Uses bit 16; only mboundView10 reads the remark.
     */
    public void setRemark(@Nullable String Remark) {
        this.mRemark = Remark;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        super.requestRebind();
    }

    @Nullable
    public String getRemark() {
        return this.mRemark;
    }

    /**
     * The super call registers zero observable fields, so there is never a field change to handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        LeaveEvent leaveEvent;
        String Status;
        String Desc;
        String event_process;
        String leave_reason;
        String from;
        String event_title;
        String to;
        String start_time;
        String Name;
        String Id;
        String end;
        String start;
        String title;
        String remark;
        String stringCommitTime;
        String reviewer;
        // Taking and clearing the flags together under the lock means a setter that runs during
        // this pass sets a fresh bit and causes another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Status = null;
        Desc = null;
        event_process = null;
        leave_reason = null;
        from = null;
        event_title = null;
        to = null;
        start_time = null;
        Name = null;
        Id = null;
        end = this.mEnd;
        reviewer = null;
        stringCommitTime = null;
        leaveEvent = this.mEvent;
        start = this.mStart;
        title = this.mTitle;
        remark = this.mRemark;
        // Mask 33 is the event bit 1 plus the invalidate bit 32. The six strings come from event
        // getters fed into formatted resources; if the event is null every argument stays null,
        // but the strings are still formatted and applied.
        if ((dirtyFlags & 33) != 0) {
            if (leaveEvent != null) {
                Status = leaveEvent.getStatus();
                Desc = leaveEvent.getDesc();
                Name = leaveEvent.getName();
                Id = leaveEvent.getId();
                reviewer = leaveEvent.getReviewer();
                stringCommitTime = leaveEvent.getStringCommitTime();
            }
            event_process = getRoot().getResources().getString(R.string.event_process, new Object[]{Status});
            leave_reason = getRoot().getResources().getString(R.string.leave_reason, new Object[]{Desc});
            from = getRoot().getResources().getString(R.string.from, new Object[]{Name});
            event_title = getRoot().getResources().getString(R.string.event_title, new Object[]{Id});
            to = getRoot().getResources().getString(R.string.to, new Object[]{reviewer});
            start_time = getRoot().getResources().getString(R.string.start_time, new Object[]{stringCommitTime});
        }
        // Example: after setEnd alone the flags are 2, so 2 & 33 is 0 and these seven views keep
        // their text; of the checks below, only the 34 check passes.
        if ((dirtyFlags & 33) != 0) {
            this.mboundView1.setText(event_process);
            this.mboundView2.setText(from);
            this.mboundView3.setText(start_time);
            this.mboundView4.setText(to);
            this.mboundView5.setText(Status);
            this.mboundView6.setText(event_title);
            this.mboundView7.setText(leave_reason);
        }
        // 48 is remark bit 16 plus 32; the masks 36, 34 and 40 below pair the start, end and title
        // bits with 32 in the same way.
        if ((dirtyFlags & 48) != 0) {
            this.mboundView10.setText(remark);
        }
        if ((dirtyFlags & 36) != 0) {
            this.mboundView8.setText(start);
        }
        if ((dirtyFlags & 34) != 0) {
            this.mboundView9.setText(end);
        }
        if ((dirtyFlags & 40) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the included binding's own pending work in this same pass, including a title that
        // setTitle has just pushed.
        this.titleLayout.executePendingBindings();
    }

    @NonNull
    public static ActivityLeaveEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeaveEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLeaveEventDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_leave_event_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLeaveEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeaveEventDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new root through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.activity_leave_event_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLeaveEventDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeaveEventDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout's marker is accepted; any other view,
        // including one with a null tag, ends in a RuntimeException that names the tag found.
        if ("layout/activity_leave_event_detail_0".equals(view.getTag())) {
            return new ActivityLeaveEventDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
