/*
 * Binds the repair-event detail screen to a RepairEvent, a remark string and a title. Setters
 * store the value, set a dirty bit and request a rebind. executeBindings then reads the event's
 * fields, formats them into resource strings and writes them into the text views, puts the remark
 * into its own view and passes the title to the included default-title binding. No observable
 * fields are registered, so only the setters or invalidateAll start a new pass.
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
import com.bririzo.ecloundmome_te.model.electron.RepairEvent;
import com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityRepairEventDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView editText;
    public final GridViewInScrollView gridView;
    private final PercentLinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView8;
    /**
     * Bits: 0x1 event, 0x2 title, 0x4 remark, 0x8 everything; read and written only under this
     * object's lock.
     */
    private long mDirtyFlags;
    private RepairEvent mEvent;
    private String mRemark;
    private String mTitle;
    public final View statusBar;
    public final DefaultTitleBinding titleLayout;

    static {
        sIncludes = new IncludedLayouts(12);
        // The default_title layout included under the root fills slot 9 and becomes titleLayout.
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{9}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 10);
        sViewsWithIds.put(R.id.grid_view, 11);
    }

    public ActivityRepairEventDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll below replaces this with the all bit alone.
        this.mDirtyFlags = -1L;
        // Fills 12 slots: 0 the root, 1 to 8 the tagged views, 9 the included title binding, 10
        // the status bar, 11 the grid view; the casts below follow this numbering.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, ActivityRepairEventDetailBinding.sIncludes, ActivityRepairEventDetailBinding.sViewsWithIds);
        this.editText = (TextView) bindings[7];
        this.editText.setTag(null);
        this.gridView = (GridViewInScrollView) bindings[11];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.statusBar = (View) bindings[10];
        this.titleLayout = (DefaultTitleBinding) bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in every mask tested in executeBindings (0x9, 0xA, 0xC), so all views are
            // rewritten on the next pass; the title binding is invalidated as well.
            this.mDirtyFlags = 8L;
        }
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in the included title binding both count as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 21, 53 and 73 go to setEvent, setRemark and setTitle; a value of the wrong type
        // throws ClassCastException and any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 21: {
                this.setEvent((RepairEvent) variable);
                break;
            }
            case 53: {
                this.setRemark((String) variable);
                break;
            }
            case 73: {
                this.setTitle((String) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    public void setEvent(final RepairEvent Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Setting the event refreshes the whole block of event text views, since 0x1 falls
            // inside mask 0x9.
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public RepairEvent getEvent() {
        return this.mEvent;
    }

    public void setTitle(final String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setRemark(final String Remark) {
        this.mRemark = Remark;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public String getRemark() {
        return this.mRemark;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter racing this pass leaves its
            // bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String AndroidStringEventTi = null;
        String AndroidStringTo = null;
        String AndroidStringFrom = null;
        String AndroidStringStart = null;
        String AndroidStringRepair = null;
        String eventGetStatusEvent = null;
        String eventGetDescEvent = null;
        String eventGetNameEvent = null;
        String eventGetIdEvent = null;
        final RepairEvent Event = this.mEvent;
        String eventGetReviewerEven = null;
        final String Title = this.mTitle;
        String eventGetStringCommit = null;
        final String Remark = this.mRemark;
        String AndroidStringEventPr = null;
        // Example: setRemark alone leaves 0x4; 0x4 & 0x9 is 0, so the event getters and all
        // formatting are skipped and only the remark view, under mask 0xC, changes.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            // With a null event the getters are skipped and each resource string is still
            // formatted, with a null argument.
            if (Event != null) {
                eventGetStatusEvent = Event.getStatus();
                eventGetDescEvent = Event.getDesc();
                eventGetNameEvent = Event.getName();
                eventGetIdEvent = Event.getId();
                eventGetReviewerEven = Event.getReviewer();
                eventGetStringCommit = Event.getStringCommitTime();
            }
            // Strings come from the root view's resources, so they follow its current
            // configuration and locale.
            AndroidStringEventPr = this.getRoot().getResources().getString(R.string.event_process, eventGetStatusEvent);
            AndroidStringRepair = this.getRoot().getResources().getString(R.string.repair_desc, eventGetDescEvent);
            AndroidStringFrom = this.getRoot().getResources().getString(R.string.from, eventGetNameEvent);
            AndroidStringEventTi = this.getRoot().getResources().getString(R.string.event_title, eventGetIdEvent);
            AndroidStringTo = this.getRoot().getResources().getString(R.string.to, eventGetReviewerEven);
            AndroidStringStart = this.getRoot().getResources().getString(R.string.start_time, eventGetStringCommit);
        }
        // Same test as above: the strings are computed in that block and written here only when
        // they were computed.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            this.editText.setText(AndroidStringRepair);
            this.mboundView1.setText(AndroidStringEventPr);
            this.mboundView2.setText(AndroidStringFrom);
            this.mboundView3.setText(AndroidStringStart);
            this.mboundView4.setText(AndroidStringTo);
            // This view gets the raw status, while mboundView1 gets it wrapped in the
            // event_process string.
            this.mboundView5.setText(eventGetStatusEvent);
            this.mboundView6.setText(AndroidStringEventTi);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.mboundView8.setText(Remark);
        }
        if ((dirtyFlags & 0xAL) != 0x0L) {
            this.titleLayout.setTitle(Title);
        }
        // The included title binding is executed on every pass so a title set above shows at once.
        this.titleLayout.executePendingBindings();
    }

    public static ActivityRepairEventDetailBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRepairEventDetailBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
        // Inflates into the given parent through DataBindingUtil; the cast assumes the layout maps
        // to this class.
        return (ActivityRepairEventDetailBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_repair_event_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityRepairEventDetailBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRepairEventDetailBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the new root through its tag check.
        return bind(inflater.inflate(R.layout.activity_repair_event_detail, null, false), bindingComponent);
    }

    public static ActivityRepairEventDetailBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRepairEventDetailBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout's first variant is accepted; any other tag raises the
        // RuntimeException.
        if ("layout/activity_repair_event_detail_0".equals(view.getTag())) {
            return new ActivityRepairEventDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
