/*
 * Binds the wage detail screen: a total and a "should" amount are formatted as yuan strings, and a
 * time string and a title are set directly. Each setter sets one bit in a shared dirty mask and
 * requests a rebind. executeBindings takes that mask, rebuilds only the texts whose bit or the all
 * bit 0x10 is set, and finishes by flushing the included title binding. The two list views, the
 * real-wage label and the status bar are only exposed as fields and get no values from this class.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityWageDetailBinding extends android.databinding.ViewDataBinding  {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 9 slots, matching mapBindings below; the default_title include sits at index 4
        // under the root.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                        new String[] {"default_title"},
                        new int[] {4},
                        new int[] {com.bririzo.ecloundmome_te.R.layout.default_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions get indices 5 to 8, so the constructor can expose them
        // without binding any values to them.
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.status_bar, 5);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.text_real_wage, 6);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.should_list_view, 7);
        sViewsWithIds.put(com.bririzo.ecloundmome_te.R.id.deduction_list_view, 8);
    }
    // views
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView deductionListView;
    private final PercentLinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView shouldListView;
    public final android.view.View statusBar;
    public final com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding titleLayout;
    public final android.widget.TextView textRealNum;
    public final android.widget.TextView textRealWage;
    // variables
    private java.lang.String mTotal;
    private java.lang.String mShould;
    private java.lang.String mTime;
    private java.lang.String mTitle;

    public ActivityWageDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, so onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The list views are not given tag clears or text; whoever uses this binding must fill
        // them, for example through an adapter.
        this.deductionListView = (com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView) bindings[8];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.shouldListView = (com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView) bindings[7];
        this.statusBar = (android.view.View) bindings[5];
        // Index 1 is textRealNum, which shows the formatted total; mboundView2 shows the formatted
        // "should" amount and mboundView3 shows the time.
        this.textRealNum = (android.widget.TextView) bindings[1];
        this.textRealNum.setTag(null);
        this.textRealWage = (android.widget.TextView) bindings[6];
        this.titleLayout = (com.bririzo.ecloundmome_te.databinding.DefaultTitleBinding) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment sets only the all bit 0x10, and every mask below includes it, so
                // the next pass rewrites every bound view.
                mDirtyFlags = 0x10L;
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
        // A pending rebind in the title include keeps this binding reporting pending work.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids outside these four return false; a value of the wrong type fails at its cast.
        switch(variableId) {
            case 79 :
                setTotal((java.lang.String) variable);
                break;
            case 60 :
                setShould((java.lang.String) variable);
                break;
            case 71 :
                setTime((java.lang.String) variable);
                break;
            case 73 :
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * total uses bit 0x8 although it is declared first; the bits follow the flag mapping at the
     * end of the class, not the order of the fields.
     */
    public void setTotal(java.lang.String total) {
        this.mTotal = total;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }
    public java.lang.String getTotal() {
        return mTotal;
    }
    /**
     * should owns bit 0x1, so its formatted text is rebuilt under the 0x11 mask.
     */
    public void setShould(java.lang.String should) {
        this.mShould = should;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public java.lang.String getShould() {
        return mShould;
    }
    public void setTime(java.lang.String time) {
        this.mTime = time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public java.lang.String getTime() {
        return mTime;
    }
    public void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public java.lang.String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a setter racing with this pass leaves
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String total = mTotal;
        java.lang.String should = mShould;
        java.lang.String time = mTime;
        java.lang.String title = mTitle;
        java.lang.String shouldText = null;
        java.lang.String totalText = null;

        // The formatting is done only when it is needed. For example, after only setTotal the mask
        // is 0x8: 0x8 & 0x11 is 0, so shouldText is skipped, while 0x8 & 0x18 is nonzero, so only
        // totalText is built and written.
        if ((dirtyFlags & 0x11L) != 0) {
            // Both amounts share the format_yuan resource; a null amount is still passed through
            // as the format argument.
            shouldText = getRoot().getResources().getString(R.string.format_yuan, should);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            totalText = getRoot().getResources().getString(R.string.format_yuan, total);
        }
        // This repeats the 0x11 test so that shouldText is written only when it was computed in
        // this pass; otherwise the null local would blank the view.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView2.setText(shouldText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // time is shown exactly as given, with no formatting.
            this.mboundView3.setText(time);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.textRealNum.setText(totalText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // This stores the title into the include's variable; the actual view update happens in
            // its executePendingBindings just below.
            this.titleLayout.setTitle(title);
        }
        titleLayout.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityWageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate activity_wage_detail into the given parent and return the
        // binding it built.
        return (ActivityWageDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_wage_detail, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityWageDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWageDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_wage_detail, null, false), bindingComponent);
    }

    public static ActivityWageDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWageDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without exactly this layout tag, including one with a null tag, throws instead of
        // being cast into the wrong binding.
        if (!"layout/activity_wage_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWageDetailBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): should
        flag 1 (0x2L): time
        flag 2 (0x4L): title
        flag 3 (0x8L): total
        flag 4 (0x10L): null
    flag mapping end*/
}
