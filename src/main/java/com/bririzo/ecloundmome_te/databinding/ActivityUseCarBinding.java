/*
 * Binds the activity_use_car layout: five views take values from six variables (a day flag, name,
 * start, end and accept text, and a title passed to an included default_title binding). The date
 * and time pickers, their cancel and conform views, the description field and the status bar are
 * exposed as fields for other code to drive. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings clears the bits under the lock and updates
 * only the views whose bit, or the full-rebind bit, is set, and it chooses the day image from one
 * of two drawables based on the flag. The included title binding is invalidated, checked and
 * executed together with this one.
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

public class ActivityUseCarBinding extends ViewDataBinding {
    
    /**
     * The root (slot 0) includes default_title, which is kept in slot 6 of the 19-slot array;
     * slots 7 to 18 come from the id map below, and slots 1 to 5 are the expression-bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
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
    // views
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
    /**
     * nameText through acceptText are private and written only by executeBindings, while the views
     * found by id above are public so other code can work them directly.
     */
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

    public ActivityUseCarBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means there are no observable fields: every variable is a plain value, so
        // onFieldChange has nothing to watch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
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
        // Each expression-bound view in slots 1 to 5 has its layout binding tag cleared once it is
        // held in a field.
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
    /**
     * There is one bit per variable (0x1 isDay, 0x2 end, 0x4 name, 0x8 start, 0x10 accept, 0x20
     * title) and 0x40 for a full rebind; the -1 start value becomes 0x40 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 is enough because every mask tested in executeBindings
                // includes 0x40.
                mDirtyFlags = 0x40L;
        }
        // Also invalidates the included title binding, so both layouts are redrawn.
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
        // Pending work in the included binding counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // Ids map to setters: 34 to isDay, 19 to end, 42 to name, 62 to start, 73 to title
                // and 1 to accept; unknown ids return false without changing anything.
                case 34 :
                    // The Boolean is unboxed for setIsDay, so a null value throws
                    // NullPointerException.
                    setIsDay((Boolean) variable);
                    break;
                case 19 :
                    setEnd((String) variable);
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
                case 1 :
                    setAccept((String) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    /**
     * Stores the flag and sets bit 0x1; the image itself changes only in executeBindings.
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
    /**
     * Like the other String setters, this stores the value, sets one bit (here 0x2) and requests a
     * rebind; a null value is stored as given, and TextView.setText shows it as empty text.
     */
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
    /**
     * The title is not shown by this layout's own views; executeBindings forwards it to
     * titleLayout.
     */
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically, so a setter running during binding leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isDay = mIsDay;
        // Stays null unless isDay or a full rebind is pending, and it is applied only under that
        // same condition, so a null drawable is never pushed by accident.
        Drawable imageDrawable = null;
        String end = mEnd;
        String name = mName;
        String start = mStart;
        String accept = mAccept;
        String title = mTitle;

        if ((dirtyFlags & 0x41L) != 0) {



                if (isDay) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            // The drawable is chosen from the flag: for example, setIsDay(true) leaves flags at
            // 0x1, and 0x1 & 0x41 != 0, so R.drawable.on is loaded through the root view; false
            // loads R.drawable.off instead.
            if((dirtyFlags & 0x41L) != 0) {
                        if(isDay) {
                                imageDrawable = DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.on);
                            } else {
                                imageDrawable = DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.off);
                            }
            }
        }
        // Each text view is touched only when its own bit or 0x40 is set; for example, after
        // setEnd alone the flags are 0x2, so only 0x42 matches and the other views keep their
        // text.
        if ((dirtyFlags & 0x42L) != 0) {

            this.endText.setText(end);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.nameText.setText(name);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.startText.setText(start);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.dayImage, imageDrawable);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.acceptText.setText(accept);
        }
        // A new title or a full rebind hands the title to the included binding. Its pending
        // bindings are then executed at the end of every pass, whatever the flags, so the title
        // appears in the same pass.
        if ((dirtyFlags & 0x60L) != 0) {

                this.titleLayout.setTitle(title);
        }
        // batch finished
        titleLayout.executePendingBindings();
    }
    public static ActivityUseCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUseCarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUseCarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.bririzo.ecloundmome_te.R.layout.activity_use_car, root, attachToRoot, bindingComponent);
    }
    public static ActivityUseCarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUseCarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.bririzo.ecloundmome_te.R.layout.activity_use_car, null, false), bindingComponent);
    }
    public static ActivityUseCarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUseCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag, or none, throws a
        // RuntimeException that names it.
        if (!"layout/activity_use_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUseCarBinding(bindingComponent, view);
    }
}
