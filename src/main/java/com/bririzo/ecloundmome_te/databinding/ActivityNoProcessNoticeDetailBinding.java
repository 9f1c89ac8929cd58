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
import com.bririzo.ecloundmome_te.model.electron.NoticeEvent;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Binds the notice event detail layout. The dirty bits are 0x1 for event, 0x2 for title, 0x4 for
 * remark and 0x8 for everything.
 */
public class ActivityNoProcessNoticeDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private NoticeEvent mEvent;
    private String mTitle;
    private String mRemark;
    private long mDirtyFlags = -1L;
    private final PercentLinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    public final TextView remark;
    public final View statusBar;
    public final DefaultTitleBinding titleLayout;

    static {
        // There are eleven slots: 0–8 are tagged views, 9 is the included title layout, and 10 is
        // the status bar found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"default_title"}, new int[] {9},
                new int[] {R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 10);
    }

    public ActivityNoProcessNoticeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below rely on that slot numbering. A different layout shape breaks them.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        // Clears the tag that located this view during mapping.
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
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.remark = (TextView) bindings[8];
        // remark is public but is also written by the remark variable, so text set on it directly
        // is replaced whenever bit 0x4 or 0x8 is bound.
        this.remark.setTag(null);
        this.statusBar = (View) bindings[10];
        this.titleLayout = (DefaultTitleBinding) bindings[9];
        setRootTag(root);
        // Sets only 0x8, which every mask in executeBindings includes, so the first pass writes
        // all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        // The included title layout is invalidated as well, so a full rebind refreshes it.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title layout also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 21, 73 and 53 select event, title and remark. Other ids change nothing and return
        // false. A value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 21 :
                setEvent((NoticeEvent) variable);
                break;
            case 73 :
                setTitle((String) variable);
                break;
            case 53 :
                setRemark((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is written outside the lock, and only the dirty bit is guarded. Every call
     * requests a rebind.
     */
    public void setEvent(NoticeEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public NoticeEvent getEvent() {
        return mEvent;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setRemark(String Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public String getRemark() {
        return mRemark;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so a setter called during binding
        // is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririzo.ecloundmome_te.model.electron.NoticeEvent event = mEvent;
        java.lang.String title = mTitle;
        java.lang.String stringEventProcessEventGetStatus = null;
        java.lang.String stringEventProcessEventReviewGetReviewer = null;
        java.lang.String stringEventProcessEventGetDesc = null;
        java.lang.String event1GetName = null;
        java.lang.String remark = mRemark;
        java.lang.String stringStartTimeEvent1GetStringCommitTime = null;
        java.lang.String stringToEvent1GetReviewer = null;
        java.lang.String stringFromEvent1GetName = null;
        java.lang.String event1GetTitle = null;
        java.lang.String stringEventProcessEventGetStatus1 = null;

        // 0x9 means event (0x1) or full invalidation (0x8). The four resource formats run even
        // when event is null. Those views then get strings formatted with null arguments instead
        // of being cleared.
        if ((dirtyFlags & 0x9L) != 0) {
            if (event != null) {
                // read event.getStatus()
                stringEventProcessEventGetStatus = event.getStatus();
                // read event.getReviewer()
                stringEventProcessEventReviewGetReviewer = event.getReviewer();
                // read event.getDesc()
                stringEventProcessEventGetDesc = event.getDesc();
                // read event.getName()
                event1GetName = event.getName();
                // read event.getStringCommitTime()
                stringStartTimeEvent1GetStringCommitTime = event.getStringCommitTime();
                // read event.getTitle()
                event1GetTitle = event.getTitle();
            }
            // read @string/event_process/
            stringEventProcessEventGetStatus1 = getRoot().getResources().getString(R.string.event_process, stringEventProcessEventGetStatus);
            // read @string/to/
            stringToEvent1GetReviewer = getRoot().getResources().getString(R.string.to, stringEventProcessEventReviewGetReviewer);
            // read @string/from/
            stringFromEvent1GetName = getRoot().getResources().getString(R.string.from, event1GetName);
            // read @string/start_time/
            stringStartTimeEvent1GetStringCommitTime = getRoot().getResources().getString(R.string.start_time, stringStartTimeEvent1GetStringCommitTime);
        }
        // mboundView3 gets the formatted start_time string, because the commit-time local was
        // overwritten with it. mboundView5 gets the raw status, while mboundView1 shows it inside
        // event_process.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setText(stringEventProcessEventGetStatus1);
            this.mboundView2.setText(stringFromEvent1GetName);
            this.mboundView3.setText(stringStartTimeEvent1GetStringCommitTime);
            this.mboundView4.setText(stringToEvent1GetReviewer);
            this.mboundView5.setText(stringEventProcessEventGetStatus);
            this.mboundView6.setText(event1GetTitle);
            this.mboundView7.setText(stringEventProcessEventGetDesc);
        }
        // 0xc means remark (0x4) or full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            this.remark.setText(remark);
        }
        // 0xa means title (0x2) or full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            titleLayout.setTitle(title);
        }
        // Runs the included title layout's pending work in the same pass.
        titleLayout.executePendingBindings();
    }

    /**
     * Inflates the view hierarchy represented by this binding against the inflater passed in
     * NOTE: When using the generated binding directly, it is the responsibility of the caller to inflate the
     * resource and attach it to the parent container if it is applicable.
     * @param inflater inflates the view hierarchy represented by this binding
     * @return a binding bound to the created view hierarchy
     */
    public static ActivityNoProcessNoticeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this binding against the inflater passed in
     * NOTE: When using the generated binding directly, it is the responsibility of the caller to inflate the
     * resource and attach it to the parent container if it is applicable.
     * @param inflater inflates the view hierarchy represented by this binding
     * @param bindingComponent the DataBindingComponent to be used for the binding.
     * @return a binding bound to the created view hierarchy
     */
    public static ActivityNoProcessNoticeDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_no_process_notice_detail, null, false), bindingComponent);
    }

    /**
     * Inflates the view hierarchy represented by this binding against the inflater passed in, and attach
     * to the parent container.
     * NOTE: When using the generated binding directly, it is the responsibility of the caller to inflate the
     * resource and attach it to the parent container if it is applicable.
     * @param inflater inflates the view hierarchy represented by this binding
     * @param container The parent container this view hierarchy should attach to.
     * @param attachToParent Whether or not the inflated layout should be attached to the parent container.
     * @return a binding bound to the created view hierarchy
     */
    public static ActivityNoProcessNoticeDetailBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this binding against the inflater passed in, and attach
     * to the parent container.
     * NOTE: When using the generated binding directly, it is the responsibility of the caller to inflate the
     * resource and attach it to the parent container if it is applicable.
     * @param inflater inflates the view hierarchy represented by this binding
     * @param container The parent container this view hierarchy should attach to.
     * @param attachToParent Whether or not the inflated layout should be attached to the parent container.
     * @param bindingComponent the DataBindingComponent to be used for the binding.
     * @return a binding bound to the created view hierarchy
     */
    public static ActivityNoProcessNoticeDetailBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (ActivityNoProcessNoticeDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_no_process_notice_detail, container, attachToParent, bindingComponent);
    }
    public static ActivityNoProcessNoticeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNoProcessNoticeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_no_process_notice_detail carries this tag. Any other view, or
        // a view with no tag, throws.
        if (!"layout/activity_no_process_notice_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoProcessNoticeDetailBinding(bindingComponent, view);
    }
}
