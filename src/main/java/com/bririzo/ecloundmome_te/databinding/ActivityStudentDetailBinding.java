/*
 * Shows a Student's name, class name, enrollment number and phone in four TextViews, and forwards
 * a title to the included title binding. Setting the student or the title stores it, raises one
 * dirty bit and requests a rebind. The Student is held as a plain reference and is not observed,
 * so editing it afterwards changes nothing on screen until setStudent or invalidateAll is called
 * again. On the rebind pass, executeBindings reads all four getters together, writes all four
 * views, then runs the title binding's pass.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.custom.tablayout.TabLayout;

/**
 * Binds the student detail: name, class, number and phone of the student above the
 * class / moral tabs; alpha dims the screen while a popup is open.
 */
public class ActivityStudentDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title layout is included inside slot 1, the LinearLayout under the RelativeLayout
        // root, and its binding lands at slot 6. Slots 2 to 5 are the four student TextViews.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
                new String[] {"default_title"},
                new int[] {6},
                new int[] {R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.frame, 9);
        sViewsWithIds.put(R.id.alpha, 10);
    }
    // views
    public final View alpha;
    public final FrameLayout frame;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    public final View statusBar;
    public final TabLayout tabLayout;
    public final DefaultTitleBinding titleLayout;
    // variables
    private Student mStudent;
    private String mTitle;
    /**
     * Dirty bits: 0x1 student, 0x2 title, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityStudentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class to reserve no listener slots, since nothing here is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[10];
        this.frame = (FrameLayout) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.statusBar = (View) bindings[7];
        this.tabLayout = (TabLayout) bindings[8];
        this.titleLayout = (DefaultTitleBinding) bindings[6];
        setRootTag(root);
        // Sets the everything bit, so the first pass writes the four fields and the title. The
        // fields show empty text if no student has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone matches both masks in executeBindings, 0x5 and 0x6.
            mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 64 expects a Student and id 73 a String; any other id returns false.
        boolean variableSet = true;
        switch(variableId) {
            case 64 :
                setStudent((Student) variable);
                break;
            case 73 :
                setTitle((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setStudent(Student Student) {
        // Only the reference is stored, and its getters are read when executeBindings runs, so
        // changes made to the object before that pass are shown.
        this.mStudent = Student;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public Student getStudent() {
        return mStudent;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so a change inside Student never returns true
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Student student = mStudent;
        String title = mTitle;
        // These stay null when the student is null, so the four views are cleared instead of
        // keeping a previous student's text.
        String studentStudentName = null;
        String studentBanJiName = null;
        String studentEnrollmentNum = null;
        String studentPhone = null;

        // 0x5 is student (0x1) or everything (0x4). For example, after setTitle alone the flags
        // are 0x2, so the getters are not called and the four views keep their text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (student != null) {
                // read student.studentName
                studentStudentName = student.getStudentName();
                // read student.banJiName
                studentBanJiName = student.getBanJiName();
                // read student.enrollmentNum
                studentEnrollmentNum = student.getEnrollmentNum();
                // read student.phone
                studentPhone = student.getPhone();
            }
        }
        // Uses the same mask as the read above, so the views are written only when the locals were
        // just filled or left null on purpose.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setText(studentStudentName);
            this.mboundView3.setText(studentBanJiName);
            this.mboundView4.setText(studentEnrollmentNum);
            this.mboundView5.setText(studentPhone);
        }
        // 0x6 is title (0x2) or everything (0x4). With flags 0x1, the title binding gets no new
        // title.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Called on every pass, so the child's pending title is written together with this
        // binding's views.
        titleLayout.executePendingBindings();
    }

    public static ActivityStudentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityStudentDetailBinding>inflate(inflater, R.layout.activity_student_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityStudentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; the caller places the root.
        return bind(inflater.inflate(R.layout.activity_student_detail, null, false), bindingComponent);
    }
    public static ActivityStudentDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityStudentDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker throws; the message shows the tag it
        // actually had.
        if (!"layout/activity_student_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStudentDetailBinding(bindingComponent, view);
    }
}
