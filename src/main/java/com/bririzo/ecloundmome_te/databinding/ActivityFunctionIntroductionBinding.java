/*
 * Keeps a text view and the included title bar in step with two string values, function and title.
 * Each setter stores its value, sets a dirty bit under the lock and requests a rebind.
 * executeBindings snapshots and clears the bits, then writes only the values whose bit, or the
 * everything bit, is set. The included DefaultTitleBinding is invalidated, checked and flushed
 * along with this binding.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;

/**
 * Binds the function introduction screen: the title goes to the title bar and function is
 * shown as text.
 */
public class ActivityFunctionIntroductionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots match the count passed to mapBindings. The default_title include under root
        // slot 0 is bound at slot 2 as a DefaultTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"default_title"},
                new int[] {2},
                new int[] {R.layout.default_title});
        // The status bar is located by resource id rather than by a binding tag and stored at slot
        // 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 3);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final View statusBar;
    public final DefaultTitleBinding titleLayout;
    // variables
    private String mFunction;
    private String mTitle;
    /**
     * Dirty bits: 0x1 function, 0x2 title, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityFunctionIntroductionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 1 is the text view, found by its binding tag; slot 4 is never read here.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        // The binding tag was only needed for lookup, so it is cleared from the view.
        this.mboundView1.setTag(null);
        this.statusBar = (View) bindings[3];
        this.titleLayout = (DefaultTitleBinding) bindings[2];
        setRootTag(root);
        // Queues a full first pass, so the text and title are written even if no setter is ever
        // called, as null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough, because 0x4 matches both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // Keeps the include from holding back its own first pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The include's pending state is checked too, because executeBindings flushes it.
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
        boolean variableSet = true;
        // Any id other than these two returns false. A non-String value throws ClassCastException
        // on the cast.
        switch(variableId) {
            case 25 :
                setFunction((String) variable);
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

    public void setFunction(String Function) {
        this.mFunction = Function;
        // The value is stored before the bit is set, so a pass that sees the bit also reads the
        // new value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public String getFunction() {
        return mFunction;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Setting only this bit leaves the text view untouched on the next pass.
            mDirtyFlags |= 0x2L;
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
            // The snapshot and reset are done under one lock, so a setter running meanwhile either
            // lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String function = mFunction;
        String title = mTitle;
        // Masks combine one variable bit with 0x4. After only setTitle the bits are 0x2: 0x2 & 0x5
        // is zero, so the text is skipped, and 0x2 & 0x6 is nonzero, so the title is pushed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setText(function);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the include's pending work now, so the new title appears in the same frame.
        titleLayout.executePendingBindings();
    }

    public static ActivityFunctionIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFunctionIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates the function introduction layout through DataBindingUtil with the given
        // component.
        return DataBindingUtil.<ActivityFunctionIntroductionBinding>inflate(inflater, R.layout.activity_function_introduction, root, attachToRoot, bindingComponent);
    }
    public static ActivityFunctionIntroductionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFunctionIntroductionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_function_introduction, null, false), bindingComponent);
    }
    public static ActivityFunctionIntroductionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFunctionIntroductionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Inflation puts this layout name on the root; a view with another tag or none cannot be
        // bound here.
        if (!"layout/activity_function_introduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFunctionIntroductionBinding(bindingComponent, view);
    }
}
