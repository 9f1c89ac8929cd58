/*
 * Binds the add-calendar screen's views to five variables: two observable BindString values for
 * the content and title edit fields, and three plain strings for the time, repeat and reminder
 * labels. Each setter stores its value, sets its bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the flags and updates only the views whose bits are set.
 * Content and title are registered as observables in slots 0 and 1, so a change inside them
 * reaches onFieldChange, re-marks the matching bit and triggers another pass.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.bririzo.ecloundmome_te.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityAddCalendarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound expression get slots 6 to 9 in the array mapBindings
        // fills; slot 0 is the root and slots 1 to 5 are the bound views.
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.datePicker, 7);
        sViewsWithIds.put(R.id.timePicker, 8);
        sViewsWithIds.put(R.id.alpha, 9);
    }

    public final View alpha;
    public final DatePicker datePicker;
    private final EditText contentEdit;
    private final TextView timeText;
    public final TimePicker timePicker;
    private final TextView repeatText;
    private final TextView reminderText;
    public final EditText title;
    private final PercentRelativeLayout rootLayout;
    public final View statusBar;
    private BindString mContent;
    private BindString mTitle;
    private String mRepeat;
    private String mReminder;
    private String mTime;

    // Dirty bits: 0x1 content, 0x2 title, 0x4 repeat, 0x8 reminder, 0x10 time, 0x20 rebind all
    private long mDirtyFlags = -1;

    public ActivityAddCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots the base class tracks: slot 0 for content and
        // slot 1 for title, matching the updateRegistration calls.
        super(bindingComponent, root, 2);
        // 10 is the total slot count, so each index read below must agree with the layout's tags
        // and with sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.alpha = (View) bindings[9];
        this.datePicker = (DatePicker) bindings[7];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.contentEdit = (EditText) bindings[2];
        // Drops the marker tag that mapBindings used to locate this view.
        this.contentEdit.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.repeatText = (TextView) bindings[4];
        this.repeatText.setTag(null);
        this.reminderText = (TextView) bindings[5];
        this.reminderText.setTag(null);
        this.statusBar = (View) bindings[6];
        this.timePicker = (TimePicker) bindings[8];
        this.title = (EditText) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Starts with the rebind-all bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // An assignment rather than an OR is enough, because 0x20 is part of every mask in
                // executeBindings and alone refreshes all five views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1, so a binding counts as pending until the first
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id fails with
        // ClassCastException at the cast.
        if (15 == variableId) {
            setContent((BindString) variable);
        }
        else if (55 == variableId) {
            setRepeat((String) variable);
        }
        else if (54 == variableId) {
            setReminder((String) variable);
        }
        else if (71 == variableId) {
            setTime((String) variable);
        }
        else if (73 == variableId) {
            setTitle((BindString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(BindString Content) {
        // Moves the slot 0 listener from the old content object to this one, so later edits to the
        // old object no longer mark this binding dirty.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public BindString getContent() {
        return mContent;
    }

    /**
     * Plain strings have no listener, so repeatText changes only when this setter is called again.
     */
    public void setRepeat(String Repeat) {
        this.mRepeat = Repeat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public String getRepeat() {
        return mRepeat;
    }

    public void setReminder(String Reminder) {
        this.mReminder = Reminder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public String getReminder() {
        return mReminder;
    }

    public void setTime(String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public String getTime() {
        return mTime;
    }

    public void setTitle(BindString Title) {
        updateRegistration(1, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public BindString getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones passed to updateRegistration, 0 for content and 1 for
        // title; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((BindString) object, fieldId);
            case 1 :
                return onChangeTitle((BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(BindString Content, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts. Returning true makes the base class schedule a rebind, while
            // other ids leave the views untouched.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;

        }
        return false;
    }
    private boolean onChangeTitle(BindString Title, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;

        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during binding sets a
            // fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindString content = mContent;
        String repeat = mRepeat;
        String reminder = mReminder;
        String time = mTime;
        BindString title = mTitle;

        // Each mask pairs one variable's bit with the rebind-all bit 0x20. For example, after only
        // setRepeat, dirtyFlags is 0x4, which matches 0x24 alone, so only repeatText is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {
            // Re-registering after a full invalidation keeps the slot 0 listener on the current
            // content object.
            updateRegistration(0, content);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            updateRegistration(1, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            Converters.bindTextView(this.contentEdit, content);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.timeText.setText(time);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.repeatText.setText(repeat);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.reminderText.setText(reminder);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            Converters.bindTextView(this.title, title);
        }
    }

    public static ActivityAddCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument form takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddCalendarBinding)DataBindingUtil.<ActivityAddCalendarBinding>inflate(inflater, R.layout.activity_add_calendar, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddCalendarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind so the root tag
        // is checked.
        return bind(inflater.inflate(R.layout.activity_add_calendar, null, false), bindingComponent);
    }
    public static ActivityAddCalendarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddCalendarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout tag is rejected before the constructor casts slots to view
        // types.
        if (!"layout/activity_add_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddCalendarBinding(bindingComponent, view);
    }
}
