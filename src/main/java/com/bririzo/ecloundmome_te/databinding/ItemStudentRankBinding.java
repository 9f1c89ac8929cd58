/*
 * Renders one StudentScore inside a rank row: the exam name, plus the visibility of a curve view,
 * the exam text and a flag image. The factories inflate or accept a tagged view and construct the
 * binding, which maps six views, four of them tied to expressions. setScore or setVariable stores
 * the score, sets dirty bit 0x1 and requests a rebind. executeBindings snapshots the flags under
 * the lock and, in its local copy, adds branch bits (0x4 to 0x20) that record which side of each
 * condition was taken. Those bits decide whether the rank is read and whether the three views are
 * shown or hidden.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.score.StudentScore;
import com.bririzo.ecloundmome_te.view.custom.CurveBackView;
import com.bririzo.ecloundmome_te.view.custom.LineBackView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ItemStudentRankBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * These views carry only an id, without binding expressions, so this table tells mapBindings
     * which slot to put them in: layout in slot 4 and line in slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.line, 5);
    }
    /**
     * The public fields give callers direct access to views that executeBindings does not fully
     * drive; layout and line are never touched in this class.
     */
    public final CurveBackView curve;
    public final TextView exam;
    public final ImageView flag;
    private final PercentRelativeLayout rootLayout;
    public final RelativeLayout layout;
    public final LineBackView line;
    private StudentScore mScore;

    public ItemStudentRankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: slot 0 is the root PercentRelativeLayout, slots 1 to 3 are the bound views,
        // and slots 4 and 5 come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.curve = (CurveBackView) bindings[1];
        // Only the expression-bound views have their binding tag cleared; the id-only views keep
        // the tags given to them in the layout.
        this.curve.setTag(null);
        this.exam = (TextView) bindings[2];
        this.exam.setTag(null);
        this.flag = (ImageView) bindings[3];
        this.flag.setTag(null);
        this.layout = (RelativeLayout) bindings[4];
        this.line = (LineBackView) bindings[5];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        setRootTag(root);
        // Marking everything dirty here forces an initial pass that hides the rank views, because
        // the score is still null.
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
            // Id 57 is the only variable accepted, and the value must be a StudentScore; any other
            // id returns false.
            case 57 :
                setScore((StudentScore) variable);
                return true;
        }
        return variableSet;
    }

    public void setScore(StudentScore Score) {
        this.mScore = Score;
        synchronized(this) {
            // Bit 0x1 flags a new score, ORed so that an outstanding invalidate-all stays in
            // place.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public StudentScore getScore() {
        return mScore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The atomic copy-and-clear means a score set during this pass marks the flags again and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririzo.ecloundmome_te.model.score.StudentScore score = mScore;
        boolean scoreNull = false;
        boolean scoreRankPointInt0 = false;
        java.lang.String exam = null;
        boolean examBoolean = false;
        int visibilityScoreNullInt8Int0 = 0;
        int scoreRank = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // read score == null
                scoreNull = (score) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(scoreNull) {
                        // The branch bits exist only in the local copy: 0x20 means the score is
                        // null and 0x10 means it is present, so the rank is read only in the
                        // second case.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if (score != null) {
                    // read score.examName
                    exam = score.getExamName();
                }
        }
        // With a null score, 0x10 is never set, so scoreRank stays 0 and the score's getRank is
        // never called.
        if ((dirtyFlags & 0x10L) != 0) {
                if (score != null) {
                    // read score.rank
                    scoreRank = score.getRank();
                }
                // read score.rank <= 0
                scoreRankPointInt0 = (scoreRank) <= (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // the rank views are hidden without a score or without a positive rank
                examBoolean = scoreNull ? true : (scoreRankPointInt0);
            if((dirtyFlags & 0x3L) != 0) {
                if(examBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Worked cases: a null score gives GONE; a score with rank 0 or below gives GONE;
                // a score with rank 3 has 3 <= 0 false, so the views are VISIBLE.
                visibilityScoreNullInt8Int0 = examBoolean ? View.GONE : View.VISIBLE;
        }

        // The exam text is set even when hidden, so with rank 0 the TextView still holds the exam
        // name while GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.curve.setVisibility(visibilityScoreNullInt8Int0);
            this.exam.setText(exam);
            this.exam.setVisibility(visibilityScoreNullInt8Int0);
            this.flag.setVisibility(visibilityScoreNullInt8Int0);
        }
    }

    public static ItemStudentRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemStudentRankBinding) DataBindingUtil.inflate(inflater, R.layout.item_student_rank, root,
                attachToRoot, bindingComponent);
    }

    public static ItemStudentRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentRankBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The parentless inflate goes through bind so the root tag is verified before
        // construction.
        return bind(inflater.inflate(R.layout.item_student_rank, null, false), bindingComponent);
    }

    public static ItemStudentRankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentRankBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from any other layout, or without a tag, make this throw a RuntimeException
        // instead of mapping the wrong views.
        if (!"layout/item_student_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStudentRankBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): score
        flag 1 (0x2L): null
        flag 2 (0x4L): score == null ? true : score.rank <= 0 is false
        flag 3 (0x8L): score == null ? true : score.rank <= 0 is true
        flag 4 (0x10L): score == null is false
        flag 5 (0x20L): score == null is true
        flag mapping end*/
}
