/*
 * Binds the car list screen by capturing its RecyclerView, the status bar and an included
 * default_title binding, and it keeps one bindable title string. setTitle sets bit 1 and
 * invalidateAll sets bit 2, and each requests a rebind. executeBindings clears the bits under the
 * lock, hands the title to the included binding if either bit was set, and then flushes that
 * binding. Instances come from the inflate and bind methods, which check the root's layout tag.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityListCarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final PercentLinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final View statusBar;
    private String mTitle;
    @Nullable
    public final DefaultTitleBinding titleLayout;

    static {
        // Four binding slots: root 0, included title 1, status bar 2 and recycler view 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{1}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivityListCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // This all-bits value is overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[3];
        this.statusBar = (View) bindings[2];
        this.titleLayout = (DefaultTitleBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only bit 2 still satisfies the mask 3 in executeBindings, so the current title,
     * possibly null, is re-sent along with the title binding's own refresh.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * A set bit here answers true at once; otherwise the included title binding is asked after the
     * lock is released.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        boolean parentResult = this.titleLayout.hasPendingBindings();
        return parentResult;
    }

    /**
     * Id 73 goes to setTitle; every other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 73:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Marks bit 1 under the lock before requesting a rebind, so the flag is visible to the pass
     * that the request triggers.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    /**
     * The super call registers no observable fields, so this always reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under one lock keeps a setter's bit from being lost
        // between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        // Example: flags 1 give 1 & 3 = 1, flags 2 give 2, and both push the title; only flags 0
        // skip it.
        if ((dirtyFlags & 3) != 0) {
            this.titleLayout.setTitle(title);
        }
        // The included binding's pending work always runs here, even when the title was not
        // pushed.
        this.titleLayout.executePendingBindings();
    }

    @NonNull
    public static ActivityListCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout and applies the given parent and
        // attach flag.
        return (ActivityListCarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_list_car, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityListCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the new root through bind.
        return bind(inflater.inflate(R.layout.activity_list_car, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityListCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or untagged, ends in a RuntimeException that names
        // the tag found.
        if ("layout/activity_list_car_0".equals(view.getTag())) {
            return new ActivityListCarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
