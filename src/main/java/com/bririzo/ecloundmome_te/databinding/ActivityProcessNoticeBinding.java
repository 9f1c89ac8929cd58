/*
 * Binds a NoticeEvent, an observable remark and a title string onto the process-notice layout.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits to decide which views to refresh. Event fields are formatted
 * through string resources into the text views, the remark goes into the getBackReason edit box,
 * and the title is passed to the included DefaultTitleBinding. The static inflate and bind
 * factories create instances.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.electron.NoticeEvent;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityProcessNoticeBinding extends ViewDataBinding {

    /**
     * Describes the one included layout (default_title) placed at binding slot 9 under the root at
     * slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag; only status_bar, mapped to slot 10.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    public final EditText getBackReason;
    public final View statusBar;
    private final PercentLinearLayout rootLayout;
    public final DefaultTitleBinding titleLayout;
    private final TextView processText;
    private final TextView fromText;
    private final TextView startTimeText;
    private final TextView toText;
    private final TextView statusText;
    private final TextView titleText;
    private final TextView descText;
    // variables
    private NoticeEvent mEvent;
    private BindString mRemark;
    private String mTitle;
    // runtime; bits: 0x1 remark, 0x2 event, 0x4 title, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityProcessNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 1 is the number of observable local fields; remark is the only one and uses
        // slot 0.
        super(bindingComponent, root, 1);
        // Collects 11 views into slots: 0 is the root, 1 to 8 are tagged views, 9 is the included
        // title binding and 10 is the status bar.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.getBackReason = (EditText) bindings[8];
        // Clearing the binding tag leaves the view's tag free for other uses once it has been
        // located.
        this.getBackReason.setTag(null);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.processText = (TextView) bindings[1];
        this.processText.setTag(null);
        this.fromText = (TextView) bindings[2];
        this.fromText.setTag(null);
        this.startTimeText = (TextView) bindings[3];
        this.startTimeText.setTag(null);
        this.toText = (TextView) bindings[4];
        this.toText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.descText = (TextView) bindings[7];
        this.descText.setTag(null);
        this.statusBar = (View) bindings[10];
        this.titleLayout = (DefaultTitleBinding) bindings[9];
        setRootTag(root);
        // Forces a first full bind, so every view is set even when no variable has been assigned
        // yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the 0x8 bit alone makes every mask in
            // executeBindings match.
            mDirtyFlags = 0x8L;
        }
        // The included title binding has its own dirty state, so it must be invalidated
        // separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child binding also counts, since executeBindings flushes it too.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids 21, 53 and 73 select event, remark and title; an unknown id returns false so the
        // caller can try elsewhere.
        if (21 == variableId) {
            setEvent((NoticeEvent) variable);
        } else if (53 == variableId) {
            setRemark((BindString) variable);
        } else if (73 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(NoticeEvent event) {
        this.mEvent = event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public NoticeEvent getEvent() {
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
        // Re-registering before storing moves the change listener from the previous remark to the
        // new one.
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
     * Called when a registered observable changes; slot 0 is the remark, and returning true
     * requests a rebind.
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
            // Field id 0 means the whole object changed, which marks only the remark bit dirty.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setter that runs during binding sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticeEvent event = mEvent;
        java.lang.String eventStatus = null;
        java.lang.String eventTitle = null;
        java.lang.String eventDesc = null;
        java.lang.String eventName = null;
        java.lang.String eventReviewer = null;
        java.lang.String eventCommitTime = null;
        java.lang.String processNotice = null;
        java.lang.String eventFrom = null;
        java.lang.String eventTo = null;
        java.lang.String eventStartTime = null;
        java.lang.String mTitle = this.mTitle;
        BindString remark = this.mRemark;

        // Mask 0xa matches an event change or a full invalidate; for example, after only setTitle
        // the flags are 0x4, this test fails and the event texts stay as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null event every field stays null, but the formatted strings below are still
            // built and the views are still set.
            if (event != null) {
                eventStatus = event.getStatus();
                eventTitle = event.getTitle();
                eventDesc = event.getDesc();
                eventName = event.getName();
                eventReviewer = event.getReviewer();
                eventCommitTime = event.getStringCommitTime();
            }

            processNotice = getRoot().getResources().getString(R.string.event_process, eventStatus);
            eventFrom = getRoot().getResources().getString(R.string.from, eventName);
            eventTo = getRoot().getResources().getString(R.string.to, eventReviewer);
            eventStartTime = getRoot().getResources().getString(R.string.start_time, eventCommitTime);
        }
        // On a full invalidate (0x8) the remark is registered again, which also covers a remark
        // assigned before any listener existed.
        if ((dirtyFlags & 0x9L) != 0) {
            updateRegistration(0, remark);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Converters.bindTextView writes the remark into the edit box.
            Converters.bindTextView(this.getBackReason, remark);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.processText.setText(processNotice);
            this.fromText.setText(eventFrom);
            this.startTimeText.setText(eventStartTime);
            this.toText.setText(eventTo);
            this.statusText.setText(eventStatus);
            this.titleText.setText(eventTitle);
            this.descText.setText(eventDesc);
        }
        // Mask 0xc matches a title change or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleLayout.setTitle(mTitle);
        }
        // Flushes the child's own bindings in the same pass, so the title updates together with
        // this layout.
        titleLayout.executePendingBindings();
    }

    public static ActivityProcessNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProcessNoticeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_process_notice, root, attachToRoot, bindingComponent);
    }

    public static ActivityProcessNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessNoticeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_process_notice, null, false), bindingComponent);
    }

    public static ActivityProcessNoticeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProcessNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_process_notice carries this tag; any other view
        // throws.
        if (!"layout/activity_process_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProcessNoticeBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{9}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 10);
    }
}
