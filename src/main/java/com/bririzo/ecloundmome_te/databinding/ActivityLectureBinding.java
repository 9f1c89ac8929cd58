/*
 * Binds the lecture screen, whose root LinearLayout holds a status-bar view and an included
 * tab-layout binding. It declares no variables, so its only dirty bit is the one invalidateAll
 * sets, and each rebind just clears that bit and flushes the included tab binding. Instances come
 * from the inflate and bind methods, which accept only a root tagged for this layout.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bririzo.ecloundmome_te.R;

public class ActivityLectureBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    public final View statusBar;
    @Nullable
    public final ActivityDefaultTabLayoutBinding tabLayout;

    static {
        // Three binding slots: the root at 0, the included activity_default_tab_layout at 1 and
        // the status bar at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"activity_default_tab_layout"}, new int[]{1}, new int[]{R.layout.activity_default_tab_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
    }

    public ActivityLectureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // This value is overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.statusBar = (View) bindings[2];
        this.tabLayout = (ActivityDefaultTabLayoutBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 is the only flag this binding uses. The tab binding is invalidated as well, so its
     * views refresh on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.tabLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's own bit is set; otherwise the answer comes from the tab binding.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        boolean parentResult = this.tabLayout.hasPendingBindings();
        return parentResult;
    }

    /**
     * This layout has no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flag is all of this binding's own work, because no view here depends on it; the
     * included tab binding then runs its pending bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.tabLayout.executePendingBindings();
    }

    @NonNull
    public static ActivityLectureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLectureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLectureBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lecture, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLectureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLectureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the root to bind, which checks the layout
        // tag.
        return bind(inflater.inflate(R.layout.activity_lecture, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLectureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLectureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root carrying any other tag, or no tag, raises a RuntimeException.
        if ("layout/activity_lecture_0".equals(view.getTag())) {
            return new ActivityLectureBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
