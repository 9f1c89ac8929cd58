/*
 * Binds one wage list item to an OtherWage, showing its year, its month, a time text from
 * parseTime, and an amount formatted from the nested total salary. setWage and invalidateAll each
 * raise a bit in mDirtyFlags and request a rebind. executeBindings then reads the wage once and
 * writes all four text views together. Instances come from the static inflate and bind methods,
 * which check the layout root's tag.
 */
package com.bririzo.ecloundmome_te.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.wage.OtherShouldWage;
import com.bririzo.ecloundmome_te.model.wage.OtherWage;
import com.bririzo.ecloundmome_te.model.wage.WageNum;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ItemOtherWageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings locates every view from the tags in the layout, with the root in
     * slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView yearText;
    private final TextView amountText;
    public final TextView month;
    private final TextView timeText;
    private final PercentLinearLayout rootLayout;
    private OtherWage mWage;
    /**
     * Bit 0x1 means a new wage was set and 0x2 means a full invalidate. Either one falls under the
     * 0x3 mask in executeBindings, and the initial -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;

    public ItemOtherWageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has five slots: the root plus the four text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.yearText = (android.widget.TextView) bindings[2];
        this.yearText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[3];
        this.amountText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.month = (android.widget.TextView) bindings[1];
        this.month.setTag(null);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    public static ItemOtherWageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOtherWageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemOtherWageBinding) DataBindingUtil.<ItemOtherWageBinding>inflate(inflater, R.layout.item_other_wage, root, attachToRoot, bindingComponent);
    }

    public static ItemOtherWageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOtherWageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_other_wage, null, false), bindingComponent);
    }

    public static ItemOtherWageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOtherWageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root lacks this exact tag is rejected with a RuntimeException that shows
        // the tag it has.
        if (!"layout/item_other_wage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOtherWageBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 84 goes to setWage, and a value that is not an OtherWage throws
            // ClassCastException at the cast. Other ids return false.
            case 84:
                setWage((OtherWage) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setWage(OtherWage Wage) {
        this.mWage = Wage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public OtherWage getWage() {
        return mWage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String wageAmount = null;
        OtherShouldWage wageShouldWage = null;
        String wageTimeText = null;
        WageNum shouldWageTotal = null;
        String wageWageMonth = null;
        String wageWageYear = null;
        String shouldWageTotalSalary = null;
        OtherWage wage = mWage;

        if ((dirtyFlags & 0x3L) != 0) {
            // When wage is null the year, month and time strings stay null, and the salary chain
            // below also ends in null.
            if (wage != null) {
                // read wage.parseTime()
                wageTimeText = wage.parseTime();
                // read wage.wageMonth
                wageWageMonth = wage.getWageMonth();
                // read wage.wageYear
                wageWageYear = wage.getWageYear();
                // read wage.shouldWage
                wageShouldWage = wage.getShouldWage();
            }

            // read wage.shouldWage.total
            if (wageShouldWage != null) {
                // Each link of the wage, shouldWage, total and salary chain is checked before it
                // is used, so any null link leaves shouldWageTotalSalary null instead of throwing.
                shouldWageTotal = wageShouldWage.getTotal();
            }
            // read wage.shouldWage.total.salary
            if (shouldWageTotal != null) {
                shouldWageTotalSalary = shouldWageTotal.getSalary();
            }
            // Resources.getString with a format argument fills R.string.format_yuan with the
            // salary. A null salary is passed as the argument, so the amount is formatted on every
            // pass under this mask.
            wageAmount = getRoot().getResources().getString(R.string.format_yuan, shouldWageTotalSalary);
        }
        // The four views are written together under the same mask that computed their values, so
        // they always show one consistent wage.
        if ((dirtyFlags & 0x3L) != 0) {
            this.yearText.setText(wageWageYear);
            this.amountText.setText(wageAmount);
            this.timeText.setText(wageTimeText);
            this.month.setText(wageWageMonth);
        }
    }
}
