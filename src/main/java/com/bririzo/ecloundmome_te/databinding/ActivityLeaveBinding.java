/*
 * Binds the leave-request screen. It maps the views of the inflated layout into fields, stores six
 * plain values through setters, and pushes them into the views. Each setter sets one bit in
 * mDirtyFlags and calls requestRebind. executeBindings then updates only the views whose mask
 * overlaps the flags in its snapshot. Nothing is observed, so only setters or invalidateAll
 * trigger updates. The pickers, buttons, date rows and description field are public and never
 * touched here. The included title binding is refreshed and executed together with this one.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bririzo.ecloundmome_te.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityLeaveBinding extends ViewDataBinding {
    /**
     * Sized to 19 so it matches the binding slots that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView cancel1;
    public final TextView cancel2;
    public final TextView conform1;
    public final TextView conform2;
    public final LinearLayout date1;
    public final LinearLayout date2;
    public final DatePicker datePicker1;
    public final DatePicker datePicker2;
    public final EditText desc;
    private final PercentLinearLayout rootLayout;
    private final TextView nameText;
    private final ImageView dayImage;
    private final TextView startText;
    private final TextView endText;
    private final TextView acceptText;
    public final View statusBar;
    public final TimePicker timePicker1;
    public final TimePicker timePicker2;
    public final DefaultTitleBinding titleLayout;

    // variables
    private boolean mIsDay;
    private String mEnd;
    private String mName;
    private String mStart;
    private String mAccept;
    private String mTitle;

    /**
     * All bits set at start. Bits: 0x1 isDay, 0x2 end, 0x4 name, 0x8 start, 0x10 accept, 0x20
     * title, 0x40 full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        // The root (slot 0) includes default_title in slot 6.
        sIncludes.setIncludes(0,
                new String[]{"default_title"},
                new int[]{6},
                new int[]{R.layout.default_title});
        // Slots 7 to 18 hold views that have ids but no bound values; they are exposed as fields
        // only.
        sViewsWithIds.put(R.id.status_bar, 7);
        sViewsWithIds.put(R.id.desc, 8);
        sViewsWithIds.put(R.id.date_1, 9);
        sViewsWithIds.put(R.id.datePicker1, 10);
        sViewsWithIds.put(R.id.timePicker1, 11);
        sViewsWithIds.put(R.id.cancel_1, 12);
        sViewsWithIds.put(R.id.conform_1, 13);
        sViewsWithIds.put(R.id.date_2, 14);
        sViewsWithIds.put(R.id.datePicker2, 15);
        sViewsWithIds.put(R.id.timePicker2, 16);
        sViewsWithIds.put(R.id.cancel_2, 17);
        sViewsWithIds.put(R.id.conform_2, 18);
    }

    public ActivityLeaveBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Slots 1 to 5 are tagged views that receive data, and slot 6 is the title binding.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.cancel1 = (TextView) bindings[12];
        this.cancel2 = (TextView) bindings[17];
        this.conform1 = (TextView) bindings[13];
        this.conform2 = (TextView) bindings[18];
        this.date1 = (LinearLayout) bindings[9];
        this.date2 = (LinearLayout) bindings[14];
        this.datePicker1 = (DatePicker) bindings[10];
        this.datePicker2 = (DatePicker) bindings[15];
        this.desc = (EditText) bindings[8];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.nameText = (TextView) bindings[1];
        // Clears the binding tag that was used to find the view during mapping.
        this.nameText.setTag(null);
        this.dayImage = (ImageView) bindings[2];
        this.dayImage.setTag(null);
        this.startText = (TextView) bindings[3];
        this.startText.setTag(null);
        this.endText = (TextView) bindings[4];
        this.endText.setTag(null);
        this.acceptText = (TextView) bindings[5];
        this.acceptText.setTag(null);
        this.statusBar = (View) bindings[7];
        this.timePicker1 = (TimePicker) bindings[11];
        this.timePicker2 = (TimePicker) bindings[16];
        this.titleLayout = (DefaultTitleBinding) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the single full-refresh bit, which every mask in
            // executeBindings includes.
            mDirtyFlags = 0x40L;
        }
        // The included title keeps its own dirty state and needs its own invalidation.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The integers are variable ids. A value of the wrong type fails the cast, and an unknown
        // id returns false.
        switch (variableId) {
            case 34:
                setIsDay((Boolean) variable);
                break;
            case 19:
                setEnd((String) variable);
                break;
            case 42:
                setName((String) variable);
                break;
            case 62:
                setStart((String) variable);
                break;
            case 1:
                setAccept((String) variable);
                break;
            case 73:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setIsDay(boolean isDay) {
        this.mIsDay = isDay;
        synchronized (this) {
            // Only the day image depends on bit 0x1, so toggling it redraws that image alone.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public boolean getIsDay() {
        return mIsDay;
    }

    public void setEnd(String end) {
        this.mEnd = end;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public String getEnd() {
        return mEnd;
    }

    public void setName(String name) {
        this.mName = name;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public String getName() {
        return mName;
    }

    public void setStart(String start) {
        this.mStart = start;
        synchronized (this) {
            // Example: setStart alone leaves 0x8 set, so the next pass only rewrites startText,
            // because 0x48 is the only mask that matches.
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public String getStart() {
        return mStart;
    }

    public void setAccept(String accept) {
        this.mAccept = accept;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    public String getAccept() {
        return mAccept;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed objects, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the flags under the lock, so changes made during binding
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDay = mIsDay;
        Drawable dayDrawable = null;
        String end = mEnd;
        String name = mName;
        String start = mStart;
        String accept = mAccept;
        String title = mTitle;

        // Example: isDay true loads R.drawable.on and false loads R.drawable.off, both resolved
        // against the root view.
        if ((dirtyFlags & 0x41L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                if (isDay) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read isDay ? @drawable/on : @drawable/off
            dayDrawable = isDay ? DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.on) : DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.off);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Applied on an isDay change or a full refresh. Otherwise the image keeps its current
            // drawable.
            ImageViewBindingAdapter.setImageDrawable(this.dayImage, dayDrawable);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.nameText.setText(name);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.startText.setText(start);
        }
        // endText uses mask 0x42 because end holds bit 0x2.
        if ((dirtyFlags & 0x42L) != 0) {
            this.endText.setText(end);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.acceptText.setText(accept);
        }
        // The title goes to the included binding, which applies it when it executes below.
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the title binding in every pass, so its pending title change shows up now.
        titleLayout.executePendingBindings();
    }

    public static ActivityLeaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLeaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityLeaveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_leave, root, attachToRoot,
                bindingComponent);
    }

    public static ActivityLeaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLeaveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_leave, null, false), bindingComponent);
    }

    public static ActivityLeaveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLeaveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_leave carries this tag. Any other view throws a
        // RuntimeException.
        if (!"layout/activity_leave_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLeaveBinding(bindingComponent, view);
    }
}
