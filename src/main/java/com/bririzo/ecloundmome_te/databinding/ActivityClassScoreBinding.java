/*
 * Binds the class score layout, which includes a default_title layout, to two strings. setExam and
 * setTitle set bits 2 and 1 of mDirtyFlags and request a rebind. executeBindings then writes the
 * exam text into the expanding layout and passes the title to the included title binding.
 * Invalidation, pending-binding checks and execution are all passed on to that included binding,
 * so both update together.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.custom.layout.ExpandAnimLayout;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityClassScoreBinding extends ViewDataBinding {
    /**
     * Sized to the 5 binding slots, of which only slot 0, the root, declares an include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    public final ExpandAnimLayout expandAnim;
    private String mExam;
    private String mTitle;
    /**
     * The bits are 1 for title, 2 for exam and 4 for rebind everything. The value -1 sets them all
     * until invalidateAll sets 4.
     */
    private long mDirtyFlags = -1L;
    private final PercentLinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final View statusBar;
    public final DefaultTitleBinding titleLayout;

    static {
        // Puts the default_title layout into slot 2 of the bindings array, where the constructor
        // reads it as a DefaultTitleBinding.
        sIncludes.setIncludes(0, new String[] { "default_title" }, new int[] { 2 }, new int[] { R.layout.default_title });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public ActivityClassScoreBinding(DataBindingComponent bindingComponent, View root) {
        // Registers zero observable fields, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.expandAnim = (ExpandAnimLayout) bindings[1];
        this.expandAnim.setTag(null);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[4];
        this.statusBar = (View) bindings[3];
        this.titleLayout = (DefaultTitleBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Also invalidates the included title binding, so its views are rebound on the next pass
        // as well.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in the included binding also counts, even when this binding's own flags
        // are clear.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only ids 22 (exam) and 73 (title). Other ids return false and change nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 22:
                setExam((String) variable);
                return true;
            case 73:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setExam(String Exam) {
        this.mExam = Exam;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    public String getExam() {
        return this.mExam;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        String exam = this.mExam;
        // Mask 6 is the exam bit plus the full-rebind bit, and mask 5 below is the title bit plus
        // it. For example, setExam alone leaves the flags at 2, so the exam text updates and the
        // title is not passed on again.
        if ((dirtyFlags & 6) != 0) {
            this.expandAnim.setText(exam);
        }
        if ((dirtyFlags & 5) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the included binding's pending work right away, including the title just set,
        // instead of waiting for its own scheduled pass.
        this.titleLayout.executePendingBindings();
    }

    public static ActivityClassScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityClassScoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_class_score, root, attachToRoot, bindingComponent);
    }

    public static ActivityClassScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClassScoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_class_score, null, false), bindingComponent);
    }

    public static ActivityClassScoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged as this layout's root, and any other view makes this throw
     * RuntimeException.
     */
    public static ActivityClassScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_class_score_0".equals(view.getTag())) {
            return new ActivityClassScoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
