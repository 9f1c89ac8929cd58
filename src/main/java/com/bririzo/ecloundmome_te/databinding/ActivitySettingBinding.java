/*
 * Binds the settings screen layout to a teacher object and a title string. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits and pushes only the affected values into the views. The teacher drives the nickname,
 * gender icon, subject and current-class texts and whether one text is shown, while the title goes
 * to the included title layout binding. invalidateAll and hasPendingBindings also reach that
 * included binding, so both refresh together.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;

public class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Eleven view slots are mapped; the root at index 0 includes the default_title layout, which is
   * placed at slot 6 and gets its own binding object there.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, 
       new String[] {"default_title"}, 
       new int[] {6}, 
       new int[] {R.layout.default_title});
    // Views found only by id take slots 7 to 10, after the expression views at 1 to 5 and the
    // include at 6; the constructor reads back exactly these indices.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 7);
    sViewsWithIds.put(R.id.user_info, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
    sViewsWithIds.put(R.id.alpha, 10);
  }
  // views
  public final android.view.View alpha;
  private final com.zhy.android.percent.support.PercentRelativeLayout mboundView0;
  private final android.widget.TextView mboundView1;
  private final android.widget.ImageView mboundView2;
  private final android.widget.TextView mboundView3;
  private final android.widget.TextView mboundView4;
  private final android.widget.TextView mboundView5;
  public final android.support.v7.widget.RecyclerView recyclerView;
  public final android.view.View statusBar;
  public final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding titleLayout;
  public final com.zhy.android.percent.support.PercentLinearLayout userInfo;
  // variables
  private com.bririzo.ecloundmome_te.model.user.Teacher mTeacher;
  private String mTitle;
  /**
   * Bit 0x1 marks the title, 0x2 the teacher and 0x4 a full invalidation; higher bits are set only
   * inside executeBindings to record which branch was taken. Starting at -1L sets every bit, so
   * pending work is reported even before the constructor resets the flags.
   */
  private long mDirtyFlags = -1L;

  public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings walks the root and fills an 11-slot array in the index order set up in the
    // static block; each cast below must match the view type at that slot.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.alpha = (android.view.View) bindings[10];
    this.mboundView0 = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[0];
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // These five views carry binding expressions and are found through their tags, which are
    // cleared once the views are captured.
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
    this.statusBar = (android.view.View) bindings[7];
    this.titleLayout = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[6];
    this.userInfo = (com.zhy.android.percent.support.PercentLinearLayout) bindings[8];
    // setRootTag links the root view to this binding; invalidateAll then schedules a first full
    // pass so the views show the starting null values.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing replaces any earlier bits with the full-invalidation bit;
        // both dirty masks in executeBindings include 0x4, so the next pass rebinds the teacher
        // views and the title.
        mDirtyFlags = 0x4L;
    }
    // The included title binding is invalidated too, so it redraws on the same pass instead of
    // keeping its own state.
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit left over, including the initial -1L, means a bind is still owed; only if none
        // is left is the included title binding asked.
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
    // Each matched id casts the value to its setter's type and returns true; a value of the wrong
    // type throws ClassCastException, and an unknown id returns false so the caller knows this
    // layout has no such variable.
    switch(variableId) {
        case 73 :
            setTitle((String) variable);
            return true;
        case 67 :
            setTeacher((com.bririzo.ecloundmome_te.model.user.Teacher) variable);
            return true;
        }
    return false;
  }

  /**
   * The value is stored before bit 0x1 is set under the lock, so executeBindings, which reads and
   * clears the flags under the same lock, sees the new title; null is passed through to the title
   * layout as is.
   */
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }
  public String getTitle() {
    return mTitle;
  }
  /**
   * Sets bit 0x2 the same way; a null teacher leaves every teacher-derived value at its default in
   * the next pass.
   */
  public void setTeacher(com.bririzo.ecloundmome_te.model.user.Teacher Teacher) {
    this.mTeacher = Teacher;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }
  public com.bririzo.ecloundmome_te.model.user.Teacher getTeacher() {
    return mTeacher;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: the super constructor was given zero observed fields, so no observable change
    // can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a setter called while views are being updated
        // sets a fresh bit for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    java.lang.String teacherNickname = null;
    java.lang.String teacherCurrentSubject = null;
    android.graphics.drawable.Drawable mboundView2View = null;
    boolean teacherIsMan = false;
    com.bririzo.ecloundmome_te.model.classes.Classes teacherCurrentClass = null;
    int mboundView5ViewVISIBLEGONE = 0;
    boolean teacherClassesListNullTeacherClassesListSizeJavaLangInteger1 = false;
    boolean teacherClassesListNull = false;
    java.lang.String teacherCurrentClassName = null;
    boolean teacherClassesListSizeJavaLangInteger1 = false;
    int teacherClassesSize = 0;
    java.util.List<com.bririzo.ecloundmome_te.model.classes.Classes> teacherClasses = null;
    java.lang.String title = mTitle;
    com.bririzo.ecloundmome_te.model.user.Teacher teacher = mTeacher;

    // Runs when the teacher changed (0x2) or on full invalidation (0x4). With a null teacher every
    // read below is skipped, so isMan stays false and the female drawable is chosen, the class
    // list counts as null and the class-count view is hidden.
    if ((dirtyFlags & 0x6L) != 0) {
        if (teacher != null) {
            // read teacher.nickname
            teacherNickname = teacher.getNickname();
            // read teacher.isMan()
            teacherIsMan = teacher.isMan();
            // read teacher.currentSubject
            teacherCurrentSubject = teacher.getCurrentSubject();
            // read teacher.currentClass
            teacherCurrentClass = teacher.getCurrentClass();
            // read teacher.classes
            teacherClasses = teacher.getClasses();
        }
        // The 0x20/0x40, 0x8/0x10 and 0x80/0x100 pairs only record which side of each condition
        // was taken; of these, only 0x8 is read later, to decide whether the list size is read.
        if((dirtyFlags & 0x6L) != 0) {
            if(teacherIsMan) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        // read teacher.isMan() ? @drawable/male : @drawable/female
        mboundView2View = teacherIsMan ? DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.male) : DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.female);


        // read teacher.classes == null
        teacherClassesListNull = teacherClasses == null;
        if ((dirtyFlags & 0x6L) != 0) {
            if(teacherClassesListNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read teacher.currentClass?.name
        teacherCurrentClassName = teacherCurrentClass != null ? teacherCurrentClass.getName() : null;
    }
    // 0x8 is set only when the list is non-null, so size() is never called on null. A list of 3
    // gives 3 <= 1 false and the view is shown; a list of 0 or 1 hides it.
    if ((dirtyFlags & 0x8L) != 0) {
        if (teacherClasses != null) {
            // read teacher.classes.size()
            teacherClassesSize = teacherClasses.size();
        }
        // read teacher.classes.size() <= 1
        teacherClassesListSizeJavaLangInteger1 = teacherClassesSize <= 1;
    }
    // A null list yields true without reading the size, so a missing list hides the view just as
    // an empty one does.
    if ((dirtyFlags & 0x6L) != 0) {
        // read teacher.classes == null ? true : teacher.classes.size() <= 1
        teacherClassesListNullTeacherClassesListSizeJavaLangInteger1 = teacherClassesListNull ? true : teacherClassesListSizeJavaLangInteger1;
        if((dirtyFlags & 0x6L) != 0) {
            if(teacherClassesListNullTeacherClassesListSizeJavaLangInteger1) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }


        // hide the view when the teacher has at most one class
        mboundView5ViewVISIBLEGONE = teacherClassesListNullTeacherClassesListSizeJavaLangInteger1 ? View.GONE : View.VISIBLE;
    }
    // All five teacher-driven views are written together even if only one value changed, because
    // the single teacher bit covers them all.
    if ((dirtyFlags & 0x6L) != 0) {

        this.mboundView1.setText(teacherNickname);
        ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2View);
        this.mboundView3.setText(teacherCurrentSubject);
        this.mboundView4.setText(teacherCurrentClassName);
        this.mboundView5.setVisibility(mboundView5ViewVISIBLEGONE);
    }
    // 0x5 matches a title change or full invalidation; a teacher change alone (0x2) leaves the
    // title untouched.
    if ((dirtyFlags & 0x5L) != 0) {

        this.titleLayout.setTitle(title);
    }
    // Runs on every pass whatever bits were set, so the included binding applies any change it
    // holds, including a title set just above.
    titleLayout.executePendingBindings();
  }
  /**
   * Uses the default component; given a parent, DataBindingUtil inflates and binds in one call.
   */
  public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivitySettingBinding)DataBindingUtil.<ActivitySettingBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_setting, root, attachToRoot, bindingComponent);
  }
  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then binds through the tag check in bind.
    return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_setting, null, false), bindingComponent);
  }
  public static ActivitySettingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; any other view, including one with no tag, fails with
    // a RuntimeException naming the tag found.
    if (!"layout/activity_setting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySettingBinding(bindingComponent, view);
  }
}
