/*
 * Binds the room-use detail screen to one RoomEvent and four strings. It keeps a bit mask of dirty
 * flags so that only the views whose inputs changed are redrawn. The constructor pulls the views
 * out of the inflated tree by index and then calls invalidateAll, which queues the first full
 * bind. Each setter stores its value, sets its own bit and requests a rebind. executeBindings
 * takes the mask, formats the event's fields through string resources and writes the results into
 * the TextViews and the included title binding. The static inflate and bind methods are the ways
 * to create an instance, and bind rejects a view whose tag is not this layout's tag.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityUseRoomDetailBinding extends android.databinding.ViewDataBinding  {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots, the same count passed to mapBindings; slot 0 (the root) includes the
        // default_title layout, whose binding lands at index 11 of the bindings array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                        new String[] {"default_title"},
                        new int[] {11},
                        new int[] {com.bririzo.ecloundmome_te.R.layout.default_title});
        // status_bar has an id but no expression, so it is mapped to index 12 only so that the
        // constructor can hand it out as the statusBar field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.status_bar, 12);
    }
    // views
    public final android.widget.TextView arrangeCar;
    /**
     * A nested binding: invalidateAll, hasPendingBindings and executeBindings all forward to it,
     * so its state is kept in step with this one.
     */
    public final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding titleLayout;
    /**
     * The root view carries no expressions, which is why its tag is not cleared like the bound
     * TextViews below.
     */
    private final PercentLinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.TextView remark;
    public final android.view.View statusBar;
    // variables
    private com.bririzo.ecloundmome_te.model.electron.RoomEvent mEvent;
    /**
     * The four string fields are read only inside executeBindings; end feeds mboundView9 and start
     * feeds mboundView8, which is the reverse of their bit order.
     */
    private java.lang.String mEnd;
    private java.lang.String mStart;
    private java.lang.String mTitle;
    private java.lang.String mRemark;

    public ActivityUseRoomDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, which is why onFieldChange can simply return
        // false.
        super(bindingComponent, root, 0);
        // The bindings array is indexed as the layout numbers its views: 1 to 10 are bound
        // TextViews, 11 is the title include and 12 is the status bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.arrangeCar = (android.widget.TextView) bindings[7];
        // Tags are cleared only on views that receive text; statusBar and titleLayout keep theirs.
        this.arrangeCar.setTag(null);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.remark = (android.widget.TextView) bindings[10];
        this.remark.setTag(null);
        this.statusBar = (android.view.View) bindings[12];
        this.titleLayout = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[11];
        setRootTag(root);
        // Queues the first bind so that every view is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: 0x20 is the "all" bit, and every mask
                // tested in executeBindings includes it, so all groups run on the next pass.
                mDirtyFlags = 0x20L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, a pending change in the title include still counts as
        // pending.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids outside these five return false, so the caller can tell that this layout has no such
        // variable; a value of the wrong type fails at the cast.
        switch(variableId) {
            case 21 :
                setEvent((com.bririzo.ecloundmome_te.model.electron.RoomEvent) variable);
                break;
            case 19 :
                setEnd((java.lang.String) variable);
                break;
            case 62 :
                setStart((java.lang.String) variable);
                break;
            case 73 :
                setTitle((java.lang.String) variable);
                break;
            case 53 :
                setRemark((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * setEvent and the four setters below follow one pattern: the field is written first and the
     * bit is then ORed under the lock, so a bind already running either sees the new value or
     * leaves the bit set for the next pass.
     */
    public void setEvent(com.bririzo.ecloundmome_te.model.electron.RoomEvent event) {
        this.mEvent = event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public com.bririzo.ecloundmome_te.model.electron.RoomEvent getEvent() {
        return mEvent;
    }
    public void setEnd(java.lang.String end) {
        this.mEnd = end;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public java.lang.String getEnd() {
        return mEnd;
    }
    public void setStart(java.lang.String start) {
        this.mStart = start;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public java.lang.String getStart() {
        return mStart;
    }
    public void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }
    public void setRemark(java.lang.String remark) {
        this.mRemark = remark;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public java.lang.String getRemark() {
        return mRemark;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so there are never field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step; a setter that runs during the
            // bind sets its bit again and is picked up on the following pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventRoomTextList = null;
        java.lang.String eventDesc = null;
        java.lang.String eventStringCommitTime = null;
        java.lang.String eventStatus = null;
        com.bririzo.ecloundmome_te.model.electron.RoomEvent event = mEvent;
        java.lang.String eventReviewer = null;
        java.lang.String eventName = null;
        java.lang.String end = mEnd;
        java.lang.String start = mStart;
        java.lang.String title = mTitle;
        java.lang.String remark = mRemark;
        java.lang.String eventProcessText = null;
        java.lang.String useRoomReasonText = null;
        java.lang.String fromText = null;
        java.lang.String arrangeRoomText = null;
        java.lang.String toText = null;
        java.lang.String startTimeText = null;

        // Event texts are rebuilt only for bit 0x1 or the all bit 0x20. For example, after only
        // setStart the mask is 0x4: 0x4 & 0x21 is 0, so this block is skipped, and only the 0x24
        // test below fires.
        if ((dirtyFlags & 0x21L) != 0) {
            // read event
            if (event != null) {
                // read event.roomTextList
                eventRoomTextList = event.getRoomTextList();
                // read event.desc
                eventDesc = event.getDesc();
                // read event.stringCommitTime
                eventStringCommitTime = event.getStringCommitTime();
                // read event.status
                eventStatus = event.getStatus();
                // read event.reviewer
                eventReviewer = event.getReviewer();
                // read event.name
                eventName = event.getName();
            }

            // format the event fields into their labelled texts
            eventProcessText = getRoot().getResources().getString(R.string.event_process, eventStatus);
            // When the event is null, all six fields stay null and are still passed as format
            // arguments, so the labelled texts are built around null values.
            useRoomReasonText = getRoot().getResources().getString(R.string.use_room_reason, eventDesc);
            fromText = getRoot().getResources().getString(R.string.from, eventName);
            arrangeRoomText = getRoot().getResources().getString(R.string.arrange_room, eventRoomTextList);
            toText = getRoot().getResources().getString(R.string.to, eventReviewer);
            startTimeText = getRoot().getResources().getString(R.string.start_time, eventStringCommitTime);
        }

        // This uses the same mask as the block above, so the texts are written only in passes
        // where they were computed; otherwise the null locals would blank the views.
        if ((dirtyFlags & 0x21L) != 0) {
            this.arrangeCar.setText(arrangeRoomText);
            this.mboundView1.setText(eventProcessText);
            this.mboundView2.setText(fromText);
            this.mboundView3.setText(startTimeText);
            this.mboundView4.setText(toText);
            // mboundView5 gets the raw status, while mboundView1 above gets the same status
            // wrapped in the event_process format.
            this.mboundView5.setText(eventStatus);
            this.mboundView6.setText(useRoomReasonText);
        }
        // Each test pairs one variable's bit with 0x20: 0x4 is start, 0x2 is end, 0x8 is title and
        // 0x10 is remark.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView8.setText(start);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView9.setText(end);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The title goes into the include's own variable, which marks that binding dirty
            // instead of setting a view directly.
            this.titleLayout.setTitle(title);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.remark.setText(remark);
        }
        // This runs after setTitle so that the include draws the new title in the same pass.
        titleLayout.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityUseRoomDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseRoomDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // This overload lets DataBindingUtil inflate the layout and build the binding, then casts
        // the result to this class.
        return (ActivityUseRoomDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_use_room_detail, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityUseRoomDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseRoomDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against a container before bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_use_room_detail, null, false), bindingComponent);
    }

    public static ActivityUseRoomDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseRoomDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails this equals test, so any root that is not this layout's root
        // throws, with the tag that was found in the message.
        if (!"layout/activity_use_room_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUseRoomDetailBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): end
        flag 2 (0x4L): start
        flag 3 (0x8L): title
        flag 4 (0x10L): remark
        flag 5 (0x20L): null
    flag mapping end*/
}
