/*
 * Binds a Teacher to the home screen layout. The constructor finds fourteen views from
 * R.layout.activity_home, and the static inflate and bind methods create instances. setTeacher or
 * invalidateAll set dirty bits and ask for a rebind. executeBindings later takes those bits under
 * the lock, reads the teacher's nickname, gender, subject, current class and class list, and
 * writes them to four text or image views plus the class label's visibility. The other views are
 * exposed as fields with no expressions, and mDirtyFlags is the state shared between the setters
 * and the binding pass.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.user.Teacher;

public class ActivityHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots in the bindings array: slots 6 to 13 come from this table, while
     * slots 0 to 5 hold the root and the views that receive values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(R.id.dynamic, 8);
        sViewsWithIds.put(R.id.dynamic_list_view, 9);
        sViewsWithIds.put(R.id.process, 10);
        sViewsWithIds.put(R.id.process_list_view, 11);
        sViewsWithIds.put(R.id.grid_view, 12);
        sViewsWithIds.put(R.id.alpha, 13);
    }
    // views
    public final android.view.View alpha;
    public final com.zhy.android.percent.support.PercentLinearLayout dynamic;
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView dynamicListView;
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView gridView;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView nicknameText;
    private final android.widget.ImageView avatarImage;
    private final android.widget.TextView subjectText;
    private final android.widget.TextView classText;
    private final android.widget.TextView classLabel;
    public final com.zhy.android.percent.support.PercentLinearLayout process;
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView processListView;
    public final android.view.View statusBar;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    private Teacher mTeacher;
    /**
     * Bit 0x1 marks a new teacher and bit 0x2 a full invalidation; higher bits are only set on the
     * local copy inside executeBindings. Starting at -1 sets every bit until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 is the total slot count, 0 to 13, matching the highest index used in sViewsWithIds
        // plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.alpha = (android.view.View) bindings[13];
        this.dynamic = (com.zhy.android.percent.support.PercentLinearLayout) bindings[8];
        this.dynamicListView = (com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView) bindings[9];
        this.gridView = (com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView) bindings[12];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.nicknameText = (android.widget.TextView) bindings[1];
        this.nicknameText.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.subjectText = (android.widget.TextView) bindings[3];
        this.subjectText.setTag(null);
        this.classText = (android.widget.TextView) bindings[4];
        this.classText.setTag(null);
        this.classLabel = (android.widget.TextView) bindings[5];
        this.classLabel.setTag(null);
        this.process = (com.zhy.android.percent.support.PercentLinearLayout) bindings[10];
        this.processListView = (com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView) bindings[11];
        this.statusBar = (android.view.View) bindings[6];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[7];
        setRootTag(root);
        // Forces a first pass even before any teacher is set; with no teacher the views get null
        // text, the female drawable and a hidden class label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since 0x2 alone makes every binding rerun; the lock keeps this
        // write from racing the read-and-clear in executeBindings.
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
        boolean variableSet = true;
        switch (variableId) {
            case 67 :
                setTeacher((Teacher) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock, so a pass already running may read the old or new
     * teacher, but the 0x1 bit set afterwards makes a later pass pick up the new one.
     */
    public void setTeacher(Teacher Teacher) {
        this.mTeacher = Teacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public Teacher getTeacher() {
        return mTeacher;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits together means a setter called during this pass leaves its
        // bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherNickname = null;
        boolean isTeacherManBoolean1Boolean0 = false;
        boolean classesSizeInt1 = false;
        android.graphics.drawable.Drawable avatarImageAndroidDrawableBooleanFemaleAndroidDrawableBooleanMale = null;
        int classesSize = 0;
        java.lang.String teacherCurrentSubject = null;
        com.bririzo.ecloundmome_te.model.classes.Classes teacherCurrentClass = null;
        boolean teacherClassesIsNull = false;
        java.lang.String teacherCurrentClassName = null;
        java.util.List<com.bririzo.ecloundmome_te.model.classes.Classes> teacherClasses = null;
        int classLabelVisibility = 0;
        com.bririzo.ecloundmome_te.model.user.Teacher teacher = mTeacher;

        // Either source bit (0x1 or 0x2) recomputes every value; a null teacher leaves the
        // defaults declared above, such as null strings and isMan false.
        if ((dirtyFlags & 0x3L) != 0) {


                if (teacher != null) {
                    // read teacher.nickname
                    teacherNickname = teacher.getNickname();
                    // read teacher.isMan()
                    isTeacherManBoolean1Boolean0 = teacher.isMan();
                    // read teacher.currentSubject
                    teacherCurrentSubject = teacher.getCurrentSubject();
                    // read teacher.currentClass
                    teacherCurrentClass = teacher.getCurrentClass();
                    // read teacher.classes
                    teacherClasses = teacher.getClasses();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isTeacherManBoolean1Boolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read teacher.isMan()?@drawable/male:@drawable/female
                avatarImageAndroidDrawableBooleanFemaleAndroidDrawableBooleanMale = isTeacherManBoolean1Boolean0 ? DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.male) : DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.female);
                // read teacher.classes == null
                teacherClassesIsNull = teacherClasses == null;
            // Bit 0x4 is set on the local copy only for a non-null class list, and it gates the
            // size() read below; 0x8 marks the null case.
            if((dirtyFlags & 0x3L) != 0) {
                if(teacherClassesIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read teacher.currentClass.name
                teacherCurrentClassName = ((teacherCurrentClass) != null) ? teacherCurrentClass.getName() : null;
        }

        if ((dirtyFlags & 0x4L) != 0) {

                // read teacher.classes.size()
                classesSize = teacherClasses != null ? teacherClasses.size() : 0;
                // read teacher.classes.size() <= 1
                classesSizeInt1 = classesSize <= 1;
        }

        // Example: a null list hides the label; a list of one class gives size 1, and 1 <= 1 makes
        // it GONE; a list of three gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // the class label is hidden when there is at most one class
                boolean hideClassLabel = (teacherClassesIsNull) ? (true) : (classesSizeInt1);
            if((dirtyFlags & 0x3L) != 0) {
                if(hideClassLabel) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                classLabelVisibility = hideClassLabel ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Every bound view is rewritten on any dirty pass, even when its value did not change.
        if ((dirtyFlags & 0x3L) != 0) {

            this.nicknameText.setText(teacherNickname);
            // The drawable was taken from the root view's resources: male when isMan() is true,
            // female otherwise, including when there is no teacher.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage, avatarImageAndroidDrawableBooleanFemaleAndroidDrawableBooleanMale);
            this.subjectText.setText(teacherCurrentSubject);
            this.classText.setText(teacherCurrentClassName);
            this.classLabel.setVisibility(classLabelVisibility);
        }
    }
    /**
     * With a parent, inflation goes through DataBindingUtil, and the default component is used
     * when none is passed.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityHomeBinding)DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and hands the root to bind, so the same tag check applies.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }
    public static ActivityHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is missing or differs throws RuntimeException before any view is looked
        // up or cast.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
