/*
 * Binds a detail dialog to two independent variables, a Student and a MoralInfo, filling eight
 * text views from their properties. Each setter stores its value, raises its own dirty bit (0x1
 * for the student, 0x2 for the moral) and requests a rebind; invalidateAll raises 0x4, which
 * stands for both. executeBindings takes the flags under a lock and recomputes only the group
 * whose bit, or the full-rebind bit, is set, so changing one variable leaves the other group's
 * views as they were. Static inflate and bind methods create instances from the layout resource.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralInfo;

public class DialogStudentMoralDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because all nine views are located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Three meaningful bits: 0x1 student changed, 0x2 moral changed, 0x4 rebind everything; the
     * initial -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1l;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private Student mStudent;
    private MoralInfo mMoral;


    public DialogStudentMoralDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout and slots 1 to 8 are the text views filled by executeBindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        // Each bound text view has its placeholder tag cleared once mapBindings has found it.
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
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is caught by both the 0x5 and 0x6 masks in executeBindings, so a full pass
            // refreshes every view.
            mDirtyFlags = 0x4l;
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
        switch (variableId) {
            // Each of the two accepted ids routes to its typed setter; a value of the wrong type
            // fails at the cast.
            case 64:
                setStudent((Student) variable);
                break;
            case 41:
                setMoral((MoralInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setStudent(Student Student) {
        this.mStudent = Student;
        synchronized(this) {
            // Only the student bit is raised, so the moral views are not rewritten on the next
            // pass.
            mDirtyFlags |= 0x1l;
        }
        super.requestRebind();
    }
    public Student getStudent() {
        return mStudent;
    }
    public void setMoral(MoralInfo Moral) {
        this.mMoral = Moral;
        synchronized(this) {
            // Raises the moral bit alone, leaving the student views as they are.
            mDirtyFlags |= 0x2l;
        }
        super.requestRebind();
    }
    public MoralInfo getMoral() {
        return mMoral;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock; a setter that runs later re-marks its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null, so a missing student or moral, or a missing nested Moral, ends
        // up as empty text rather than an exception.
        java.lang.String StudentStudentName = null;
        java.lang.String moralGetTotalText = null;
        com.bririzo.ecloundmome_te.model.inspection.Moral MoralMoral = null;
        java.lang.String StudentBanJiName = null;
        java.lang.String MoralRemarks = null;
        java.lang.String MoralGetBehaviorNames = null;
        java.lang.String MoralTime = null;
        java.lang.String MoralMoralTeacherName = null;
        com.bririzo.ecloundmome_te.model.user.Student student = mStudent;
        com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralInfo moral = mMoral;

        // 0x5 is the student bit plus the full-rebind bit, e.g. flags 0x4 after invalidateAll give
        // 0x4 & 0x5 = 4, so the student values are read.
        if ((dirtyFlags & 0x5l) != 0) {



                if (student != null) {
                    // read Student.studentName
                    StudentStudentName = student.getStudentName();
                    // read Student.banJiName
                    StudentBanJiName = student.getBanJiName();
                }
        }
        // 0x6 is the moral bit plus the full-rebind bit; after only setMoral the flags are 0x2,
        // and 0x2 & 0x6 = 2.
        if ((dirtyFlags & 0x6l) != 0) {



                if (moral != null) {
                    // read Moral.Moral
                    MoralMoral = moral.getMoral();
                    // read Moral.totalText
                    moralGetTotalText = moral.getTotalText();
                    // read Moral.remarks
                    MoralRemarks = moral.getRemarks();
                    // read Moral.time
                    MoralTime = moral.getTime();
                    // read Moral.behaviorNames
                    MoralGetBehaviorNames = moral.getBehaviorNames();
                }


                // The teacher name comes from the nested Moral object and is read only when the
                // MoralInfo returned one; otherwise it stays null.
                if (MoralMoral != null) {
                    // read Moral.Moral.teacherName
                    MoralMoralTeacherName = MoralMoral.getTeacherName();
                }
        }
        // The student name is shown in both view 1 and view 3; view 4 shows the class name.
        if ((dirtyFlags & 0x5l) != 0) {

            this.mboundView1.setText(StudentStudentName);
            this.mboundView3.setText(StudentStudentName);
            this.mboundView4.setText(StudentBanJiName);
        }
        // After only setMoral, flags 0x2 & 0x5 = 0 skip the student views above, while this block
        // writes all five moral views.
        if ((dirtyFlags & 0x6l) != 0) {

            this.mboundView2.setText(MoralTime);
            this.mboundView5.setText(moralGetTotalText);
            this.mboundView6.setText(MoralGetBehaviorNames);
            this.mboundView7.setText(MoralRemarks);
            this.mboundView8.setText(MoralMoralTeacherName);
        }
    }

    public static DialogStudentMoralDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogStudentMoralDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogStudentMoralDetailBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.dialog_student_moral_detail, root, attachToRoot, bindingComponent);
    }

    public static DialogStudentMoralDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogStudentMoralDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, so the root tag is checked before
        // construction.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.dialog_student_moral_detail, null, false), bindingComponent);
    }

    public static DialogStudentMoralDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogStudentMoralDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not tagged as this layout's root is rejected with its actual tag in the message.
        if (!"layout/dialog_student_moral_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogStudentMoralDetailBinding(bindingComponent, view);
    }
}
