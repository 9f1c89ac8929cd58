/*
 * Binds the calendar detail layout to nine variables and pushes their values into its views. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits under the lock and updates only the views whose bits are set,
 * while bit 512 forces every view. The two BindString variables are also watched through
 * updateRegistration, so a change reported on either one sets its bit again through onFieldChange.
 * The integer type chooses the time label and the arrow drawable, and decides whether two of the
 * views are shown.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.bririzo.ecloundmome_te.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityCalendarDetailBinding extends ViewDataBinding {
    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no expressions to their slots, 14 to 21, in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View alpha;
    public final TextView cancel1;
    public final TextView conform1;
    public final EditText contentEdit;
    public final TextView contentText;
    public final DatePicker datePicker;
    public final TextView headerRight;
    private BindString mContent;
    /**
     * There is one bit per variable: 1 content, 2 toast title, 4 end time, 8 type, 16 right, 32
     * repeat, 64 reminder, 128 time and 256 title, while 512 means rebind everything. The starting
     * value of -1 has every bit set until the constructor's invalidateAll replaces it with 512.
     */
    private long mDirtyFlags = -1L;
    private String mEndTime;
    private final PercentRelativeLayout mboundView0;
    private final TextView mboundView1;
    private final LinearLayout mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final View mboundView9;
    private String mReminder;
    private String mRepeat;
    private String mRight;
    private String mTime;
    private String mTitle;
    private BindString mToastTitle;
    /**
     * Only the value 2 is tested. Every other value, including the default 0, takes the other
     * branch in executeBindings.
     */
    private int mType;
    public final View statusBar;
    public final LinearLayout timeLayout;
    public final TimePicker timePicker;
    public final PercentRelativeLayout title;
    public final EditText titleEdit;
    public final TextView titleText;

    static {
        sViewsWithIds.put(R.id.status_bar, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.time_layout, 16);
        sViewsWithIds.put(R.id.datePicker, 17);
        sViewsWithIds.put(R.id.timePicker, 18);
        sViewsWithIds.put(R.id.cancel_1, 19);
        sViewsWithIds.put(R.id.conform_1, 20);
        sViewsWithIds.put(R.id.alpha, 21);
    }

    public ActivityCalendarDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable fields this binding can register, matching local ids 0
        // (content) and 1 (toast title).
        super(bindingComponent, root, 2);
        // Collects the 22 views of the layout into one array, indexed by binding tag or through
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[21];
        this.cancel1 = (TextView) bindings[19];
        this.conform1 = (TextView) bindings[20];
        this.contentEdit = (EditText) bindings[5];
        // Clearing the tag removes the binding marker from a view that has bound expressions, and
        // the same is done for each such view below.
        this.contentEdit.setTag(null);
        this.contentText = (TextView) bindings[6];
        this.contentText.setTag(null);
        this.datePicker = (DatePicker) bindings[17];
        this.headerRight = (TextView) bindings[2];
        this.headerRight.setTag(null);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.statusBar = (View) bindings[14];
        this.timeLayout = (LinearLayout) bindings[16];
        this.timePicker = (TimePicker) bindings[18];
        this.title = (PercentRelativeLayout) bindings[15];
        this.titleEdit = (EditText) bindings[3];
        this.titleEdit.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding later from the
        // view.
        setRootTag(root);
        // Schedules the first full bind so every view gets its initial value.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The value 512 alone matches every mask in executeBindings,
            // because each mask includes that bit.
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 512, means a bind has not run yet.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes a variable id to its setter and returns true, while unknown ids return false and
     * change nothing. A value of the wrong class throws ClassCastException, and a null for id 80
     * throws NullPointerException when it is unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 15:
                setContent((BindString) variable);
                return true;
            case 20:
                setEndTime((String) variable);
                return true;
            case 54:
                setReminder((String) variable);
                return true;
            case 55:
                setRepeat((String) variable);
                return true;
            case 56:
                setRight((String) variable);
                return true;
            case 71:
                setTime((String) variable);
                return true;
            case 73:
                setTitle((String) variable);
                return true;
            case 78:
                setToastTitle((BindString) variable);
                return true;
            case 80:
                setType(((Integer) variable).intValue());
                return true;
            default:
                return false;
        }
    }

    public void setContent(BindString Content) {
        // Moves the change listener from the previous BindString to this one under local id 0, so
        // later changes inside it reach onFieldChange.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Only schedules the update, and the views change when executeBindings runs.
        super.requestRebind();
    }

    public BindString getContent() {
        return this.mContent;
    }

    public void setEndTime(String EndTime) {
        this.mEndTime = EndTime;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        super.requestRebind();
    }

    public String getEndTime() {
        return this.mEndTime;
    }

    public void setToastTitle(BindString ToastTitle) {
        // Works like setContent, but uses local id 1 and bit 2.
        updateRegistration(1, ToastTitle);
        this.mToastTitle = ToastTitle;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    public BindString getToastTitle() {
        return this.mToastTitle;
    }

    /**
     * Bit 8 drives all four type-dependent view updates together.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    public void setRight(String Right) {
        this.mRight = Right;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        super.requestRebind();
    }

    public String getRight() {
        return this.mRight;
    }

    public void setRepeat(String Repeat) {
        this.mRepeat = Repeat;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        super.requestRebind();
    }

    public String getRepeat() {
        return this.mRepeat;
    }

    public void setReminder(String Reminder) {
        this.mReminder = Reminder;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        super.requestRebind();
    }

    public String getReminder() {
        return this.mReminder;
    }

    public void setTime(String Time) {
        this.mTime = Time;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        super.requestRebind();
    }

    public String getTime() {
        return this.mTime;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Called when a registered BindString reports a change, where localFieldId is 0 for content
     * and 1 for the toast title. Returning true tells the base class to schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContent((BindString) object, fieldId);
            case 1:
                return onChangeToastTitle((BindString) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContent(BindString object, int fieldId) {
        switch (fieldId) {
            // Only property id 0 sets the content bit. A change reported with any other id returns
            // false and leaves the views as they are.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeToastTitle(BindString object, int fieldId) {
        // Mirrors onChangeContent, but for the toast title and bit 2.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a setter that runs while views are
        // being updated sets its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The rest of the pass works from these local copies of the fields.
        BindString Content = this.mContent;
        String EndTime = this.mEndTime;
        BindString ToastTitle = this.mToastTitle;
        Drawable Time_Arrow = null;
        int Type = this.mType;
        String Right = this.mRight;
        String Repeat = this.mRepeat;
        String Reminder = this.mReminder;
        String Time = this.mTime;
        String Time_Text = null;
        String Title = this.mTitle;
        int Time_Visibility = 0;
        boolean Type_0 = false;
        // Re-registers the listener on every full rebind (512) as well as after setContent.
        if ((513 & dirtyFlags) != 0) {
            updateRegistration(0, Content);
        }
        if ((514 & dirtyFlags) != 0) {
            updateRegistration(1, ToastTitle);
        }
        if ((520 & dirtyFlags) != 0) {
            // type 2 shows a start/end time range without the arrow
            Type_0 = Type == 2;
            // Records which branch was taken, using bits 43008 when the type is 2 and 21504
            // otherwise.
            if ((520 & dirtyFlags) != 0) {
                if (Type_0) {
                    dirtyFlags |= 43008;
                } else {
                    dirtyFlags |= 21504;
                }
            }
            if (Type_0) {
                Time_Text = getRoot().getResources().getString(R.string.startTime);
            } else {
                Time_Text = getRoot().getResources().getString(R.string.time);
            }
            if (Type_0) {
                Time_Arrow = null;
            } else {
                Time_Arrow = DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.arrow_next_black);
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the two views whose visibility
            // is set below appear only for type 2.
            if (Type_0) {
                Time_Visibility = 0;
            } else {
                Time_Visibility = 8;
            }
        }
        // For example, after setRight alone the flags are 16, so only the 528 block matches and
        // only headerRight changes. After invalidateAll the flags are 512 and every block runs.
        if ((513 & dirtyFlags) != 0) {
            Converters.bindTextView(this.contentEdit, Content);
            Converters.bindTextView(this.contentText, Content);
        }
        if ((528 & dirtyFlags) != 0) {
            this.headerRight.setText(Right);
        }
        if ((768 & dirtyFlags) != 0) {
            this.mboundView1.setText(Title);
        }
        if ((520 & dirtyFlags) != 0) {
            this.mboundView10.setVisibility(Time_Visibility);
            this.mboundView7.setText(Time_Text);
            // A null drawable for type 2 removes the right arrow from this view.
            TextViewBindingAdapter.setDrawableRight(this.mboundView8, Time_Arrow);
            this.mboundView9.setVisibility(Time_Visibility);
        }
        if ((516 & dirtyFlags) != 0) {
            this.mboundView11.setText(EndTime);
        }
        if ((544 & dirtyFlags) != 0) {
            this.mboundView12.setText(Repeat);
        }
        if ((576 & dirtyFlags) != 0) {
            this.mboundView13.setText(Reminder);
        }
        if ((640 & dirtyFlags) != 0) {
            // The time text goes to the same view that carries the arrow drawable.
            this.mboundView8.setText(Time);
        }
        if ((514 & dirtyFlags) != 0) {
            Converters.bindTextView(this.titleEdit, ToastTitle);
            Converters.bindTextView(this.titleText, ToastTitle);
        }
    }

    public static ActivityCalendarDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalendarDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCalendarDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_calendar_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityCalendarDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then checks the root tag through bind.
     */
    public static ActivityCalendarDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_calendar_detail, null, false), bindingComponent);
    }

    public static ActivityCalendarDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCalendarDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks the view as the root of this layout. Any other view, including one with no
        // tag, makes this throw RuntimeException.
        if ("layout/activity_calendar_detail_0".equals(view.getTag())) {
            return new ActivityCalendarDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
