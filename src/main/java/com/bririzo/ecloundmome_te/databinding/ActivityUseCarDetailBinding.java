/*
 * Binds the car-use detail screen to its views. The constructor maps the inflated view tree into
 * fields. Setters store a CarEvent and the end, start, title and remark strings; each one sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and writes only the views whose bits are set, building six texts from event
 * properties through string resources. The included title layout has its own nested binding, and
 * invalidation, the pending check and execution are all passed on to it from here.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.electron.CarEvent;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityUseCarDetailBinding extends ViewDataBinding {

    /**
     * Describes the single included layout, held at index 0 of the 13-slot bindings array; the
     * static block fills it in.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

    /**
     * Maps ids of views that have no bound expressions to their slot in the bindings array; only
     * the status bar, at slot 12, is registered here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    public final TextView arrangeCar;
    
    public final TextView remark;
    public final View statusBar;
    public final DefaultTitleBinding titleLayout;
    private final PercentLinearLayout rootLayout;
    private final TextView processView;
    private final TextView fromView;
    private final TextView startTimeView;
    private final TextView toView;
    private final TextView statusView;
    private final TextView useCarReasonView;
    private final TextView startView;
    private final TextView endView;
    private CarEvent mEvent;
    private String mEnd;
    private String mStart;
    private String mTitle;
    private String mRemark;
    /**
     * Bits of pending changes: 0x1 event, 0x2 end, 0x4 start, 0x8 title, 0x10 remark, 0x20
     * everything. It starts at -1 with every bit set, and the constructor's invalidateAll then
     * replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    static
    {
        // Slot 11 of the root's bindings array will hold the nested binding for the default_title
        // layout.
        sIncludes.setIncludes(0,
                new String[] {"default_title"},
                new int[] {11},
                new int[] {R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 12);
    }

    public ActivityUseCarDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root's tree once and fills a 13-element array by position: 0 is the root, 1 to
        // 10 are the bound text views, 11 is the included title binding and 12 is the status bar.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.arrangeCar = (TextView) bindings[7];
        this.arrangeCar.setTag(null);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.processView = (TextView) bindings[1];
        this.processView.setTag(null);
        this.fromView = (TextView) bindings[2];
        this.fromView.setTag(null);
        this.startTimeView = (TextView) bindings[3];
        this.startTimeView.setTag(null);
        this.toView = (TextView) bindings[4];
        this.toView.setTag(null);
        this.statusView = (TextView) bindings[5];
        this.statusView.setTag(null);
        this.useCarReasonView = (TextView) bindings[6];
        this.useCarReasonView.setTag(null);
        this.startView = (TextView) bindings[8];
        this.startView.setTag(null);
        this.endView = (TextView) bindings[9];
        this.endView.setTag(null);
        this.remark = (TextView) bindings[10];
        this.remark.setTag(null);
        this.statusBar = (View) bindings[12];
        this.titleLayout = (DefaultTitleBinding) bindings[11];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first full pass, so every bound view gets its initial (null) value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 alone is enough: every mask tested in
                // executeBindings includes it, so each branch runs.
                mDirtyFlags = 0x20L;
        }
        // The included title binding keeps its own flags, so it has to be invalidated separately.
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
        // Work pending only in the nested title binding still counts as pending for this screen.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Routes a variable id to its typed setter; a value of the wrong type throws
            // ClassCastException at the cast. Unknown ids return false, which tells the caller
            // this layout has no such variable.
            switch(variableId) {
                case 19 :
                    setEnd((String) variable);
                    break;
                case 21 :
                    setEvent((CarEvent) variable);
                    break;
                case 53 :
                    setRemark((String) variable);
                    break;
                case 62 :
                    setStart((String) variable);
                    break;
                case 73 :
                    setTitle((String) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock and asks for a rebind. Several calls before
     * the pass runs just set the same bit again, so the views show only the last value.
     */
    public void setEvent(CarEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public CarEvent getEvent() {
        return mEvent;
    }
    public void setEnd(String End) {
        this.mEnd = End;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public String getEnd() {
        return mEnd;
    }
    public void setStart(String Start) {
        this.mStart = Start;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public String getStart() {
        return mStart;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setRemark(String Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public String getRemark() {
        return mRemark;
    }

    /**
     * The constructor declares zero observed fields, so no field change is ever reported as
     * handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock. A setter that runs during this pass sets
            // a fresh bit and triggers another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals, so that one pass works from a single set of values.
        com.bririzo.ecloundmome_te.model.electron.CarEvent Event = mEvent;
        java.lang.String End = mEnd;
        java.lang.String Start = mStart;
        java.lang.String Title = mTitle;
        java.lang.String Remark = mRemark;
        java.lang.String eventStatus = null;
        java.lang.String eventDesc = null;
        java.lang.String eventName = null;
        java.lang.String eventCarList = null;
        java.lang.String eventReviewer = null;
        java.lang.String eventCommitTime = null;
        java.lang.String processText = null;
        java.lang.String useCarReasonText = null;
        java.lang.String fromText = null;
        java.lang.String arrangeCarText = null;
        java.lang.String toText = null;
        java.lang.String startTimeText = null;

        // 0x1 = event changed, 0x20 = full rebind
        if ((dirtyFlags & 0x21L) != 0) {
                // With a null event, all six values stay null, and each resource below is
                // formatted with a null argument.
                if (Event != null) {
                    eventStatus = Event.getStatus();
                    eventDesc = Event.getDesc();
                    eventName = Event.getName();
                    eventCarList = Event.getCarList();
                    eventReviewer = Event.getReviewer();
                    eventCommitTime = Event.getStringCommitTime();
                }

                // Each text fills one string resource with one event property. For example, a
                // status of "done" becomes the event_process resource formatted with "done".
                processText = getRoot().getResources().getString(R.string.event_process, eventStatus);
                useCarReasonText = getRoot().getResources().getString(R.string.use_car_reason, eventDesc);
                fromText = getRoot().getResources().getString(R.string.from, eventName);
                arrangeCarText = getRoot().getResources().getString(R.string.arrange_car, eventCarList);
                toText = getRoot().getResources().getString(R.string.to, eventReviewer);
                startTimeText = getRoot().getResources().getString(R.string.start_time, eventCommitTime);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.arrangeCar.setText(arrangeCarText);
            this.processView.setText(processText);
            this.fromView.setText(fromText);
            this.startTimeView.setText(startTimeText);
            this.toView.setText(toText);
            // statusView shows the raw status, while processView shows the same value wrapped in
            // the event_process resource.
            this.statusView.setText(eventStatus);
            this.useCarReasonView.setText(useCarReasonText);
        }
        // 0x24 is the start bit 0x4 plus the full-rebind bit 0x20, so this view updates on either
        // one. The checks below follow the same pattern: 0x22 end, 0x30 remark, 0x28 title.
        if ((dirtyFlags & 0x24L) != 0) {
            this.startView.setText(Start);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.endView.setText(End);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.remark.setText(Remark);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // This layout does not show the title itself; it hands the title to the included
            // binding.
            this.titleLayout.setTitle(Title);
        }
        // Runs the nested binding right away, so the title updates in the same pass instead of
        // waiting for its own scheduled one.
        titleLayout.executePendingBindings();
    }

    public static ActivityUseCarDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUseCarDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the binding it
        // creates for the root.
        return (ActivityUseCarDetailBinding)DataBindingUtil.<ActivityUseCarDetailBinding>inflate(inflater, R.layout.activity_use_car_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityUseCarDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUseCarDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and nothing attached, then binds the resulting root directly.
        return bind(inflater.inflate(R.layout.activity_use_car_detail, null, false), bindingComponent);
    }
    public static ActivityUseCarDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUseCarDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. A view inflated from any other
        // layout throws a RuntimeException naming the tag it found.
        if (!"layout/activity_use_car_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUseCarDetailBinding(bindingComponent, view);
    }
}
