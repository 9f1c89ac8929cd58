/*
 * Binds the student moral screen layout to a single title string, which is forwarded to the
 * included default_title binding. The status bar and recycler view are exposed as fields with no
 * bound values. setTitle sets a dirty bit and requests a rebind, and executeBindings reads and
 * clears the bits before pushing the title. Invalidation and the pending check also reach the
 * included title binding.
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

public class ActivityStudentMoralBinding extends ViewDataBinding {
  /**
   * Four slots: the root at 0, the default_title include at 1, and the status bar and recycler
   * view found by id at 2 and 3.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, 
       new String[] {"default_title"}, 
       new int[] {1}, 
       new int[] {R.layout.default_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }
  // views
  private final com.zhy.android.percent.support.PercentLinearLayout mboundView0;
  public final android.support.v7.widget.RecyclerView recyclerView;
  public final android.view.View statusBar;
  public final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding titleLayout;
  // variables
  private String mTitle;
  /**
   * Bit 0x1 marks the title and 0x2 a full invalidation; -1L starts with every bit set until the
   * constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityStudentMoralBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[0];
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
    this.statusBar = (android.view.View) bindings[2];
    this.titleLayout = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces instead of adds, leaving only 0x2, which the 0x3 mask in executeBindings still
        // matches; the included binding is then invalidated as well.
        mDirtyFlags = 0x2L;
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
    // Only the id routed to setTitle is accepted; any other returns false, and a value that is not
    // a String throws ClassCastException.
    switch(variableId) {
        case 73 :
            setTitle((String) variable);
            return true;
        }
    return false;
  }

  public void setTitle(String Title) {
    this.mTitle = Title;
    // Bit 0x1 is set under the lock that executeBindings uses to read and clear the flags, so a
    // title set during a pass triggers another pass.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }
  public String getTitle() {
    return mTitle;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing under the lock keeps a concurrent setTitle from being lost, since
        // it sets a new bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    java.lang.String title = mTitle;

    // 0x3 matches a title change or full invalidation; after construction the flags are 0x2, so
    // the first pass pushes the title even while it is still null.
    if ((dirtyFlags & 0x3L) != 0) {

        this.titleLayout.setTitle(title);
    }
    // Runs on every pass so the included binding applies the title it was just handed.
    titleLayout.executePendingBindings();
  }
  public static ActivityStudentMoralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityStudentMoralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityStudentMoralBinding)DataBindingUtil.<ActivityStudentMoralBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_student_moral, root, attachToRoot, bindingComponent);
  }
  public static ActivityStudentMoralBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityStudentMoralBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_student_moral, null, false), bindingComponent);
  }
  public static ActivityStudentMoralBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityStudentMoralBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout is accepted; any other view, including one with no tag,
    // throws.
    if (!"layout/activity_student_moral_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityStudentMoralBinding(bindingComponent, view);
  }
}
