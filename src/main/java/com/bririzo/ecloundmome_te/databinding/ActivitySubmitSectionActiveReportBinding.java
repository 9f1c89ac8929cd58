/*
 * Binds the activity_submit_section_active_report layout: it maps the inflated views into fields,
 * holds one observable BindString variable, and keeps the EditText in step with it. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then reads
 * and clears those bits under the object lock, re-registers the observer on the current BindString
 * and passes it to Converters.bindTextView. The static inflate and bind methods are the entry
 * points, and bind rejects any view whose tag does not name this layout.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivitySubmitSectionActiveReportBinding extends ViewDataBinding {
    
    /**
     * There are no included layouts here; sViewsWithIds puts the status bar and grid view in slots
     * 2 and 3 of the bindings array, while slots 0 and 1 hold the root and the bound EditText.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.grid_view, 3);
    }
    // views
    public final GridViewInScrollView gridView;
    private final PercentLinearLayout rootLayout;
    private final EditText contentText;
    public final View statusBar;
    // variables
    private BindString mContent;

    public ActivitySubmitSectionActiveReportBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields; slot 0 is the BindString watched through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // mapBindings walks the root and returns 4 views, placed by the id map above and by the
        // layout's binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.gridView = (GridViewInScrollView) bindings[3];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.contentText = (EditText) bindings[1];
        // Clears the binding tag the layout left on the bound EditText once it is held in a field.
        this.contentText.setTag(null);
        this.statusBar = (View) bindings[2];
        setRootTag(root);
        // Starts a full first bind so the EditText receives the initial content.
        invalidateAll();
    }
    /**
     * Bit 0x1 means mContent changed and bit 0x2 means everything must be rebound; the -1 start
     * value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // Id 15 is the only variable this layout accepts; any other id leaves the state
                // untouched and returns false.
                case 15 :
                    setContent((BindString) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setContent(BindString Content) {
        // Moves the change listener from the previous BindString to the new one before storing it,
        // so later field changes on the new object reach onFieldChange.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only schedules work; the EditText changes when executeBindings runs.
        super.requestRebind();
    }
    public BindString getContent() {
        return mContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the mContent registration made in setContent; notifications for any
        // other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(BindString Content, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the content dirty and returns true to ask for a rebind; any
            // other field id returns false and leaves the view as it is.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during binding sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindString content = mContent;

        // Mask 0x3 covers a content change or a full rebind; for example, after setContent only
        // 0x1 is set, 0x1 & 0x3 = 1, so both blocks run and the listener stays on the object being
        // shown.
        if ((dirtyFlags & 0x3L) != 0) {

                    updateRegistration(0, content);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                Converters.bindTextView(this.contentText, content);
        }
    }
    public static ActivitySubmitSectionActiveReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubmitSectionActiveReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySubmitSectionActiveReportBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_submit_section_active_report, root, attachToRoot, bindingComponent);
    }
    public static ActivitySubmitSectionActiveReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubmitSectionActiveReportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_submit_section_active_report, null, false), bindingComponent);
    }
    public static ActivitySubmitSectionActiveReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySubmitSectionActiveReportBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from another layout, or one with no
        // tag, throws instead of being cast wrongly.
        if (!"layout/activity_submit_section_active_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubmitSectionActiveReportBinding(bindingComponent, view);
    }
}
