/*
 * Binds the lecture-judging screen. It maps the views of the inflated layout into fields, stores
 * five data variables through setters, and copies them into those views. Each setter sets one bit
 * in mDirtyFlags and calls requestRebind. executeBindings later takes a snapshot of those bits,
 * clears them, and updates only the views whose mask overlaps the snapshot. The remark object is
 * observed through listener slot 0, so a change inside it marks the view dirty without any setter
 * call. The included title binding is invalidated, checked for pending work and executed together
 * with this one.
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
import com.bririzo.ecloundmome_te.model.section.Lecture;
import com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityJudgeLectureBinding extends ViewDataBinding {
    /**
     * Sized to 13 so it matches the 13 binding slots that mapBindings fills in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ListViewInScrollView listView;
    public final ListViewInScrollView listViewResult;
    private final DefaultTitleBinding titleLayout;
    private final PercentLinearLayout rootLayout;
    private final TextView timeText;
    private final TextView roomNameText;
    private final TextView teacherNameText;
    private final TextView auditPersonText;
    private final PercentLinearLayout auditLayout;
    private final EditText remarkEdit;
    private final PercentLinearLayout commentedLayout;
    private final TextView commentText;
    public final View statusBar;

    // variables
    private Lecture mLecture;
    private boolean mIsAudit;
    private boolean mIsCommented;
    private String mTitle;
    private BindString mRemark;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll replaces the
     * value. Bits: 0x1 remark, 0x2 lecture, 0x4 isAudit, 0x10 isCommented, 0x20 title, 0x40 full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        // The root (slot 0) includes default_title, whose binding lands in slot 9.
        sIncludes.setIncludes(0,
                new String[]{"default_title"},
                new int[]{9},
                new int[]{R.layout.default_title});
        // These views have ids but no bound expressions; they fill slots 10 to 12 and are only
        // exposed, never updated here.
        sViewsWithIds.put(R.id.status_bar, 10);
        sViewsWithIds.put(R.id.list_view, 11);
        sViewsWithIds.put(R.id.list_view_result, 12);
    }

    public ActivityJudgeLectureBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable listener slot, which is the one setRemark registers on the
        // BindString.
        super(bindingComponent, root, 1);
        // Slots 1 to 8 are the tagged views that receive data, slot 0 is the root, 9 is the
        // included title and 10 to 12 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.listView = (ListViewInScrollView) bindings[11];
        this.listViewResult = (ListViewInScrollView) bindings[12];
        this.titleLayout = (DefaultTitleBinding) bindings[9];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.timeText = (TextView) bindings[1];
        // Clears the binding tag that mapBindings used to locate the view, so the tag is not found
        // again later.
        this.timeText.setTag(null);
        this.roomNameText = (TextView) bindings[2];
        this.roomNameText.setTag(null);
        this.teacherNameText = (TextView) bindings[3];
        this.teacherNameText.setTag(null);
        this.auditPersonText = (TextView) bindings[4];
        this.auditPersonText.setTag(null);
        this.auditLayout = (PercentLinearLayout) bindings[5];
        this.auditLayout.setTag(null);
        this.remarkEdit = (EditText) bindings[6];
        this.remarkEdit.setTag(null);
        this.commentedLayout = (PercentLinearLayout) bindings[7];
        this.commentedLayout.setTag(null);
        this.commentText = (TextView) bindings[8];
        this.commentText.setTag(null);
        this.statusBar = (View) bindings[10];
        setRootTag(root);
        // Forces a first full pass so the views show the initial variable values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the single full-refresh bit 0x40 is inside every mask in
            // executeBindings, so every view is rewritten.
            mDirtyFlags = 0x40L;
        }
        // The included title has its own dirty state, so it must be invalidated separately to be
        // refreshed too.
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
        // Reports pending work while the included title still has unapplied changes, even if this
        // binding has none.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // This id is accepted and reports true, but nothing is stored.
            case 35:
                // isOwner is not used by this layout
                break;
            case 38:
                setLecture((Lecture) variable);
                break;
            case 31:
                setIsAudit((Boolean) variable);
                break;
            case 33:
                setIsCommented((Boolean) variable);
                break;
            case 73:
                setTitle((String) variable);
                break;
            case 53:
                setRemark((BindString) variable);
                break;
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setIsOwner(boolean isOwner) {
        // not used, ignore
    }

    public boolean getIsOwner() {
        return false;
    }
    public void setLecture(Lecture lecture) {
        this.mLecture = lecture;
        synchronized (this) {
            // Only views whose mask includes 0x2 are rewritten on the next pass, namely the five
            // lecture text fields.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public Lecture getLecture() {
        return mLecture;
    }
    public void setIsAudit(boolean isAudit) {
        this.mIsAudit = isAudit;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public boolean getIsAudit() {
        return mIsAudit;
    }
    public void setIsCommented(boolean isCommented) {
        this.mIsCommented = isCommented;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public boolean getIsCommented() {
        return mIsCommented;
    }
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setRemark(BindString remark) {
        // Moves the listener in slot 0 to the new remark, so later changes inside it reach
        // onFieldChange.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object, so any other slot is ignored.
                return onChangeRemark((BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(BindString Remark, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the remark dirty and returns true to request a rebind. Other
            // field ids return false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the flags under the lock. A setter that runs during this
            // pass sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentedVisibility = 0;
        String lectureTimeText = null;
        String lectureAuditPersonName = null;
        String lectureComment = null;
        int auditVisibility = 0;
        boolean notAudit = false;
        Lecture lecture = mLecture;
        boolean isAudit = mIsAudit;
        String lectureRoomName = null;
        boolean isCommented = mIsCommented;
        String title = mTitle;
        String lectureTeacherName = null;
        BindString remark = mRemark;

        // Runs on a lecture change or a full refresh. With a null lecture, all five strings stay
        // null and the text views are set to null.
        if ((dirtyFlags & 0x42L) != 0 && lecture != null) {
            // read lecture.timeText
            lectureTimeText = lecture.getTimeText();
            // read lecture.auditPersonName
            lectureAuditPersonName = lecture.getAuditPersonName();
            // read lecture.comment
            lectureComment = lecture.getComment();
            // read lecture.roomName
            lectureRoomName = lecture.getRoomName();
            // read lecture.lectureTeacherName
            lectureTeacherName = lecture.getLectureTeacherName();
        }
        // Bits 0x80 and above are written only to this local copy; mDirtyFlags never holds them,
        // so they vanish after this pass.
        if ((dirtyFlags & 0x54L) != 0) {
            // read !isAudit
            notAudit = !isAudit;
            if ((dirtyFlags & 0x54L) != 0) {
                if (notAudit) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Example: isCommented true gives VISIBLE and false gives GONE, applied to commentedLayout
        // further down.
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (isCommented) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read isCommented ? View.VISIBLE : View.GONE
            commentedVisibility = isCommented ? View.VISIBLE : View.GONE;
        }
        // Registers the listener again on a remark or full refresh, so the observed object matches
        // mRemark.
        if ((dirtyFlags & 0x41L) != 0) {
            // read remark
            updateRegistration(0, remark);
        }
        if ((dirtyFlags & 0x800L) != 0 && (dirtyFlags & 0x50L) != 0) {
            if (isCommented) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        if ((dirtyFlags & 0x54L) != 0) {
            // the audit section is hidden when not auditing or once a comment exists
            boolean hideAudit = notAudit || isCommented;
            if ((dirtyFlags & 0x54L) != 0) {
                if (hideAudit) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Example: isAudit true and isCommented false gives VISIBLE. Any comment, or isAudit
            // false, gives GONE.
            auditVisibility = hideAudit ? View.GONE : View.VISIBLE;
        }
        // The title is passed to the included binding, which applies it during its own
        // executePendingBindings below.
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // All five lecture strings are written together, so a single lecture change refreshes them
        // all.
        if ((dirtyFlags & 0x42L) != 0) {
            this.timeText.setText(lectureTimeText);
            this.roomNameText.setText(lectureRoomName);
            this.teacherNameText.setText(lectureTeacherName);
            this.auditPersonText.setText(lectureAuditPersonName);
            this.commentText.setText(lectureComment);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.auditLayout.setVisibility(auditVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The remark is handed to the library binder for the EditText on a remark change or a
            // full refresh.
            Converters.bindTextView(this.remarkEdit, remark);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.commentedLayout.setVisibility(commentedVisibility);
        }
        // Runs the included title's pending work in every pass, after its title was set above.
        titleLayout.executePendingBindings();
    }

    public static ActivityJudgeLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityJudgeLectureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityJudgeLectureBinding) DataBindingUtil.inflate(inflater, R.layout.activity_judge_lecture, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityJudgeLectureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityJudgeLectureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout root is not attached; bind then checks its tag.
        return bind(inflater.inflate(R.layout.activity_judge_lecture, null, false), bindingComponent);
    }

    public static ActivityJudgeLectureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityJudgeLectureBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root view of activity_judge_lecture carries this tag. Any other view throws
        // before construction.
        if (!"layout/activity_judge_lecture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJudgeLectureBinding(bindingComponent, view);
    }
}
