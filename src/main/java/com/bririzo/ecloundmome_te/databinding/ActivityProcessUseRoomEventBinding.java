/*
 * Binds an inflated room-use event processing layout to an event, a remark, start and end text and
 * a title. Setters and the remark's change callback record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and refreshes only the
 * affected views. Event fields are turned into labels through string resources, and the audited
 * flag hides or shows the two buttons. The included title binding is invalidated, queried and
 * flushed together with this one, and the static inflate and bind factories are the ways to obtain
 * an instance.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.electron.RoomEvent;
import com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityProcessUseRoomEventBinding extends ViewDataBinding {
    /**
     * Describes the single include: default_title inside the root, captured at bindings index 12.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Gives the status bar and list view ids their bindings indices, 13 and 14, because they are
     * found by id and not by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private RoomEvent mEvent;
    private String mEnd;
    private String mStart;
    private String mTitle;
    private BindString mRemark;
    /**
     * Dirty bits: 1 remark, 2 event, 4 end, 8 start, 16 title, 32 everything. The -1 initial value
     * is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public final EditText getBackReason;
    public final ListViewInScrollView listView;
    private final PercentLinearLayout rootLayout;
    private final TextView processText;
    private final Button buttonOne;
    private final Button buttonTwo;
    private final TextView fromText;
    private final TextView startTimeText;
    private final TextView toText;
    private final TextView statusText;
    private final TextView reasonText;
    private final TextView startText;
    private final TextView endText;
    public final View statusBar;
    public final DefaultTitleBinding titleLayout;

    public ActivityProcessUseRoomEventBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved; the remark uses local id 0.
        super(bindingComponent, root, 1);
        // Fills 15 slots by position: root at 0, tagged views at 1 to 11, the title include at 12
        // and the id-only views at 13 and 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.getBackReason = (EditText)bindings[9];
        // Each captured view has its binding marker tag cleared.
        this.getBackReason.setTag((Object)null);
        this.listView = (ListViewInScrollView)bindings[14];
        this.rootLayout = (PercentLinearLayout)bindings[0];
        this.processText = (TextView)bindings[1];
        this.processText.setTag((Object)null);
        this.buttonOne = (Button)bindings[10];
        this.buttonOne.setTag((Object)null);
        this.buttonTwo = (Button)bindings[11];
        this.buttonTwo.setTag((Object)null);
        this.fromText = (TextView)bindings[2];
        this.fromText.setTag((Object)null);
        this.startTimeText = (TextView)bindings[3];
        this.startTimeText.setTag((Object)null);
        this.toText = (TextView)bindings[4];
        this.toText.setTag((Object)null);
        this.statusText = (TextView)bindings[5];
        this.statusText.setTag((Object)null);
        this.reasonText = (TextView)bindings[6];
        this.reasonText.setTag((Object)null);
        this.startText = (TextView)bindings[7];
        this.startText.setTag((Object)null);
        this.endText = (TextView)bindings[8];
        this.endText.setTag((Object)null);
        this.statusBar = (View)bindings[13];
        this.titleLayout = (DefaultTitleBinding)bindings[12];
        // Records this binding on the root view so it can be found from that view.
        this.setRootTag(root);
        // Forces a complete first pass so that every view gets an initial value.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any bits with 32, which every mask in executeBindings includes, so the
            // next pass updates every view.
            this.mDirtyFlags = 32L;
        }

        // The included title tracks its own dirty state and must be invalidated on its own.
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work from this binding first, then from the included title.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.titleLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Dispatches each known id to the setter of matching type and returns false for unknown ids. A
     * mismatched value type for a known id fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        case 19:
            this.setEnd((String)variable);
            break;
        case 21:
            this.setEvent((RoomEvent)variable);
            break;
        case 53:
            this.setRemark((BindString)variable);
            break;
        case 62:
            this.setStart((String)variable);
            break;
        case 73:
            this.setTitle((String)variable);
            break;
        default:
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the event and sets bit 2. Edits made inside the same RoomEvent are not observed and
     * only show after a new setEvent or invalidateAll.
     */
    public void setEvent(RoomEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        super.requestRebind();
    }

    public RoomEvent getEvent() {
        return this.mEvent;
    }

    /**
     * Only endText depends on this value, through bit 4.
     */
    public void setEnd(String End) {
        this.mEnd = End;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        super.requestRebind();
    }

    public String getEnd() {
        return this.mEnd;
    }

    /**
     * Only startText depends on this value, through bit 8.
     */
    public void setStart(String Start) {
        this.mStart = Start;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        super.requestRebind();
    }

    public String getStart() {
        return this.mStart;
    }

    /**
     * Bit 16 routes the title to the included binding in executeBindings.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * The remark is registered in observable slot 0 so that its own changes trigger onFieldChange,
     * then stored and marked with bit 1.
     */
    public void setRemark(BindString Remark) {
        this.updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        super.requestRebind();
    }

    public BindString getRemark() {
        return this.mRemark;
    }

    /**
     * Slot 0 goes to onChangeRemark; any other slot reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeRemark((BindString)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * fieldId 0 stands for a change of the whole observable; it sets bit 1 and returns true to
     * request a rebind, and any other field id returns false.
     */
    private boolean onChangeRemark(BindString Remark, int fieldId) {
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        default:
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags inside the lock means bits set by another thread while the
        // views update survive for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RoomEvent event = this.mEvent;
        String end = this.mEnd;
        String status = null;
        String fromString = null;
        String processString = null;
        String desc = null;
        int auditedVisibility = 0;
        String name = null;
        String start = this.mStart;
        String toString = null;
        String useRoomReasonString = null;
        String title = this.mTitle;
        String reviewer = null;
        boolean audited = false;
        BindString remark = this.mRemark;
        String startTimeString = null;
        String commitTime = null;
        // With bit 2 or 32 set, the event's fields are read and every label is rebuilt. A null
        // event leaves every field null and audited false, so the labels get null arguments and
        // the buttons remain visible.
        if((dirtyFlags & 34L) != 0L) {
            if(event != null) {
                status = event.getStatus();
                desc = event.getDesc();
                name = event.getName();
                reviewer = event.getReviewer();
                audited = event.isAudited();
                commitTime = event.getStringCommitTime();
            }

            if((dirtyFlags & 34L) != 0L) {
                if(audited) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // Each label is a format string resource with one event value inserted; for example,
            // the room reason line is filled with the description.
            processString = this.getRoot().getResources().getString(R.string.event_process, new Object[]{status});
            useRoomReasonString = this.getRoot().getResources().getString(R.string.use_room_reason, new Object[]{desc});
            fromString = this.getRoot().getResources().getString(R.string.from, new Object[]{name});
            toString = this.getRoot().getResources().getString(R.string.to, new Object[]{reviewer});
            // 8 is View.GONE and 0 is View.VISIBLE: an audited event hides both buttons, otherwise
            // they show.
            if(audited) {
                auditedVisibility = 8;
            } else {
                auditedVisibility = 0;
            }

            startTimeString = this.getRoot().getResources().getString(R.string.start_time, new Object[]{commitTime});
        }

        // On bit 1 or 32 the current remark is registered again in slot 0, and its value is
        // written into the EditText through the converter.
        if((dirtyFlags & 33L) != 0L) {
            this.updateRegistration(0, remark);
        }

        if((dirtyFlags & 33L) != 0L) {
            Converters.bindTextView(this.getBackReason, remark);
        }

        // All event-derived views share the 34 mask used when the strings were built, so they are
        // updated in one step.
        if((dirtyFlags & 34L) != 0L) {
            this.processText.setText(processString);
            this.buttonOne.setVisibility(auditedVisibility);
            this.buttonTwo.setVisibility(auditedVisibility);
            this.fromText.setText(fromString);
            this.startTimeText.setText(startTimeString);
            this.toText.setText(toString);
            this.statusText.setText(status);
            this.reasonText.setText(useRoomReasonString);
        }

        // Example: after setEnd only, the flags are 4; 4 & 40 is zero, so startText is untouched,
        // while 4 & 36 is non-zero and endText updates.
        if((dirtyFlags & 40L) != 0L) {
            this.startText.setText(start);
        }

        if((dirtyFlags & 36L) != 0L) {
            this.endText.setText(end);
        }

        // Passes the title into the included binding, whose pending changes are flushed
        // unconditionally on the next line.
        if((dirtyFlags & 48L) != 0L) {
            this.titleLayout.setTitle(title);
        }

        this.titleLayout.executePendingBindings();
    }

    /**
     * Delegates using the default binding component.
     */
    public static ActivityProcessUseRoomEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and creates this binding, attaching it to root only when
     * attachToRoot is true.
     */
    public static ActivityProcessUseRoomEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProcessUseRoomEventBinding)DataBindingUtil.inflate(inflater, R.layout.activity_process_use_room_event, root, attachToRoot, bindingComponent);
    }

    public static ActivityProcessUseRoomEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and runs the result through bind, which checks the root tag.
     */
    public static ActivityProcessUseRoomEventBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_process_use_room_event, (ViewGroup)null, false), bindingComponent);
    }

    public static ActivityProcessUseRoomEventBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged for this exact layout is accepted; a different or missing tag throws a
     * RuntimeException.
     */
    public static ActivityProcessUseRoomEventBinding bind(View view, DataBindingComponent bindingComponent) {
        if(!"layout/activity_process_use_room_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityProcessUseRoomEventBinding(bindingComponent, view);
        }
    }

    static {
        // The size must agree with the 15 slots used by mapBindings.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{12}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        // Id-only views are resolved through these id-to-index entries.
        sViewsWithIds.put(R.id.status_bar, 13);
        sViewsWithIds.put(R.id.list_view, 14);
    }
}
