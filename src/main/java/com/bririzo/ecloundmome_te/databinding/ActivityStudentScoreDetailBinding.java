/*
 * Binds the student score detail layout to two strings: the exam text goes to an expanding
 * layout's setText, and the title goes to the included default_title binding. Each setter sets its
 * own dirty bit and requests a rebind. executeBindings reads and clears the bits and updates only
 * the views whose bit, or the full invalidation bit, is set. The status bar and recycler view are
 * exposed as fields with no bound values.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;

public class ActivityStudentScoreDetailBinding extends ViewDataBinding {
  /**
   * Five slots: the root at 0, the expanding layout at 1 found by tag, the include at 2, and the
   * status bar and recycler view by id at 3 and 4.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, 
       new String[] {"default_title"}, 
       new int[] {2}, 
       new int[] {R.layout.default_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }
  // views
  public final com.bririzo.ecloundmome_te.view.custom.layout.ExpandAnimLayout expandAnim;
  private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
  public final android.support.v7.widget.RecyclerView recyclerView;
  public final android.view.View statusBar;
  public final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding titleLayout;
  // variables
  private String mTitle;
  private String mExam;
  /**
   * Bit 0x1 marks the title, 0x2 the exam and 0x4 a full invalidation; -1L sets every bit until
   * the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ActivityStudentScoreDetailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.expandAnim = (com.bririzo.ecloundmome_te.view.custom.layout.ExpandAnimLayout) bindings[1];
    // The expanding layout carries a binding expression, so it is found through its tag, which is
    // cleared once captured.
    this.expandAnim.setTag(null);
    this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
    this.statusBar = (android.view.View) bindings[3];
    this.titleLayout = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits with 0x4, which both masks in executeBindings include, so the
        // next pass sets the exam text and the title.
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
    // Each matched id casts to String and calls its setter; an unknown id returns false and a
    // non-String value throws ClassCastException.
    switch(variableId) {
        case 73 :
            setTitle((String) variable);
            return true;
        case 22 :
            setExam((String) variable);
            return true;
        }
    return false;
  }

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
   * Sets bit 0x2 under the shared lock; a null exam is passed unchanged to the expanding layout's
   * setText.
   */
  public void setExam(String Exam) {
    this.mExam = Exam;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }
  public String getExam() {
    return mExam;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing under the lock means a setter running during the pass sets a fresh
        // bit for the next one instead of being dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    java.lang.String title = mTitle;
    java.lang.String exam = mExam;

    // 0x6 matches an exam change or full invalidation. For example, setExam alone leaves the flags
    // at 0x2: the expanding layout is updated, and the title is skipped because 0x2 & 0x5 is 0.
    if ((dirtyFlags & 0x6L) != 0) {

        this.expandAnim.setText(exam);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.titleLayout.setTitle(title);
    }
    // Runs on every pass so the included title binding applies its own pending changes as well.
    titleLayout.executePendingBindings();
  }
  public static ActivityStudentScoreDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityStudentScoreDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityStudentScoreDetailBinding)DataBindingUtil.<ActivityStudentScoreDetailBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_student_score_detail, root, attachToRoot, bindingComponent);
  }
  public static ActivityStudentScoreDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityStudentScoreDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then checks the root tag in bind.
    return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_student_score_detail, null, false), bindingComponent);
  }
  public static ActivityStudentScoreDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityStudentScoreDetailBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root without this layout's tag throws a RuntimeException that names the tag found.
    if (!"layout/activity_student_score_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityStudentScoreDetailBinding(bindingComponent, view);
  }
}
