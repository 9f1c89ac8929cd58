/*
 * Binds the add-preparation-check screen: a Subject whose name fills a label, a time string, an
 * observable BindString for the remark editor, and a title passed to the included default_title
 * binding. Setters store the value, set a dirty bit and request a rebind. executeBindings takes
 * and clears the bits, updates only the views tied to set bits, then flushes the included title
 * binding. The remark object is registered in observable slot 0, so a change inside it re-marks
 * bit 0x1 through onFieldChange without a call to setRemark. The grid, add button, status bar and
 * alpha views are public fields with no bound value.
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
import com.bririzo.ecloundmome_te.model.subject.Subject;
import com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityAddPreparationCheckBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // default_title is included inside innerLayout at slot 1, and its binding is stored in
        // slot 5; slots 6 to 9 hold the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"default_title"},
                new int[]{5},
                new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.grid_view, 7);
        sViewsWithIds.put(R.id.add, 8);
        sViewsWithIds.put(R.id.alpha, 9);
    }

    public final TextView add;
    public final View alpha;
    public final GridViewInScrollView gridView;
    private final PercentRelativeLayout innerLayout;
    private final DefaultTitleBinding defaultTitle;
    private final TextView subjectName;
    private final TextView timeText;
    private final EditText remarkEdit;
    public final View statusBar;
    private final PercentRelativeLayout rootLayout;
    private Subject mSubject;
    private BindString mRemark;
    private String mTime;
    private String mTitle;

    // Dirty bits: 0x1 remark, 0x2 subject, 0x4 time, 0x8 title, 0x10 rebind all
    private long mDirtyFlags = -1;

    public ActivityAddPreparationCheckBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by remark.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.add = (TextView) bindings[8];
        this.alpha = (View) bindings[9];
        this.gridView = (GridViewInScrollView) bindings[7];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.innerLayout = (PercentRelativeLayout) bindings[1];
        // Slot 1 is the parent named in setIncludes, so its marker tag is cleared like those of
        // the bound views.
        this.innerLayout.setTag(null);
        this.defaultTitle = (DefaultTitleBinding) bindings[5];
        this.subjectName = (TextView) bindings[2];
        this.subjectName.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.remarkEdit = (EditText) bindings[4];
        this.remarkEdit.setTag(null);
        this.statusBar = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Rebind-all is 0x10 here, the bit above the four variable bits, and every mask in
            // executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        defaultTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending here.
        if (defaultTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails at the cast.
        if (53 == variableId) {
            setRemark((BindString) variable);
        } else if (65 == variableId) {
            setSubject((Subject) variable);
        } else if (71 == variableId) {
            setTime((String) variable);
        } else if (73 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubject(Subject Subject) {
        // Subject is not observed, so a renamed subject shows only after this setter runs again.
        this.mSubject = Subject;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public Subject getSubject() {
        return mSubject;
    }

    public void setTime(String Time) {
        this.mTime = Time;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public String getTime() {
        return mTime;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setRemark(BindString Remark) {
        // Moves the slot 0 listener to the new remark, so only the current object can mark bit
        // 0x1.
        updateRegistration(0, Remark);
        this.mRemark = Remark;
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
        // Slot 0 is remark; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeRemark((BindString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRemark(BindString Remark, int fieldId) {
        switch (fieldId) {
            // Field id 0 re-marks the remark bit and returns true so the base class schedules a
            // rebind; other field ids are ignored.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a change made during binding set a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Subject subject = mSubject;
        String time = mTime;
        String title = mTitle;
        BindString remark = mRemark;
        String subjectName = null;

        // For example, after setSubject the flags are 0x2, so only the 0x12 checks match: the
        // subject name is read once and written to subjectName, while title, time and remark are
        // left alone.
        if ((dirtyFlags & 0x12L) != 0) {

            if (subject != null) {
                subjectName = subject.getName();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Re-registers the current remark after a full invalidation so the listener follows
            // it.
            updateRegistration(0, remark);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.defaultTitle.setTitle(title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.subjectName.setText(subjectName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.timeText.setText(time);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            Converters.bindTextView(this.remarkEdit, remark);
        }
        // Runs the included binding's pending work now, so its title appears in this same pass.
        defaultTitle.executePendingBindings();
    }

    public static ActivityAddPreparationCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddPreparationCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddPreparationCheckBinding) DataBindingUtil.<ActivityAddPreparationCheckBinding>inflate(inflater, R.layout.activity_add_preparation_check, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddPreparationCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddPreparationCheckBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_add_preparation_check, null, false), bindingComponent);
    }

    public static ActivityAddPreparationCheckBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddPreparationCheckBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout tag throws before any slot is cast.
        if (!"layout/activity_add_preparation_check_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddPreparationCheckBinding(bindingComponent, view);
    }
}
