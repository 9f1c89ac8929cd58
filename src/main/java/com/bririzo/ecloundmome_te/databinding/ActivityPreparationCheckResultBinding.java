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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletra.bind.BindString;
import com.obletra.bind.Converters;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.section.PreparationCheck;
import com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Binds the preparation check result layout. The dirty bits are 0x1 for remark (also set when the
 * observed BindString reports a change), 0x2 for titleRemark, 0x4 for check, 0x8 for title and
 * 0x10 for everything.
 */
public class ActivityPreparationCheckResultBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private com.bririzo.ecloundmome_te.model.section.PreparationCheck mCheck;
    private java.lang.String mTitle;
    private com.obletra.bind.BindString mRemark;
    private java.lang.String mTitleRemark;
    private long mDirtyFlags = -1L;
    public final EditText editText;
    public final ListViewInScrollView expandListView;
    private final DefaultTitleBinding mboundView0;
    private final PercentRelativeLayout mboundView01;
    private final TextView mboundView1;
    private final LinearLayout mboundView3;
    private final DefalutTitleTextviewBinding mboundView31;
    private final Button mboundView4;
    public final View statusBar;

    static {
        // There are nine slots: 0–4 are tagged views, 5 is the title include at the root, 6 is the
        // text-view include inside the LinearLayout at slot 3, and 7–8 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"default_title"}, new int[] {5},
                new int[] {R.layout.default_title});
        sIncludes.setIncludes(3, new String[] {"defalut_title_textview"}, new int[] {6},
                new int[] {R.layout.defalut_title_textview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 7);
        sViewsWithIds.put(R.id.expand_list_view, 8);
    }

    public ActivityPreparationCheckResultBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot. Slot 0 holds the remark BindString.
        super(bindingComponent, root, 1);
        // The casts below rely on this slot numbering. A different layout shape breaks them.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[2];
        this.editText.setTag(null);
        this.expandListView = (ListViewInScrollView) bindings[8];
        this.mboundView0 = (DefaultTitleBinding) bindings[5];
        this.mboundView01 = (PercentRelativeLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (DefalutTitleTextviewBinding) bindings[6];
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.statusBar = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x10, which every mask in executeBindings includes. Both includes are
                // invalidated too.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either include also counts as pending here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 53, 76, 10 and 73 select remark, titleRemark, check and title. Other ids change
        // nothing and return false. A value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 53 :
                setRemark((com.obletra.bind.BindString) variable);
                break;
            case 76 :
                setTitleRemark((java.lang.String) variable);
                break;
            case 10 :
                setCheck((com.bririzo.ecloundmome_te.model.section.PreparationCheck) variable);
                break;
            case 73 :
                setTitle((java.lang.String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is written outside the lock, and only the dirty bit is guarded. Every call
     * requests a rebind.
     */
    public void setTitleRemark(String TitleRemark) {
        this.mTitleRemark = TitleRemark;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public String getTitleRemark() {
        return mTitleRemark;
    }
    public void setCheck(PreparationCheck Check) {
        this.mCheck = Check;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public PreparationCheck getCheck() {
        return mCheck;
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }
    public void setRemark(BindString Remark) {
        // Moves the slot-0 listener to the new BindString before the field changes. After that,
        // only changes in the current remark mark bit 0x1.
        updateRegistration(0, Remark);
        this.mRemark = Remark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public BindString getRemark() {
        return mRemark;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Any other slot is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((BindString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemark(BindString Remark, int fieldId) {
        // Only field id 0 of the BindString marks remark dirty and returns true. Other field ids
        // return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Takes a snapshot and clears the flags under the lock, so changes made during binding
            // are handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleRemark = mTitleRemark;
        com.bririzo.ecloundmome_te.model.section.PreparationCheck check = mCheck;
        java.lang.String title = mTitle;
        com.obletra.bind.BindString remark = mRemark;

        int checkIsCompleteViewGONEViewVISIBLE = 0;
        java.lang.String checkCourseName = null;
        int checkIsCompleteViewVISIBLEViewGONE = 0;
        boolean checkIsComplete = false;
        java.lang.String remarkGet = null;
        int checkIsCompleteViewGONE = 0;

        // 0x14 means check (0x4) or full invalidation (0x10). A null check reads as incomplete and
        // gives a null course name.
        if ((dirtyFlags & 0x14L) != 0) {
            if (check != null) {
                // read check.getCourseName()
                checkCourseName = check.getCourseName();
                // read check.isComplete()
                checkIsComplete = check.isComplete();
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(checkIsComplete) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read check.isComplete() ? View.GONE : View.VISIBLE
                checkIsCompleteViewGONEViewVISIBLE = ((checkIsComplete) ? (View.GONE) : (View.VISIBLE));
                // read check.isComplete() ? View.VISIBLE : View.GONE
                checkIsCompleteViewVISIBLEViewGONE = ((checkIsComplete) ? (View.VISIBLE) : (View.GONE));
                // read check.isComplete() ? View.GONE : View.VISIBLE
                checkIsCompleteViewGONE = ((checkIsComplete) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x11 means remark (0x1) or full invalidation (0x10). Registering again here keeps slot 0
        // on the remark actually being read.
        if ((dirtyFlags & 0x11L) != 0) {
                updateRegistration(0, remark);
                if (remark != null) {
                        // read BindString.get()
                        remarkGet = remark.get();
                }
        }
        // Completion swaps the views. When complete, editText and the button are GONE and the
        // LinearLayout is VISIBLE. When incomplete or null, it is the reverse.
        if ((dirtyFlags & 0x14L) != 0) {
                this.editText.setVisibility(checkIsCompleteViewGONEViewVISIBLE);
            this.mboundView1.setText(checkCourseName);
                this.mboundView3.setVisibility(checkIsCompleteViewVISIBLEViewGONE);
                this.mboundView4.setVisibility(checkIsCompleteViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // editText is given the BindString object itself. The included text view gets only the
            // value read in this pass.
            Converters.bindTextView(this.editText, remark);
            this.mboundView31.setContent(remarkGet);
        }
        // 0x18 means title (0x8) or full invalidation (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setTitle(title);
        }
        // 0x12 means titleRemark (0x2) or full invalidation (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView31.setTitle(titleRemark);
        }
        // Runs both includes' pending work in the same pass.
        mboundView0.executePendingBindings();
        mboundView31.executePendingBindings();
    }

    /**
     * Inflates the view hierarchy represented by this binding against the inflater passed in
     * NOTE: When using the generated binding directly, it is the responsibility of the caller to inflate the
     * resource and attach it to the parent container if it is applicable.
     * @param inflater inflates the view hierarchy represented by this binding
     * @return a binding bound to the created view hierarchy
     */
    public static ActivityPreparationCheckResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this binding against the inflater passed in
     * NOTE: When using the generated binding directly, it is the responsibility of the caller to inflate the
     * resource and attach it to the parent container if it is applicable.
     * @param inflater inflates the view hierarchy represented by this binding
     * @param bindingComponent the DataBindingComponent to be used for the binding.
     * @return a binding bound to the created view hierarchy
     */
    public static ActivityPreparationCheckResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_preparation_check_result, null, false), bindingComponent);
    }

    /**
     * Inflates the view hierarchy represented by this binding against the inflater passed in, and attach
     * to the parent container.
     * NOTE: When using the generated binding directly, it is the responsibility of the caller to inflate the
     * resource and attach it to the parent container if it is applicable.
     * @param inflater inflates the view hierarchy represented by this binding
     * @param container The parent container this view hierarchy should attach to.
     * @param attachToParent Whether or not the inflated layout should be attached to the parent container.
     * @return a binding bound to the created view hierarchy
     */
    public static ActivityPreparationCheckResultBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this binding against the inflater passed in, and attach
     * to the parent container.
     * NOTE: When using the generated binding directly, it is the responsibility of the caller to inflate the
     * resource and attach it to the parent container if it is applicable.
     * @param inflater inflates the view hierarchy represented by this binding
     * @param container The parent container this view hierarchy should attach to.
     * @param attachToParent Whether or not the inflated layout should be attached to the parent container.
     * @param bindingComponent the DataBindingComponent to be used for the binding.
     * @return a binding bound to the created view hierarchy
     */
    public static ActivityPreparationCheckResultBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (ActivityPreparationCheckResultBinding)DataBindingUtil.inflate(inflater, R.layout.activity_preparation_check_result, container, attachToParent, bindingComponent);
    }
    public static ActivityPreparationCheckResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPreparationCheckResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of activity_preparation_check_result carries this tag. Any other view, or
        // a view with no tag, throws.
        if (!"layout/activity_preparation_check_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPreparationCheckResultBinding(bindingComponent, view);
    }
}
