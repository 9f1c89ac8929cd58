/*
 * Turns one ItemDay into the look of a calendar cell. setDay and invalidateAll set dirty bits and
 * schedule executeBindings, which takes the flags under the lock and recomputes every view
 * property from mDay when either bit is set. A change inside an ItemDay shows only after setDay is
 * called again; CalendarView does this by notifying its adapters, whose getView calls setDay.
 */
package com.obletra.recyclercalendar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.obletra.recyclercalendar.ItemDay;

/**
 * Binds item_day to an ItemDay: the day number, a mark when the day has entries, grey text for
 * days of the neighbouring months, and white text on a blue cell for the selected day. Dirty
 * bits: 0x1 day, 0x2 full rebind.
 */
public class ItemDayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mboundView0;
    public final TextView text;
    public final View mark;
    // variables
    private ItemDay mDay;

    public ItemDayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root cell, 1 the day number and 2 the mark.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text = (TextView) bindings[1];
        this.text.setTag(null);
        this.mark = (View) bindings[2];
        this.mark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending flags with 0x2 instead of adding to them; since both bits trigger
            // the same full update, nothing is lost.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // BR id 17 = day
        if (17 == variableId) {
            setDay((ItemDay) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDay(ItemDay Day) {
        this.mDay = Day;
        synchronized (this) {
            // Or-ing keeps a pending full rebind, and setting the same day again still schedules
            // an update that picks up a changed selected flag.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public ItemDay getDay() {
        return mDay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one synchronized step means a setDay that arrives
            // during the update marks new work instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemDay day = mDay;
        java.lang.String dayText = null;
        int textColor = 0;
        // With mDay null the cell ends up with no text, the dark text colour, a transparent
        // background, the blue mark colour and a hidden mark.
        int cellColor = android.graphics.Color.TRANSPARENT;
        int markColor = 0;
        int markVisibility = View.INVISIBLE;

        if ((dirtyFlags & 0x3L) != 0) {
            android.content.res.Resources resources = getRoot().getResources();
            boolean selected = day != null && day.isSelected();
            // read String.valueOf(day.day)
            dayText = day == null ? null : String.valueOf(day.getDay());
            // read day.selected ? white : day.type != 0 ? @color/color_999999 : @color/color_282828
            textColor = selected ? android.graphics.Color.WHITE
                    : day != null && day.getType() != 0 ? resources.getColor(R.color.color_999999)
                    : resources.getColor(R.color.color_282828);
            // For example, a selected day gets a blue cell with white text and a white mark that
            // stays visible on the blue, while an unselected day of the next month (type 1) gets
            // grey text on a transparent cell.
            if (selected) {
                cellColor = resources.getColor(R.color.color_34b7ff);
            }
            markColor = selected ? android.graphics.Color.WHITE : resources.getColor(R.color.color_34b7ff);
            // read day.data.size() > 0
            if (day != null && day.getData() != null && !day.getData().isEmpty()) {
                // An empty list counts as no entries, just like null.
                markVisibility = View.VISIBLE;
            }
        }
        // Uses the same mask as above, so views are written only when the values were recomputed;
        // with flags 0 they keep what they show.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each update replaces the cell and mark backgrounds with a new drawable made from the
            // colour.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(cellColor));
            this.text.setText(dayText);
            this.text.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mark, Converters.convertColorToDrawable(markColor));
            this.mark.setVisibility(markVisibility);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // CalendarView calls this with attachToRoot false and lets the GridView add the cell.
        return DataBindingUtil.<ItemDayBinding>inflate(inflater, R.layout.item_day, root, attachToRoot, bindingComponent);
    }

    public static ItemDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_day, null, false), bindingComponent);
    }

    public static ItemDayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views inflated from item_day carry this marker, so any other view is rejected with
        // an exception.
        if (!"layout/item_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDayBinding(bindingComponent, view);
    }
}
