/*
 * Binds one moral-inspection row from a single MoralInfo variable to nine views: eight text views
 * and one student container. The top view and the grid view are exposed as public fields with no
 * values bound to them. Setting the variable marks bit 0x1 and asks for a rebind. executeBindings
 * reads every value from the MoralInfo and its nested Moral in one pass, and writes all of them
 * whenever the variable bit or the full-rebind bit is pending. The static inflate and bind methods
 * tie the binding to the item_class_moral layout.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;

public class ItemClassMoralBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression: mapBindings puts top in slot 10 and
     * grid_view in slot 11, after the 10 slots used by the root and the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top, 10);
        sViewsWithIds.put(R.id.grid_view, 11);
    }

    // views
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView gridView;
    private final android.widget.LinearLayout mRootLayout;
    private final android.widget.TextView mNameView;
    private final android.widget.TextView mTimeView;
    private final android.widget.TextView mTypeView;
    private final android.widget.TextView mStudentNamesView;
    private final com.zhy.android.percent.support.PercentLinearLayout mStudentContainer;
    private final android.widget.TextView mClassesView;
    private final android.widget.TextView mTotalTextView;
    private final android.widget.TextView mBehaviorView;
    private final android.widget.TextView mTeacherView;
    public final android.view.View top;
    // variables
    private com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralInfo mMoral;

    public ItemClassMoralBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots in all: 0 is the root, 1 to 9 are the bound views in field order, and 10 and 11
        // are the id-only views listed in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Unlike the bound views below, this view keeps its tag, since it carries no bound value.
        this.gridView = (com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView) bindings[11];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mNameView = (android.widget.TextView) bindings[1];
        this.mNameView.setTag(null);
        this.mTimeView = (android.widget.TextView) bindings[2];
        this.mTimeView.setTag(null);
        this.mTypeView = (android.widget.TextView) bindings[3];
        this.mTypeView.setTag(null);
        this.mStudentNamesView = (android.widget.TextView) bindings[4];
        this.mStudentNamesView.setTag(null);
        this.mStudentContainer = (com.zhy.android.percent.support.PercentLinearLayout) bindings[5];
        this.mStudentContainer.setTag(null);
        this.mClassesView = (android.widget.TextView) bindings[6];
        this.mClassesView.setTag(null);
        this.mTotalTextView = (android.widget.TextView) bindings[7];
        this.mTotalTextView.setTag(null);
        this.mBehaviorView = (android.widget.TextView) bindings[8];
        this.mBehaviorView.setTag(null);
        this.mTeacherView = (android.widget.TextView) bindings[9];
        this.mTeacherView.setTag(null);
        this.top = (android.view.View) bindings[10];
        setRootTag(root);
        // Sets bit 0x2, which both 0x3 masks include, so the first pass runs even before setMoral
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means executeBindings still has views to write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR id 41 = moral
        if (41 == variableId) {
            setMoral((com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralInfo) variable);
        } else {
            // Any id other than the moral id is refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted, and the next pass then sees every value at its default: null strings, type
     * 0 and a false student flag.
     */
    public void setMoral(com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralInfo Moral) {
        this.mMoral = Moral;
        synchronized (this) {
            // 0x1 is the only variable bit; together with the 0x2 full-rebind bit it forms the 0x3
            // mask used in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralInfo getMoral() {
        return mMoral;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so only setMoral or invalidateAll can start a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock keeps any setMoral call made during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isStudent = false;
        int typeInt = 0;
        com.bririzo.ecloundmome_te.model.inspection.Moral moral = null;
        com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralInfo moralInfo = mMoral;
        java.lang.String totalText = null;
        java.lang.String classes = null;
        java.lang.String studentNames = null;
        java.lang.String teacherName = null;
        int studentVisibility = 0;
        java.lang.String time = null;
        java.lang.String behaviorNames = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Every value comes from one MoralInfo; if it is null, every local keeps its
                // default, so isStudent stays false and the student container ends up GONE.
                if (moralInfo != null) {
                    // read moralInfo.moral
                    moral = moralInfo.getMoral();
                    // read moralInfo.isStudent()
                    isStudent = moralInfo.isStudent();
                    // read moralInfo.totalText
                    totalText = moralInfo.getTotalText();
                    // read moralInfo.type
                    typeInt = moralInfo.getType();
                    // read moralInfo.classes
                    classes = moralInfo.getClasses();
                    // read moralInfo.studentNames
                    studentNames = moralInfo.getStudentNames();
                    // read moralInfo.time
                    time = moralInfo.getTime();
                    // read moralInfo.behaviorNames
                    behaviorNames = moralInfo.getBehaviorNames();
                }

                // The teacher name comes from the nested Moral, so a MoralInfo whose getMoral
                // returns null leaves the teacher text null even when the other fields are filled.
                if (moral != null) {
                    // read moralInfo.moral.teacherName
                    teacherName = moral.getTeacherName();
                }

                // read moralInfo.isStudent() ? View.VISIBLE : View.GONE
                studentVisibility = isStudent ? View.VISIBLE : View.GONE;
        }
        // The compute block and this apply block both use 0x3, so every view is rewritten whenever
        // either bit is set; there is no partial update.
        if ((dirtyFlags & 0x3L) != 0) {

            // The name view and the student names view both show studentNames.
            this.mNameView.setText(studentNames);
            this.mTimeView.setText(time);
            // typeInt goes to TextView.setText(int), which treats it as a string resource id and
            // looks it up, so getType must return a valid resource id and not a number to display.
            this.mTypeView.setText(typeInt);
            this.mStudentNamesView.setText(studentNames);
            // GONE rather than INVISIBLE, so the container takes no space in a row whose MoralInfo
            // is not a student.
            this.mStudentContainer.setVisibility(studentVisibility);
            this.mClassesView.setText(classes);
            this.mTotalTextView.setText(totalText);
            this.mBehaviorView.setText(behaviorNames);
            this.mTeacherView.setText(teacherName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemClassMoralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemClassMoralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates under the given parent, which supplies layout params, and attachToRoot decides
        // whether the view is also added to it.
        return DataBindingUtil.<ItemClassMoralBinding>inflate(inflater, R.layout.item_class_moral, root, attachToRoot, bindingComponent);
    }

    public static ItemClassMoralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemClassMoralBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the new root directly.
        return bind(inflater.inflate(R.layout.item_class_moral, null, false), bindingComponent);
    }

    public static ItemClassMoralBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemClassMoralBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_class_moral carries this tag; any other view, including one with a
        // null tag, fails with a RuntimeException.
        if (!"layout/item_class_moral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemClassMoralBinding(bindingComponent, view);
    }

}
