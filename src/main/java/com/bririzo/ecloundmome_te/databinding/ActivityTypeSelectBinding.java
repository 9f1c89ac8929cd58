/*
 * Binds the activity_type_select layout, which includes a default_title layout whose binding is
 * held in titleLayout. The only variable, a String title, is stored with a dirty bit and forwarded
 * to the included binding during executeBindings, after which the included binding runs its own
 * pending work in the same pass. invalidateAll and hasPendingBindings also reach into titleLayout,
 * so the outer and included bindings refresh and report together. The static inflate and bind
 * methods build the binding, and bind checks the root view's tag first.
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
import android.widget.LinearLayout;

import com.bririzo.ecloundmome_te.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityTypeSelectBinding extends ViewDataBinding {
    
    /**
     * Slot 1 (contentLayout) contains one include of default_title, whose binding is stored in
     * slot 2 of the 5-slot bindings array; the status bar and recycler view are found by id in
     * slots 3 and 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"default_title"},
            new int[] {2},
            new int[] {R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    private final LinearLayout rootLayout;
    private final PercentLinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final View statusBar;
    public final DefaultTitleBinding titleLayout;
    // variables
    private String mTitle;

    public ActivityTypeSelectBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means there are no observable fields, since the only variable is a plain String.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.contentLayout = (PercentLinearLayout) bindings[1];
        // Clears the layout's binding tag on the view that hosts the include.
        this.contentLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.statusBar = (View) bindings[3];
        this.titleLayout = (DefaultTitleBinding) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a new title and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also forces the included title binding to redo everything, so a full rebind covers both
        // layouts.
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
        // Work pending only in the included title binding still counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // Id 73 selects setTitle, and a non-String value fails the cast with
                // ClassCastException; any other id returns false.
                case 73 :
                    setTitle((String) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setTitle(String Title) {
        // No observer is registered because a String cannot notify, so only this setter triggers a
        // rebind.
        this.mTitle = Title;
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
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a title set while binding is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;

        // A new title or a full rebind (mask 0x3) pushes the current title, possibly null, into
        // the included binding; for example, flags 0x2 from invalidateAll gives 0x2 & 0x3 != 0.
        // Whatever the flags, the included binding then executes its pending bindings, so the
        // title just set is applied in this same pass.
        if ((dirtyFlags & 0x3L) != 0) {

                this.titleLayout.setTitle(title);
        }
        // batch finished
        titleLayout.executePendingBindings();
    }
    public static ActivityTypeSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTypeSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTypeSelectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_type_select, root, attachToRoot, bindingComponent);
    }
    public static ActivityTypeSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTypeSelectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_type_select, null, false), bindingComponent);
    }
    public static ActivityTypeSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTypeSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag, or none, throws a
        // RuntimeException that names it.
        if (!"layout/activity_type_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTypeSelectBinding(bindingComponent, view);
    }
}
