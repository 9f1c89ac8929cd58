/*
 * Binds an inflated car-use event processing layout to five variables and keeps its views in step
 * with them. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind;
 * executeBindings later reads and clears those bits and updates only the views whose masks they
 * hit. The event supplies the status, description, names, commit time and an audited flag, and
 * that flag decides whether the two buttons are shown. The remark is observed, so its own changes
 * also mark it dirty. The included title binding is invalidated, checked and flushed together with
 * this one, and instances come only from the static inflate and bind factories.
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
import com.bririzo.ecloundmome_te.model.electron.CarEvent;
import com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityProcessUseCarEventBinding extends ViewDataBinding {
    /**
     * Include map: slot 0 (the root) holds the default_title layout at bindings index 12; the
     * static block fills it.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the status bar and list view ids to bindings indices 13 and 14, so mapBindings finds
     * these views by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private CarEvent mEvent;
    private String mEnd;
    private String mStart;
    private String mTitle;
    private BindString mRemark;
    /**
     * Bit set of stale inputs: 1 remark, 2 event, 4 end, 8 start, 16 title, 32 full rebind. It
     * starts with all bits set, but the constructor's invalidateAll replaces it with 32.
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

    public ActivityProcessUseCarEventBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class there is one observable slot, used by the remark at local id
        // 0.
        super(bindingComponent, root, 1);
        // Collects the 15 layout views by position: 0 is the root, 1 to 11 are the tagged views,
        // 12 is the included title, and 13 and 14 are the id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.getBackReason = (EditText)bindings[9];
        // Clearing each captured view's tag removes the binding marker the layout placed there.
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
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 32 is part of every mask in executeBindings, so all
            // views refresh whatever per-variable bits were set before.
            this.mDirtyFlags = 32L;
        }

        // The included title binding keeps its own flags, so it is invalidated separately.
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * True while either this binding or the included title still has unapplied changes.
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
     * Each recognised id is cast and handed to its typed setter; any other id returns false and
     * changes nothing. A value of the wrong type for a recognised id throws ClassCastException at
     * the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        case 19:
            this.setEnd((String)variable);
            break;
        case 21:
            this.setEvent((CarEvent)variable);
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
     * Replaces the event and sets bit 2. The event is not registered as observable, so changes
     * inside the same CarEvent object are not picked up until bit 2 or 32 is set again.
     */
    public void setEvent(CarEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        super.requestRebind();
    }

    public CarEvent getEvent() {
        return this.mEvent;
    }

    /**
     * End and start only feed endText and startText, through bits 4 and 8.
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
     * Registers the remark in observable slot 0 before storing it, so later changes to this
     * BindString reach onFieldChange.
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
     * The framework calls this when a registered observable changes; slot 0 is the remark, and any
     * other slot returns false.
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
     * Only fieldId 0, meaning the whole object changed, marks the remark dirty and returns true so
     * that a rebind follows; any other field id is ignored.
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
        // Snapshots and clears the flags under the lock, so a setter running during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CarEvent event = this.mEvent;
        String end = this.mEnd;
        String status = null;
        String fromString = null;
        String processString = null;
        String useCarReasonString = null;
        String desc = null;
        int auditedVisibility = 0;
        String name = null;
        String start = this.mStart;
        String toString = null;
        String title = this.mTitle;
        String reviewer = null;
        boolean audited = false;
        BindString remark = this.mRemark;
        String startTimeString = null;
        String commitTime = null;
        // Bit 2 or 32 recomputes every event-derived string. With a null event all inputs stay
        // null and audited stays false, so the texts are formatted with null arguments and the
        // buttons stay visible.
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

            // Each label comes from a format string resource filled with one event value; for
            // example, the process line is filled with the status.
            processString = this.getRoot().getResources().getString(R.string.event_process, new Object[]{status});
            useCarReasonString = this.getRoot().getResources().getString(R.string.use_car_reason, new Object[]{desc});
            fromString = this.getRoot().getResources().getString(R.string.from, new Object[]{name});
            toString = this.getRoot().getResources().getString(R.string.to, new Object[]{reviewer});
            // 8 is View.GONE and 0 is View.VISIBLE, so once the event is audited both action
            // buttons are hidden.
            if(audited) {
                auditedVisibility = 8;
            } else {
                auditedVisibility = 0;
            }

            startTimeString = this.getRoot().getResources().getString(R.string.start_time, new Object[]{commitTime});
        }

        // Bit 1 or 32 re-registers the current remark in slot 0 and then pushes its value into the
        // EditText through the converter.
        if((dirtyFlags & 33L) != 0L) {
            this.updateRegistration(0, remark);
        }

        if((dirtyFlags & 33L) != 0L) {
            Converters.bindTextView(this.getBackReason, remark);
        }

        // The views are written only after all the strings are built; the same 34 mask guards both
        // steps, so the event views change together.
        if((dirtyFlags & 34L) != 0L) {
            this.processText.setText(processString);
            this.buttonOne.setVisibility(auditedVisibility);
            this.buttonTwo.setVisibility(auditedVisibility);
            this.fromText.setText(fromString);
            this.startTimeText.setText(startTimeString);
            this.toText.setText(toString);
            this.statusText.setText(status);
            this.reasonText.setText(useCarReasonString);
        }

        // Example: setStart alone leaves the flags at 8; 8 & 40 is non-zero, so startText updates,
        // while 8 & 34 is zero and the event views keep their text.
        if((dirtyFlags & 40L) != 0L) {
            this.startText.setText(start);
        }

        if((dirtyFlags & 36L) != 0L) {
            this.endText.setText(end);
        }

        // The title is forwarded to the included binding. The flush below runs even when no bit
        // here is set, so a pending change in the title binding is applied in this pass.
        if((dirtyFlags & 48L) != 0L) {
            this.titleLayout.setTitle(title);
        }

        this.titleLayout.executePendingBindings();
    }

    /**
     * Inflates with the default binding component, delegating to the four-argument overload.
     */
    public static ActivityProcessUseCarEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessUseCarEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, creates the binding and attaches the result to root
        // when attachToRoot is true.
        return (ActivityProcessUseCarEventBinding)DataBindingUtil.inflate(inflater, R.layout.activity_process_use_car_event, root, attachToRoot, bindingComponent);
    }

    public static ActivityProcessUseCarEventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, then binds the detached root through the tag check in bind.
     */
    public static ActivityProcessUseCarEventBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_process_use_car_event, (ViewGroup)null, false), bindingComponent);
    }

    public static ActivityProcessUseCarEventBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessUseCarEventBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view, including one with no tag,
        // is rejected with a RuntimeException.
        if(!"layout/activity_process_use_car_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityProcessUseCarEventBinding(bindingComponent, view);
        }
    }

    static {
        // 15 matches the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{12}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding tag are located through this map.
        sViewsWithIds.put(R.id.status_bar, 13);
        sViewsWithIds.put(R.id.list_view, 14);
    }
}
