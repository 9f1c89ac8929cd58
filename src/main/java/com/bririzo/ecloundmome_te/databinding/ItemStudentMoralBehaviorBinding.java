/*
 * Fills one behaviour record's row from a StudentMoralInfo: the time, the teacher name taken from
 * its nested Moral, a formatted score and the behaviour names, each in its own TextView. The
 * factories inflate or adopt a view whose root is the LinearLayout, then construct the binding,
 * which maps the five views and invalidates itself. setInfo or setVariable stores the object,
 * marks bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags under the
 * lock, reads every value from the info with null checks, and writes all four texts in one step.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.inspection.Moral;
import com.bririzo.ecloundmome_te.view.ui.student.studentDetail.StudentMoralInfo;

public class ItemStudentMoralBehaviorBinding extends ViewDataBinding {
    
    /**
     * Neither included layouts nor id-only views are present, so both lookup tables stay null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout moralLayout;
    private final TextView timeText;
    private final TextView teacherText;
    private final TextView scoreText;
    private final TextView behaviorText;
    private StudentMoralInfo mInfo;

    public ItemStudentMoralBehaviorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five bound views are expected: slot 0 is the root LinearLayout and slots 1 to 4 are the
        // four TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.moralLayout = (LinearLayout) bindings[0];
        this.timeText = (TextView) bindings[1];
        // Clearing each child's tag removes the binding marker that mapBindings searched for,
        // leaving the tags free for other uses; the root keeps its tag through setRootTag.
        this.timeText.setTag(null);
        this.teacherText = (TextView) bindings[2];
        this.teacherText.setTag(null);
        this.scoreText = (TextView) bindings[3];
        this.scoreText.setTag(null);
        this.behaviorText = (TextView) bindings[4];
        this.behaviorText.setTag(null);
        setRootTag(root);
        // The initial invalidate ensures the row is written once even if setInfo is never called;
        // in that case it shows empty texts and a score formatted from 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        switch (variableId) {
            // Only id 30 is handled, and the value must be a StudentMoralInfo or the cast throws;
            // other ids return false.
            case 30 :
                setInfo((StudentMoralInfo) variable);
                return true;
        }
        return variableSet;
    }

    public void setInfo(StudentMoralInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 marks the info as replaced and is ORed so that a pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public StudentMoralInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock, so a setInfo that runs during
        // this pass sets a new bit and is picked up by the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentMoralInfo moralInfo = mInfo;
        Moral infoGetMoral = null;
        java.lang.String scoreFormatText = null;
        java.lang.String infoTime = null;
        java.lang.String infoBehaviorNames = null;
        java.lang.String infoGetMoralTeacherName = null;
        // infoTotal defaults to 0, so a null info still produces a score string formatted with 0,
        // while the other three texts become null.
        int infoTotal = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (moralInfo != null) {
                    // read info.moral
                    infoGetMoral = moralInfo.getMoral();
                    // read info.time
                    infoTime = moralInfo.getTime();
                    // read info.total
                    infoTotal = moralInfo.getTotal();
                    // read info.behaviorNames
                    infoBehaviorNames = moralInfo.getBehaviorNames();
                }
                // The teacher name needs a second null check because the info may exist while its
                // Moral is null; then the teacher text is simply null.
                if (infoGetMoral != null) {
                    // read info.moral.teacherName
                    infoGetMoralTeacherName = infoGetMoral.getTeacherName();
                }
                // The score text is built from the score_format string resource with the total as
                // its format argument, for example a total of 5 formatted into that pattern.
                scoreFormatText = getRoot().getResources().getString(R.string.score_format, infoTotal);
        }
        // All four views are written together under the same 0x3 mask, so they always reflect one
        // consistent snapshot of the info.
        if ((dirtyFlags & 0x3L) != 0) {
            this.timeText.setText(infoTime);
            this.teacherText.setText(infoGetMoralTeacherName);
            this.scoreText.setText(scoreFormatText);
            this.behaviorText.setText(infoBehaviorNames);
        }
    }

    public static ItemStudentMoralBehaviorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentMoralBehaviorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemStudentMoralBehaviorBinding) DataBindingUtil.inflate(inflater, R.layout.item_student_moral_behavior,
                root, attachToRoot, bindingComponent);
    }

    public static ItemStudentMoralBehaviorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentMoralBehaviorBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflating without a parent and routing through bind keeps the tag check on this path
        // too.
        return bind(inflater.inflate(R.layout.item_student_moral_behavior, null, false), bindingComponent);
    }

    public static ItemStudentMoralBehaviorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentMoralBehaviorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/item_student_moral_behavior_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStudentMoralBehaviorBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flag mapping end*/
}
