/*
 * Wraps an inflated calendar layout. The static inflate methods load R.layout.calendar, bind
 * checks the root's layout tag, and the constructor maps the root and the grid into fields.
 * Because the layout binds no variables, setVariable refuses every id and executeBindings only
 * clears the dirty flag. CalendarView inflates it with a parent but no attach, then sets its own
 * adapter on gridView.
 */
package com.obletra.recyclercalendar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bririzo.ecloundmome_te.R;

/**
 * One month page of the CalendarView: a row of weekday names over a 7-column grid of item_day
 * cells. It has no variables; only the grid is exposed.
 */
public class CalendarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots: 0 is the root, 1 the grid found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings finds R.id.grid_view under the root and stores it at index 1, which the
        // constructor reads into gridView.
        sViewsWithIds.put(R.id.grid_view, 1);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final GridView gridView;

    public CalendarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 2 must cover the root plus the highest slot index in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gridView = (GridView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used; setting it makes hasPendingBindings return true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Nothing is bound in this layout.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static CalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for the layout and attaches the view to root only
        // when attachToRoot is true.
        return DataBindingUtil.<CalendarBinding>inflate(inflater, R.layout.calendar, root, attachToRoot, bindingComponent);
    }

    public static CalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CalendarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout params are not applied.
        return bind(inflater.inflate(R.layout.calendar, null, false), bindingComponent);
    }

    public static CalendarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CalendarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker and throws for any other view,
        // including one with no tag.
        if (!"layout/calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CalendarBinding(bindingComponent, view);
    }
}
