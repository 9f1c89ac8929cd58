/*
 * Wires the activity_medically layout to five variables: repeat, search, alter, title and remark.
 * Their values go to a remark EditText, the add button's label, a text view, the student-id field
 * and an included title layout. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and updates
 * only the views whose bits are set. The two BindString variables are also observed, so changes
 * inside them set their bits through onFieldChange without any setter call.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityMedicallyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button addAlter;
    public final View alpha;
    public final Button deleteAlter;
    public final RadioButton error;
    public final RadioGroup group;
    private long mDirtyFlags = -1L;
    private String mRepeat;
    private BindString mSearch;
    private String mAlter;
    private String mTitle;
    private BindString mRemark;
    private final PercentRelativeLayout mboundView0;
    private final EditText mboundView2;
    private final TextView mboundView3;
    public final Button nextStep;
    public final RadioButton ok;
    public final View statusBar;
    public final EditText studentId;
    public final ListViewInScrollView studentList;
    public final PercentLinearLayout timeLayout;
    public final TimePicker timePicker;
    public final DefaultTitleBinding titleLayout;

    static {
        // Sixteen slots: 0 is the root, 1 to 4 are tagged bound views, 5 is the included title
        // layout, and 6 to 15 are views reached by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{5}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.group, 7);
        sViewsWithIds.put(R.id.ok, 8);
        sViewsWithIds.put(R.id.error, 9);
        sViewsWithIds.put(R.id.student_list, 10);
        sViewsWithIds.put(R.id.next_step, 11);
        sViewsWithIds.put(R.id.time_layout, 12);
        sViewsWithIds.put(R.id.timePicker, 13);
        sViewsWithIds.put(R.id.delete_alter, 14);
        sViewsWithIds.put(R.id.alpha, 15);
    }

    public ActivityMedicallyBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed-field slots: slot 0 holds search and slot 1 holds remark, matching the
        // localFieldId cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.addAlter = (Button) bindings[4];
        // Clears the binding tag once the view has been mapped into its field.
        this.addAlter.setTag(null);
        this.alpha = (View) bindings[15];
        this.deleteAlter = (Button) bindings[14];
        this.error = (RadioButton) bindings[9];
        this.group = (RadioGroup) bindings[7];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nextStep = (Button) bindings[11];
        this.ok = (RadioButton) bindings[8];
        this.statusBar = (View) bindings[6];
        this.studentId = (EditText) bindings[1];
        this.studentId.setTag(null);
        this.studentList = (ListViewInScrollView) bindings[10];
        this.timeLayout = (PercentLinearLayout) bindings[12];
        this.timePicker = (TimePicker) bindings[13];
        this.titleLayout = (DefaultTitleBinding) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 sits above the five variable bits (search 0x1, remark 0x2, repeat 0x4,
            // alter 0x8, title 0x10). Every mask in executeBindings includes it, so this single
            // bit rebinds all views.
            mDirtyFlags = 0x20L;
        }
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
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each case value is a variable id. An unknown id returns false and leaves all state
        // unchanged, which tells the caller the variable does not belong to this layout.
        switch(variableId) {
            case 55 :
                // Each cast throws ClassCastException if the value has the wrong type; null passes
                // through the cast.
                setRepeat((String) variable);
                return true;
            case 58 :
                setSearch((BindString) variable);
                return true;
            case 5 :
                setAlter((String) variable);
                return true;
            case 73 :
                setTitle((String) variable);
                return true;
            case 53 :
                setRemark((BindString) variable);
                return true;
        }
        return false;
    }

    public void setRepeat(String Repeat) {
        this.mRepeat = Repeat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row share one pass.
        super.requestRebind();
    }
    public String getRepeat() {
        return mRepeat;
    }
    public void setSearch(BindString Search) {
        // Moves the slot-0 observer from the old BindString to the new one, so later changes
        // inside the new value reach onChangeSearch.
        updateRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            // Bit 0x1 pairs with 0x20 to form the 0x21 mask that drives studentId in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public BindString getSearch() {
        return mSearch;
    }
    public void setAlter(String Alter) {
        this.mAlter = Alter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public String getAlter() {
        return mAlter;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setRemark(BindString Remark) {
        // Slot 1 observes remark, mirroring the search setter with bit 0x2.
        updateRegistration(1, Remark);
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public BindString getRemark() {
        return mRemark;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for search, 1 for remark. Any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((BindString) object, fieldId);
            case 1 :
                return onChangeRemark((BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(BindString Search, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled. It sets the variable's bit and returns true, which lets
            // the base class schedule a rebind; any other field id returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRemark(BindString Remark, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs concurrently
            // either lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String repeat = mRepeat;
        BindString search = null;
        String alter = mAlter;
        BindString remark = null;
        search = mSearch;
        String title = mTitle;
        remark = mRemark;

        // Worked example: after only setSearch, dirtyFlags is 0x1, so the 0x21 test passes and the
        // 0x22, 0x24, 0x28 and 0x30 tests fail. After invalidateAll the value is 0x20 and every
        // test passes.
        if ((dirtyFlags & 0x21L) != 0) {
            // Repeats the setter's registration so that the full pass after invalidateAll also
            // observes the current value.
            updateRegistration(0, search);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            updateRegistration(1, remark);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.addAlter.setText(alter);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The remark BindString is shown in the first EditText through
            // Converters.bindTextView, sharing the 0x22 mask with its registration above.
            Converters.bindTextView(this.mboundView2, remark);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Repeat is written as plain text to the TextView in slot 3 and is not observed, so it
            // changes only when setRepeat runs again.
            this.mboundView3.setText(repeat);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            Converters.bindTextView(this.studentId, search);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The title is passed on as the included layout's own variable, and that binding
            // applies it in the call below.
            this.titleLayout.setTitle(title);
        }
        // Runs last so the included title layout applies a title set just above in this same pass.
        titleLayout.executePendingBindings();
    }

    public static ActivityMedicallyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMedicallyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMedicallyBinding>inflate(inflater, R.layout.activity_medically, root, attachToRoot, bindingComponent);
    }
    public static ActivityMedicallyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMedicallyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params are applied, and then goes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.activity_medically, null, false), bindingComponent);
    }
    public static ActivityMedicallyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMedicallyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_medically tag; any other tag, or none, raises
        // RuntimeException.
        if (!"layout/activity_medically_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMedicallyBinding(bindingComponent, view);
    }
}
