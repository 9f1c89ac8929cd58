/*
 * Wires the activity_moral_inspection layout to seven variables. Their values feed two text views,
 * the expandAnim label, a remark EditText, the student-id field's text and hint, and an included
 * title layout. Each setter records one dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the lock and touches only views whose bit, or the full-invalidate bit
 * 0x80, is set. The search and remark BindString values are observed through registration slots 0
 * and 1, so changes inside them mark the same bits via onFieldChange.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.custom.adapterView.ExpandListViewInScrollView;
import com.bririzo.ecloundmome_te.view.custom.adapterView.GridViewInScrollView;
import com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityMoralInspectionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView expandAnim;
    public final GridViewInScrollView gridView;
    public final LinearLayout inspection;
    public final ExpandListViewInScrollView listView;
    public final Button nextStep;
    public final View statusBar;
    public final EditText studentId;
    public final ListViewInScrollView studentList;
    public final ImageView takePhoto;
    public final DefaultTitleBinding titleLayout;
    private long mDirtyFlags = -1L;
    private int mType;
    private BindString mSearch;
    private int mBenchmark;
    private BindString mRemark;
    private String mHint;
    private String mBehavior;
    private String mTitle;
    private final PercentLinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final EditText mboundView5;

    static {
        // Fourteen slots: 0 is the root, 1 to 5 are tagged bound views, 6 is the included title
        // layout, and 7 to 13 are views reached by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"default_title"}, new int[]{6}, new int[]{R.layout.default_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 7);
        sViewsWithIds.put(R.id.take_photo, 8);
        sViewsWithIds.put(R.id.grid_view, 9);
        sViewsWithIds.put(R.id.student_list, 10);
        sViewsWithIds.put(R.id.inspection, 11);
        sViewsWithIds.put(R.id.list_view, 12);
        sViewsWithIds.put(R.id.next_step, 13);
    }

    public ActivityMoralInspectionBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed-field slots, 0 for search and 1 for remark, as handled in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.expandAnim = (TextView) bindings[4];
        // Clears the binding tag once the view has been mapped into its field.
        this.expandAnim.setTag(null);
        this.gridView = (GridViewInScrollView) bindings[9];
        this.inspection = (LinearLayout) bindings[11];
        this.listView = (ExpandListViewInScrollView) bindings[12];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.nextStep = (Button) bindings[13];
        this.statusBar = (View) bindings[7];
        this.studentId = (EditText) bindings[3];
        this.studentId.setTag(null);
        this.studentList = (ListViewInScrollView) bindings[10];
        this.takePhoto = (ImageView) bindings[8];
        this.titleLayout = (DefaultTitleBinding) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x80 sits above every variable bit. The map is search 0x1, remark 0x2, type 0x4,
            // hint 0x8, behavior 0x10, benchmark 0x20 and title 0x40. Every mask in
            // executeBindings includes 0x80, so setting it alone rebinds all views.
            mDirtyFlags = 0x80L;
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
        // Each case value is a variable id. An unknown id returns false and changes nothing.
        switch(variableId) {
            case 80 :
                // Casting to Integer and unboxing into the int setter throws NullPointerException
                // for a null value, unlike the String and BindString cases.
                setType((Integer) variable);
                return true;
            case 58 :
                setSearch((BindString) variable);
                return true;
            case 8 :
                setBenchmark((Integer) variable);
                return true;
            case 53 :
                setRemark((BindString) variable);
                return true;
            case 27 :
                setHint((String) variable);
                return true;
            case 7 :
                setBehavior((String) variable);
                return true;
            case 73 :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so consecutive
        // setters share one pass.
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }
    public void setSearch(BindString Search) {
        // Moves the slot-0 observer to the new BindString, so edits inside it reach onChangeSearch
        // without another setter call.
        updateRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public BindString getSearch() {
        return mSearch;
    }
    public void setBenchmark(int Benchmark) {
        this.mBenchmark = Benchmark;
        synchronized(this) {
            // Benchmark uses bit 0x20, and the 0xa0 mask below selects it together with the
            // full-invalidate bit.
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    public int getBenchmark() {
        return mBenchmark;
    }
    public void setRemark(BindString Remark) {
        // Slot 1 observes remark in the same way, and its bit is 0x2.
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
    public void setHint(String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public String getHint() {
        return mHint;
    }
    public void setBehavior(String Behavior) {
        this.mBehavior = Behavior;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public String getBehavior() {
        return mBehavior;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Title uses bit 0x40, matched by the 0xc0 mask that forwards it to the included
            // layout.
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for search, 1 for remark. Any
        // other slot returns false.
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
            // the base class schedule a rebind; other field ids are ignored.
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
            // Taking and clearing the bits together under the lock lets a setter racing with this
            // pass leave its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        String hint = mHint;
        BindString search = null;
        int benchmark = mBenchmark;
        String behavior = mBehavior;
        search = mSearch;
        String title = mTitle;
        BindString remark = null;
        remark = mRemark;

        // Worked example: after only setHint, dirtyFlags is 0x8, so the 0x88 test is the only one
        // that passes and just the hint is reapplied. After only setTitle the value is 0x40, and
        // only the 0xc0 test passes.
        if ((dirtyFlags & 0x81L) != 0) {
            // Repeats the setter's registration so the full pass after invalidateAll also observes
            // the current search value.
            updateRegistration(0, search);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            updateRegistration(1, remark);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.expandAnim.setText(benchmark);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Behavior is plain text for the TextView in slot 1 and is not observed, so it updates
            // only through setBehavior.
            this.mboundView1.setText(behavior);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mboundView2.setText(type);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // The remark BindString goes to the EditText in slot 5 through
            // Converters.bindTextView, sharing the 0x82 mask with its registration.
            Converters.bindTextView(this.mboundView5, remark);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // studentId gets its hint and its text from separate variables with separate bits, so
            // changing one does not rewrite the other.
            this.studentId.setHint(hint);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            Converters.bindTextView(this.studentId, search);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The title is passed on as the included layout's own variable, and that binding
            // applies it in the call below.
            this.titleLayout.setTitle(title);
        }
        // Runs last so the included title layout applies a title set just above in this same pass.
        titleLayout.executePendingBindings();
    }

    public static ActivityMoralInspectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMoralInspectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMoralInspectionBinding>inflate(inflater, R.layout.activity_moral_inspection, root, attachToRoot, bindingComponent);
    }
    public static ActivityMoralInspectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMoralInspectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params are applied, and then goes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.activity_moral_inspection, null, false), bindingComponent);
    }
    public static ActivityMoralInspectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMoralInspectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_moral_inspection tag; any other tag, or none, raises
        // RuntimeException.
        if (!"layout/activity_moral_inspection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoralInspectionBinding(bindingComponent, view);
    }
}
