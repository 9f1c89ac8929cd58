/*
 * Binds one row of a student's score detail to a StudentScore and an isTotal flag. Each setter
 * stores its value, marks a dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits and pushes only the affected values into the views. Score fields fill four text
 * views, and the class fluctuation drives a container's visibility, an up or down arrow drawable
 * and a text showing the fluctuation's absolute value. The isTotal flag picks one text color
 * shared by the five text views, and the static bind methods check the root view's tag before
 * wrapping it.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.score.StudentScore;

public class ItemStudentScoreDetailBinding extends ViewDataBinding {
    /**
     * Both are null: there are no included layouts and no extra id lookups, so mapBindings has
     * only the layout's own bound views to place in its array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    /**
     * Views 1 to 4 and 7 receive text and the isTotal color, view 5 only a visibility, and view 6
     * only a drawable.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final LinearLayout mboundView5;
    private final ImageView mboundView6;
    private final TextView mboundView7;
    // variables
    private StudentScore mScore;
    /**
     * Both bound variables start at Java defaults (null and false), and the first executeBindings
     * uses those values unless a setter runs before it.
     */
    private boolean mIsTotal;

    public ItemStudentScoreDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 passed up means no observable fields are tracked, which is why onFieldChange below
        // simply returns false.
        super(bindingComponent, root, 0);
        // Fills an array of 8 slots indexed 0 to 7, one per bound view, and each slot is cast
        // below to the type the layout holds at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        // Clears each child's tag once it has been mapped; the root keeps its own tag through
        // setRootTag instead.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the defaults or whatever the setters
        // store before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything. It replaces the all-ones start value, and the
                // setters add bits 0x1 (score) and 0x2 (isTotal).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one from invalidateAll, counts as work still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two ids route to setScore and setIsTotal. An unknown id leaves the binding untouched and
        // returns false, so the caller knows the variable was not consumed.
        switch(variableId) {
        case 57 :
            setScore((StudentScore) variable);
            break;
        case 36 :
            // The cast unboxes the Boolean, so passing null here throws NullPointerException
            // instead of clearing the flag.
            setIsTotal((Boolean) variable);
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference first, then sets bit 0x1 under the lock. requestRebind defers the view
     * updates to executeBindings.
     */
    public void setScore(StudentScore Score) {
        this.mScore = Score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public StudentScore getScore() {
        return mScore;
    }
    /**
     * Sets bit 0x2, which only the text-color step in executeBindings reacts to.
     */
    public void setIsTotal(boolean IsTotal) {
        this.mIsTotal = IsTotal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public boolean getIsTotal() {
        return mIsTotal;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during this bind
        // therefore sets a fresh bit, and the next pass picks it up instead of it being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scoreClassFluctuationScoreCourseName = null;
        int scoreRankScoreClassFluctuationDouble0Double00 = 0;
        double scoreAverageDouble00 = 0;
        java.lang.String scoreScore = null;
        com.bririzo.ecloundmome_te.model.score.StudentScore Score = mScore;
        java.lang.String scoreAverageDouble00JavaLangString = null;
        java.lang.String scoreRankScoreClassFluctuationDouble0Double00JavaLangString = null;
        int scoreClassFluctuation = 0;
        Drawable scoreClassFluctuationGetDrawableFromResourceRootRDrawableUpRed = null;
        java.lang.String scoreClassFluctuationScoreClassFluctuationDouble0Double00JavaLangString = null;
        int scoreClassFluctuationVisibility = 0;
        boolean IsTotal = mIsTotal;
        boolean scoreClassFluctuationDouble0Double0 = false;

        // Mask 0x5 means the score changed (0x1) or a full rebind is due (0x4); a change to
        // isTotal alone skips all score reads.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null score every value keeps its default: course name and score stay
                // null, average 0 becomes "0.0", rank becomes "0", and fluctuation 0 hides the
                // container.
                if (Score != null) {
                    // read score.average
                    scoreAverageDouble00 = Score.getAverage();
                    // read score.score
                    scoreScore = Score.getScore();
                    // read score.rank
                    scoreRankScoreClassFluctuationDouble0Double00 = Score.getRank();
                    // read score.classFluctuation
                    scoreClassFluctuation = Score.getClassFluctuation();
                    // read score.courseName
                    scoreClassFluctuationScoreCourseName = Score.getCourseName();
                }


                        // read (String.valueOf(score.average))
                        scoreAverageDouble00JavaLangString = java.lang.String.valueOf(scoreAverageDouble00);


                        // read (String.valueOf(score.rank))
                        scoreRankScoreClassFluctuationDouble0Double00JavaLangString = java.lang.String.valueOf(scoreRankScoreClassFluctuationDouble0Double00);
                    // read score.classFluctuation == 0
                    scoreClassFluctuationDouble0Double0 = (scoreClassFluctuation) == (0);
                    // Equality with 0 decides the visibility below. A value of 0 gives INVISIBLE,
                    // so the container still takes its layout space; any other value gives
                    // VISIBLE.
                    if((dirtyFlags & 0x5L) != 0) {
                        if(scoreClassFluctuationDouble0Double0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read score.classFluctuation > 0
                        boolean scoreClassFluctuationScoreClassFluctuationDouble0Double00 = (scoreClassFluctuation) > (0);
                        // Only a value above 0 selects up_red, while 0 and negatives both get
                        // down_green. The text shows Math.abs, so -3 shows "3" beside down_green
                        // and 5 shows "5" beside up_red.
                        if((dirtyFlags & 0x5L) != 0) {
                            if(scoreClassFluctuationScoreClassFluctuationDouble0Double00) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read score.classFluctuation == 0 ? View.INVISIBLE : View.VISIBLE
                        scoreClassFluctuationVisibility = scoreClassFluctuationDouble0Double0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                        // read (String.valueOf(Math.abs(score.classFluctuation)))
                        scoreClassFluctuationScoreClassFluctuationDouble0Double00JavaLangString = java.lang.String.valueOf(java.lang.Math.abs(scoreClassFluctuation));


                        // read score.classFluctuation > 0 ? @drawable/up_red : @drawable/down_green
                        scoreClassFluctuationGetDrawableFromResourceRootRDrawableUpRed = scoreClassFluctuationScoreClassFluctuationDouble0Double00
                                ? DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.up_red)
                                : DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.down_green);




        }
        int isTotalTextColor = 0;
        // Mask 0x6 means isTotal changed (0x2) or a full rebind is due (0x4); the color is looked
        // up in the root view's resources on each such pass.
        if ((dirtyFlags & 0x6L) != 0) {




                        // read isTotal ? @color/color_36A3F7 : @android:color/black
                        isTotalTextColor = IsTotal ? getRoot().getResources().getColor(R.color.color_36A3F7) : getRoot().getResources().getColor(android.R.color.black);

                if(IsTotal) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

        }
        // Pushes the score values only when they were recomputed above, so an isTotal-only change
        // leaves the texts, visibility and drawable as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setText(scoreClassFluctuationScoreCourseName);
            this.mboundView2.setText(scoreScore);
            this.mboundView3.setText(scoreAverageDouble00JavaLangString);
            this.mboundView4.setText(scoreRankScoreClassFluctuationDouble0Double00JavaLangString);
            this.mboundView5.setVisibility(scoreClassFluctuationVisibility);
            // Goes through the binding adapter rather than calling the view directly; the drawable
            // was loaded from the root view's resources.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, scoreClassFluctuationGetDrawableFromResourceRootRDrawableUpRed);
            this.mboundView7.setText(scoreClassFluctuationScoreClassFluctuationDouble0Double00JavaLangString);
        }
        // The color reaches views 1 to 4 and 7 only. true gives color_36A3F7 and false gives
        // black, while the container at 5 and the image at 6 are left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setTextColor(isTotalTextColor);
            this.mboundView2.setTextColor(isTotalTextColor);
            this.mboundView3.setTextColor(isTotalTextColor);
            this.mboundView4.setTextColor(isTotalTextColor);
            this.mboundView7.setTextColor(isTotalTextColor);
        }
    }

    /**
     * Overloads without a component use the default DataBindingComponent. Those taking a parent
     * pass it and the attach flag to DataBindingUtil.
     */
    public static ItemStudentScoreDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentScoreDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemStudentScoreDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_student_score_detail,
                root, attachToRoot, bindingComponent);
    }

    public static ItemStudentScoreDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, then validates and wraps the view through
     * bind.
     */
    public static ItemStudentScoreDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_student_score_detail, null, false), bindingComponent);
    }

    public static ItemStudentScoreDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentScoreDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, such as a view from
        // another layout, with a RuntimeException naming the tag it found.
        if (!"layout/item_student_score_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStudentScoreDetailBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
