/*
 * Binds a RepairEvent, an observable remark and a title string onto the repair-event processing
 * layout, using a dirty-bit scheme. Setters set bits in mDirtyFlags and request a rebind;
 * executeBindings reads and clears them. Event fields are formatted through string resources into
 * labels, and the event's current status chooses which action buttons are shown. The remark goes
 * into the getBackReason edit box, and the title goes to the included DefaultTitleBinding.
 * gridView and statusBar are exposed but never bound here. Instances come from the static inflate
 * and bind factories.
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
import com.bririzo.ecloundmome_te.model.electron.RepairEvent;
import com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityProcessRepairEventBinding extends ViewDataBinding {

    /**
     * One included default_title layout, placed at slot 14 under the root at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * status_bar and grid_view are found by resource id, at slots 15 and 16.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    public final TextView editText;
    public final EditText getBackReason;
    public final GridViewInScrollView gridView;
    public final View statusBar;
    private final PercentLinearLayout rootLayout;
    public final DefaultTitleBinding titleLayout;
    private final TextView processText;
    private final Button actionButton1;
    private final Button actionButton2;
    private final Button actionButton3;
    private final TextView fromText;
    private final TextView startTimeText;
    private final TextView toText;
    private final TextView statusText;
    private final TextView idText;
    private final TextView addressText;
    private final TextView toText2;
    // variables
    private RepairEvent mEvent;
    private BindString mRemark;
    private String mTitle;
    // runtime; bits: 0x1 remark, 0x2 event, 0x4 title, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityProcessRepairEventBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 17 slots: the root at 0, tagged views at 1 to 13, the included title at 14, and views
        // found by id at 15 and 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.editText = (TextView) bindings[7];
        this.editText.setTag(null);
        this.getBackReason = (EditText) bindings[10];
        this.getBackReason.setTag(null);
        // gridView keeps its tag because it was located by id and has no binding tag to clear.
        this.gridView = (GridViewInScrollView) bindings[16];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.processText = (TextView) bindings[1];
        this.processText.setTag(null);
        this.actionButton1 = (Button) bindings[11];
        this.actionButton1.setTag(null);
        this.actionButton2 = (Button) bindings[12];
        this.actionButton2.setTag(null);
        this.actionButton3 = (Button) bindings[13];
        this.actionButton3.setTag(null);
        this.fromText = (TextView) bindings[2];
        this.fromText.setTag(null);
        this.startTimeText = (TextView) bindings[3];
        this.startTimeText.setTag(null);
        this.toText = (TextView) bindings[4];
        this.toText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.idText = (TextView) bindings[6];
        this.idText.setTag(null);
        this.addressText = (TextView) bindings[8];
        this.addressText.setTag(null);
        this.toText2 = (TextView) bindings[9];
        this.toText2.setTag(null);
        this.statusBar = (View) bindings[15];
        this.titleLayout = (DefaultTitleBinding) bindings[14];

        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even with no
        // variables set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough, because 0x8 alone satisfies every mask tested in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        // The title child tracks its own dirty state and needs its own invalidate.
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding still has work while the included title binding has pending changes.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 21, 53 and 73 map to event, remark and title; any other id returns false.
        if (21 == variableId) {
            setEvent((RepairEvent) variable);
        } else if (53 == variableId) {
            setRemark((BindString) variable);
        } else if (73 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(RepairEvent event) {
        this.mEvent = event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public RepairEvent getEvent() {
        return mEvent;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setRemark(BindString remark) {
        // Moves the slot-0 listener onto the new remark before storing it, so changes to the
        // replaced object stop triggering rebinds.
        updateRegistration(0, remark);
        this.mRemark = remark;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public BindString getRemark() {
        return mRemark;
    }

    /**
     * Routes change notices from registered observables; only slot 0, the remark, exists.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRemark((BindString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRemark(BindString remark, int fieldId) {
        switch (fieldId) {
            // A whole-object change (field id 0) dirties only the remark bit.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        // Snapshot and reset happen together under the lock, so changes made while binding mark
        // the next pass dirty.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RepairEvent event = mEvent;
        java.lang.String eventStatus = null;
        java.lang.String eventDesc = null;
        java.lang.String eventName = null;
        java.lang.String eventRepairLocal = null;
        // Defaults to 0, so a null event is treated as waiting.
        int eventCurrentStatus = 0;
        java.lang.String eventId = null;
        java.lang.String eventReviewer = null;
        java.lang.String eventCommitTime = null;
        java.lang.String processEvent = null;
        java.lang.String repairDesc = null;
        java.lang.String eventFrom = null;
        java.lang.String repairAddress = null;
        java.lang.String eventTitle = null;
        java.lang.String eventTo = null;
        java.lang.String eventStartTime = null;
        int waitingVisibility = 0;
        int processingVisibility = 0;
        java.lang.String mTitle = this.mTitle;
        BindString remark = this.mRemark;

        // Runs on an event change (0x2) or a full invalidate (0x8); a remark-only change (0x1)
        // skips all event work.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null event leaves every string null and the status at 0; the formatted labels are
            // still built from those values.
            if (event != null) {
                eventStatus = event.getStatus();
                eventDesc = event.getDesc();
                eventName = event.getName();
                eventRepairLocal = event.getRepairLocal();
                eventCurrentStatus = event.getCurrentStatus();
                eventId = event.getId();
                eventReviewer = event.getReviewer();
                eventCommitTime = event.getStringCommitTime();
            }

            processEvent = getRoot().getResources().getString(R.string.event_process, eventStatus);
            repairDesc = getRoot().getResources().getString(R.string.repair_desc, eventDesc);
            eventFrom = getRoot().getResources().getString(R.string.from, eventName);
            repairAddress = getRoot().getResources().getString(R.string.repair_address, eventRepairLocal);
            // Status 0 means waiting and 1 means processing. Any other value, such as 2, makes
            // both false.
            boolean isWaiting = eventCurrentStatus == 0;
            boolean isProcessing = eventCurrentStatus == 1;
            eventTitle = getRoot().getResources().getString(R.string.event_title, eventId);
            eventTo = getRoot().getResources().getString(R.string.to, eventReviewer);
            eventStartTime = getRoot().getResources().getString(R.string.start_time, eventCommitTime);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isWaiting) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (isProcessing) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Traced: status 0 shows buttons 1 and 2 and hides 3; status 1 hides 1 and 2 and shows
            // 3; status 2 hides all three.
            waitingVisibility = isWaiting ? View.VISIBLE : View.GONE;
            processingVisibility = isProcessing ? View.VISIBLE : View.GONE;
        }
        // A full invalidate re-registers the current remark so later changes keep reaching
        // onFieldChange.
        if ((dirtyFlags & 0x9L) != 0) {
            updateRegistration(0, remark);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.editText.setText(repairDesc);
            this.processText.setText(processEvent);
            this.actionButton1.setVisibility(waitingVisibility);
            this.actionButton2.setVisibility(waitingVisibility);
            this.actionButton3.setVisibility(processingVisibility);
            this.fromText.setText(eventFrom);
            this.startTimeText.setText(eventStartTime);
            this.toText.setText(eventTo);
            this.statusText.setText(eventStatus);
            this.idText.setText(eventTitle);
            this.addressText.setText(repairAddress);
            // The same reviewer text fills both toText and toText2.
            this.toText2.setText(eventTo);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Converters.bindTextView writes the remark into the edit box whenever the remark bit
            // or the full-invalidate bit is set.
            Converters.bindTextView(this.getBackReason, remark);
        }
        // The title is pushed only on a title change (0x4) or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleLayout.setTitle(mTitle);
        }
        // Flushes the included title binding in the same pass, so both update together.
        titleLayout.executePendingBindings();
    }

    public static ActivityProcessRepairEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessRepairEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProcessRepairEventBinding) DataBindingUtil.<ActivityProcessRepairEventBinding>inflate(inflater, R.layout.activity_process_repair_event, root, attachToRoot, bindingComponent);
    }

    public static ActivityProcessRepairEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessRepairEventBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_process_repair_event, null, false), bindingComponent);
    }

    public static ActivityProcessRepairEventBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessRepairEventBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout throws.
        if (!"layout/activity_process_repair_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProcessRepairEventBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{14}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 15);
        sViewsWithIds.put(R.id.grid_view, 16);
    }
}
