/*
 * Binds one calendar row layout from three variables: a BasicCalendar item, a date format string
 * and a Boolean flag. Each setter stores its value, marks its own dirty bit and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, then updates only the views
 * whose inputs changed. The time text is the item's start time formatted with the format string,
 * the title text comes from the item, and the flag sets the text colour of both. The static
 * inflate and bind methods create the binding for the item_calendar layout, and the constructor
 * forces a full first bind.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;

public class ItemCalendarBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra views to locate by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mRootLayout;
    public final android.widget.TextView time;
    public final android.widget.TextView title;
    // variables
    private Boolean mBefore;
    private com.obletra.recyclercalendar.BasicCalendar mData;
    private String mFormat;

    public ItemCalendarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills 3 slots from the view tree: 0 is the root LinearLayout, 1 is the time
        // view and 2 is the title view, and the casts below depend on that order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.time = (android.widget.TextView) bindings[1];
        // Clears the binding tag that mapBindings used to find this view.
        this.time.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, which every mask in executeBindings includes, so the first pass fills
        // every view even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any separate variable bits, since 0x8 already
            // covers all of them.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR ids: 6 = before, 16 = data, 24 = format
        if (6 == variableId) {
            setBefore((Boolean) variable);
        } else if (16 == variableId) {
            setData((com.obletra.recyclercalendar.BasicCalendar) variable);
        } else if (24 == variableId) {
            setFormat((String) variable);
        } else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted, and executeBindings then leaves the colour value at 0.
     */
    public void setBefore(Boolean Before) {
        this.mBefore = Before;
        synchronized (this) {
            // Bit 0x1 marks the flag, and only the 0x9 masks in executeBindings react to it.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Boolean getBefore() {
        return mBefore;
    }

    public void setData(com.obletra.recyclercalendar.BasicCalendar Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x2 is part of both the 0xe mask (time) and the 0xa mask (title), so a new item
            // refreshes both texts.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public com.obletra.recyclercalendar.BasicCalendar getData() {
        return mData;
    }

    public void setFormat(String Format) {
        this.mFormat = Format;
        synchronized (this) {
            // Bit 0x4 is only part of the 0xe mask, so a new format refreshes the time text alone.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public String getFormat() {
        return mFormat;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super call passed 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so the whole pass works from one snapshot.
        java.lang.Boolean before = mBefore;
        java.lang.String timeAndroidTextString = null;
        int titleColor = 0;
        com.obletra.recyclercalendar.BasicCalendar data = mData;
        java.lang.String format = mFormat;
        java.lang.String titleDataGetTitle = null;
        long dataStartTime = 0L;

        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (before != null && before) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // When before is null, titleColor stays 0, and that 0 is still written to both views
            // below, because the later 0x9 check tests only the bits and not the value.
            if (before != null) {
                // grey text when before is set, dark text otherwise
                titleColor = before ? getRoot().getResources().getColor(R.color.color_999999) : getRoot().getResources().getColor(R.color.color_282828);
            }
        }
        // Runs when data, format or a full rebind is pending; if data is null, the start time
        // stays 0L and is still passed to StringUtils.format with the current format.
        if ((dirtyFlags & 0xeL) != 0) {

                if (data != null) {
                    // read data.startTime
                    dataStartTime = data.getStartTime();
                }
                // read StringUtils.format(data.startTime,format)
                timeAndroidTextString = StringUtils.format(dataStartTime, format);


            // The title depends only on data (0x2) or a full rebind (0x8), so a format change
            // skips it.
            if ((dirtyFlags & 0xaL) != 0) {

                        if (data != null) {
                            // read data.title
                            titleDataGetTitle = data.getTitle();
                        }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: after setFormat alone dirtyFlags is 0x4, so 0x4 & 0xe is nonzero and the
            // time text updates, while 0x4 & 0x9 and 0x4 & 0xa are 0 and those blocks are skipped.
            this.time.setText(timeAndroidTextString);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The same colour goes to both the time and the title.
            this.time.setTextColor(titleColor);
            this.title.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.title.setText(titleDataGetTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates under the given parent, which supplies layout params, and attachToRoot decides
     * whether the view is also added to it.
     */
    public static ItemCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCalendarBinding>inflate(inflater, R.layout.item_calendar, root, attachToRoot, bindingComponent);
    }

    public static ItemCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCalendarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout's root params have no parent to resolve against,
        // and then binds the result directly.
        return bind(inflater.inflate(R.layout.item_calendar, null, false), bindingComponent);
    }

    public static ItemCalendarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCalendarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_calendar carries this tag; any other view, or a view with a null
        // tag, fails here with a RuntimeException.
        if (!"layout/item_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCalendarBinding(bindingComponent, view);
    }

}
