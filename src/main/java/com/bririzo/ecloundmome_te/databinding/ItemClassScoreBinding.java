/*
 * Binds one class-score row from a ClassScore and an isTotal flag. Each setter marks its own bit
 * (0x1 for the score, 0x2 for isTotal, and 0x4 is set by invalidateAll) and asks for a rebind.
 * executeBindings then refreshes the five texts only when the score bit or the full bit is
 * pending, and the five text colours only when the flag bit or the full bit is pending. The static
 * inflate and bind methods tie the binding to the item_class_score layout.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;

public class ItemClassScoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mRootLayout;
    private final android.widget.TextView mCourseNameView;
    private final android.widget.TextView mAverageView;
    private final android.widget.TextView mHighScoreView;
    private final android.widget.TextView mLowestScoreView;
    private final android.widget.TextView mLowestScoreTextView;
    // variables
    private com.bririzo.ecloundmome_te.model.score.ClassScore mScore;
    private boolean mIsTotal;

    public ItemClassScoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: 0 is the root layout, then 1 to 5 are the course name, average, high score and
        // the two lowest-score views, in that order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mCourseNameView = (android.widget.TextView) bindings[1];
        this.mCourseNameView.setTag(null);
        this.mAverageView = (android.widget.TextView) bindings[2];
        this.mAverageView.setTag(null);
        this.mHighScoreView = (android.widget.TextView) bindings[3];
        this.mHighScoreView.setTag(null);
        this.mLowestScoreView = (android.widget.TextView) bindings[4];
        this.mLowestScoreView.setTag(null);
        this.mLowestScoreTextView = (android.widget.TextView) bindings[5];
        this.mLowestScoreTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is part of both the 0x5 and 0x6 masks, so the first pass sets texts and
            // colours before any setter is called.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR ids: 57 = score, 36 = isTotal
        if (57 == variableId) {
            setScore((com.bririzo.ecloundmome_te.model.score.ClassScore) variable);
        } else if (36 == variableId) {
            // The Object is cast to Boolean and then unboxed into setIsTotal(boolean), so a null
            // value for this id throws NullPointerException.
            setIsTotal((Boolean) variable);
        } else {
            // Unknown ids are refused with false so the caller can tell nothing was set.
            variableSet = false;
        }
        return variableSet;
    }

    public void setScore(com.bririzo.ecloundmome_te.model.score.ClassScore Score) {
        this.mScore = Score;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.bririzo.ecloundmome_te.model.score.ClassScore getScore() {
        return mScore;
    }

    /**
     * Takes a primitive, so the flag is never null and stays false until it is set.
     */
    public void setIsTotal(boolean IsTotal) {
        this.mIsTotal = IsTotal;
        synchronized (this) {
            // Bit 0x2 is only part of the 0x6 colour masks, so toggling the flag leaves the texts
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public boolean getIsTotal() {
        return mIsTotal;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock makes bits set during this pass wait for the
            // next one instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double scoreAverage = 0;
        double scoreGetLowestScore = 0;
        int isTotalAndroidColor36A3F7AndroidRColorBlack = 0;
        java.lang.String scoreGetCourseName = null;
        java.lang.String scoreGetHighScore = null;
        java.lang.String stringFormatScoreGetLowestScore = null;
        java.lang.String stringValueOfScoreAverage = null;
        com.bririzo.ecloundmome_te.model.score.ClassScore score = mScore;
        // Both variables are read once, so the texts and colours come from the same snapshot.
        boolean isTotal = mIsTotal;

        // Runs for a new score (0x1) or a full rebind (0x4), so the texts do not depend on the
        // flag.
        if ((dirtyFlags & 0x5L) != 0) {


                // If score is null, the average and lowest score stay 0 and the course name and
                // high score stay null.
                if (score != null) {
                    // read score.average
                    scoreAverage = score.getAverage();
                    // read score.lowestScore
                    scoreGetLowestScore = score.getLowestScore();
                    // read score.highScore
                    scoreGetHighScore = score.getHighScore();
                    // read score.courseName
                    scoreGetCourseName = score.getCourseName();
                }


                // read String.valueOf(score.average)
                stringValueOfScoreAverage = String.valueOf(scoreAverage);


                // read StringUtils.formatDouble(score.lowestScore)
                stringFormatScoreGetLowestScore = StringUtils.formatDouble(scoreGetLowestScore);
        }
        // Only the flag bit or the full bit recomputes the colour, and the lookup goes through the
        // root view's Resources.
        if ((dirtyFlags & 0x6L) != 0) {



                // read isTotal ? R.color.color_36A3F7 : android.R.color.black
                isTotalAndroidColor36A3F7AndroidRColorBlack = isTotal ? getRoot().getResources().getColor(R.color.color_36A3F7) : getRoot().getResources().getColor(android.R.color.black);
        }
        // Example: setScore alone leaves dirtyFlags at 0x1, so 0x1 & 0x5 is nonzero and the texts
        // update, while 0x1 & 0x6 is 0 and the colours keep their previous values.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mCourseNameView.setText(scoreGetCourseName);
            // String.valueOf on a double always shows a decimal part: 85.5 gives "85.5", 90 gives
            // "90.0", and a null score gives "0.0".
            this.mAverageView.setText(stringValueOfScoreAverage);
            this.mHighScoreView.setText(scoreGetHighScore);
            // Both lowest-score views receive the same string from formatDouble.
            this.mLowestScoreView.setText(stringFormatScoreGetLowestScore);
            this.mLowestScoreTextView.setText(stringFormatScoreGetLowestScore);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Total rows use R.color.color_36A3F7 on all five texts and other rows use android
            // black, so every view in a row shares one colour.
            this.mCourseNameView.setTextColor(isTotalAndroidColor36A3F7AndroidRColorBlack);
            this.mAverageView.setTextColor(isTotalAndroidColor36A3F7AndroidRColorBlack);
            this.mHighScoreView.setTextColor(isTotalAndroidColor36A3F7AndroidRColorBlack);
            this.mLowestScoreView.setTextColor(isTotalAndroidColor36A3F7AndroidRColorBlack);
            this.mLowestScoreTextView.setTextColor(isTotalAndroidColor36A3F7AndroidRColorBlack);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemClassScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemClassScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent, which supplies layout params, and attachToRoot decides
        // whether the view is also added to it.
        return DataBindingUtil.<ItemClassScoreBinding>inflate(inflater, R.layout.item_class_score, root, attachToRoot, bindingComponent);
    }

    public static ItemClassScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemClassScoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the new root directly.
        return bind(inflater.inflate(R.layout.item_class_score, null, false), bindingComponent);
    }

    public static ItemClassScoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemClassScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_class_score carries this tag; any other view, including one with a
        // null tag, fails with a RuntimeException.
        if (!"layout/item_class_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassScoreBinding(bindingComponent, view);
    }

}
