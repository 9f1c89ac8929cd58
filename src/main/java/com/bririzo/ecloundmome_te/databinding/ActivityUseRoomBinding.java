/*
 * Binds the room-booking screen. Setters for isDay, end, name, start, accept and title store a
 * value, set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears the bits
 * under the lock and updates only the views affected; isDay picks an on or off drawable for an
 * image view. The description field, the two date containers with their date and time pickers, and
 * their cancel and confirm texts are exposed with no bindings, so the screen's code drives them
 * directly. An included title layout has its own nested binding, which is invalidated, checked and
 * executed along with this one.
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

public class ActivityUseRoomBinding extends ViewDataBinding {

    /**
     * Describes the single included layout, held at index 0 of the 19-slot bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);

    /**
     * Maps ids of the views without bound expressions to their slots: status bar at 7, description
     * at 8, the first picker group at 9 to 13 and the second at 14 to 18.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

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
    private final TextView nameView;
    private final ImageView dayImageView;
    private final TextView startView;
    private final TextView endView;
    private final TextView acceptView;
    public final View statusBar;
    public final TimePicker timePicker1;
    public final TimePicker timePicker2;
    public final DefaultTitleBinding titleLayout;
    private boolean mIsDay;
    private String mEnd;
    private String mName;
    private String mStart;
    private String mAccept;
    private String mTitle;
    /**
     * Bits: 0x1 isDay, 0x2 end, 0x4 name, 0x8 start, 0x10 accept, 0x20 title, 0x40 everything. It
     * starts at -1, and the constructor's invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    static
    {
        // Slot 6 of the root's bindings array will hold the nested binding for default_title.
        sIncludes.setIncludes(0,
                new String[] {"default_title"},
                new int[] {6},
                new int[] {R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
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

    public ActivityUseRoomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 19-element array by position: 0 is the root, 1 to 5 are the bound views, 6 is
        // the title binding, and 7 to 18 are the views registered in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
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
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.dayImageView = (ImageView) bindings[2];
        this.dayImageView.setTag(null);
        this.startView = (TextView) bindings[3];
        this.startView.setTag(null);
        this.endView = (TextView) bindings[4];
        this.endView.setTag(null);
        this.acceptView = (TextView) bindings[5];
        this.acceptView.setTag(null);
        this.statusBar = (View) bindings[7];
        this.timePicker1 = (TimePicker) bindings[11];
        this.timePicker2 = (TimePicker) bindings[16];
        this.titleLayout = (DefaultTitleBinding) bindings[6];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Queues the first full pass, which sets the off drawable because mIsDay starts false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x40 is part of every mask tested in
                // executeBindings, so one full pass refreshes every bound view.
                mDirtyFlags = 0x40L;
        }
        // The title binding has its own flags and must be invalidated separately.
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
        // Work pending in the nested title binding also counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Routes a variable id to its typed setter; unknown ids return false. For isDay, a
            // null Boolean throws NullPointerException when unboxed for setIsDay, and any other
            // wrong type throws ClassCastException.
            switch(variableId) {
                case 1 :
                    setAccept((String) variable);
                    break;
                case 19 :
                    setEnd((String) variable);
                    break;
                case 34 :
                    setIsDay((Boolean) variable);
                    break;
                case 42 :
                    setName((String) variable);
                    break;
                case 62 :
                    setStart((String) variable);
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

    /**
     * Each setter stores its value, sets its own bit under the lock and requests a rebind.
     * Repeated calls before the pass only set the same bit again, so the last value wins.
     */
    public void setIsDay(boolean IsDay) {
        this.mIsDay = IsDay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public boolean getIsDay() {
        return mIsDay;
    }
    public void setEnd(String End) {
        this.mEnd = End;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public String getEnd() {
        return mEnd;
    }
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }
    public void setStart(String Start) {
        this.mStart = Start;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public String getStart() {
        return mStart;
    }
    public void setAccept(String Accept) {
        this.mAccept = Accept;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public String getAccept() {
        return mAccept;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    /**
     * No fields are observed, because the constructor declares a count of zero, so nothing is ever
     * handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under one lock, so a setter that runs mid-pass sets a new
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals, so one pass works from a single set of values.
        boolean IsDay = mIsDay;
        Drawable dayDrawable = null;
        java.lang.String End = mEnd;
        java.lang.String Name = mName;
        java.lang.String Start = mStart;
        java.lang.String Accept = mAccept;
        java.lang.String Title = mTitle;

        // 0x1 = isDay changed, 0x40 = full rebind
        if ((dirtyFlags & 0x41L) != 0) {
                if ((dirtyFlags & 0x41L) != 0) {
                    if(IsDay) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // When isDay is true, the on drawable is loaded; otherwise the off drawable is
                // loaded. Both are resolved through the root view.
                if (IsDay) {
                    dayDrawable = DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.on);
                } else {
                    dayDrawable = DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.off);
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // 0x44 is the name bit 0x4 plus the full-rebind bit 0x40. The same pattern follows:
            // 0x41 image, 0x48 start, 0x42 end, 0x50 accept, 0x60 title.
            this.nameView.setText(Name);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Runs under the same mask that loaded dayDrawable, so it never sets the null it
            // starts with.
            ImageViewBindingAdapter.setImageDrawable(this.dayImageView, dayDrawable);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.startView.setText(Start);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.endView.setText(End);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.acceptView.setText(Accept);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The title is not shown by this layout itself; it is passed to the included binding.
            this.titleLayout.setTitle(Title);
        }
        // Runs the nested binding now, so the title changes in this same pass.
        titleLayout.executePendingBindings();
    }

    public static ActivityUseRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUseRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns the binding for
        // its root.
        return (ActivityUseRoomBinding)DataBindingUtil.<ActivityUseRoomBinding>inflate(inflater, R.layout.activity_use_room, root, attachToRoot, bindingComponent);
    }
    public static ActivityUseRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUseRoomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and nothing attached, then binds the root directly.
        return bind(inflater.inflate(R.layout.activity_use_room, null, false), bindingComponent);
    }
    public static ActivityUseRoomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUseRoomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; any other view throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/activity_use_room_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUseRoomBinding(bindingComponent, view);
    }
}
