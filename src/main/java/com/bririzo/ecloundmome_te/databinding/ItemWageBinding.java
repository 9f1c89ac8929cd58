/*
 * Binds a wage row to a Wage object and fills five text views. They show the year, the month, the
 * net payroll formatted through the format_yuan string resource, and the total salary text from
 * getShouldWage and from getDeductionWage. setWage marks bit 0x1 and invalidateAll marks bit 0x2.
 * When either bit is set, executeBindings clears the flags and recomputes all five strings,
 * null-checking each level of the nested objects. A null in a chain leaves that year, month or
 * salary text null rather than throwing.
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
import com.bririzo.ecloundmome_te.model.wage.Wage;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ItemWageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final PercentLinearLayout mboundView0;
    /**
     * The month view is public, unlike the others, and sits at index 1 of the bindings array even
     * though it is assigned last.
     */
    public final TextView month;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    // variables
    private Wage mWage;

    public ItemWageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root layout, 1 the month, and 2 to 5 the year, the payroll and the
        // two total texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.month = (TextView) bindings[1];
        this.month.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and setWage adds 0x1; every step in executeBindings
                // reacts to either one through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
        // Any other id returns false and changes nothing.
        case 84 :
            setWage((Wage) variable);
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setWage(Wage Wage) {
        this.mWage = Wage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public Wage getWage() {
        return mWage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked block keeps a setWage that lands mid-bind
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wageNetPayroll = null;
        com.bririzo.ecloundmome_te.model.wage.Wage Wage = mWage;
        com.bririzo.ecloundmome_te.model.wage.ShouldWage wageShouldWage = null;
        java.lang.String ContextGetResourcesGetStringRStringFormatYuanWageNetPayroll = null;
        com.bririzo.ecloundmome_te.model.wage.DeductionWage wageDeductionWage = null;
        com.bririzo.ecloundmome_te.model.wage.WageNum wageShouldWageTotal = null;
        java.lang.String wageYear = null;
        java.lang.String wageMonth = null;
        com.bririzo.ecloundmome_te.model.wage.WageNum wageDeductionWageTotal = null;
        java.lang.String wageShouldWageTotalSalaryText = null;
        java.lang.String wageDeductionWageTotalSalaryText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Wage leaves every read below null, including the two nested parts, so
                // their totals and texts are skipped as well. The format_yuan call still runs with
                // a null argument in that case, and also when only netPayroll is null.
                if (Wage != null) {
                    // read wage.netPayroll
                    wageNetPayroll = Wage.getNetPayroll();
                    // read wage.month
                    wageMonth = Wage.getWageMonth();
                    // read wage.year
                    wageYear = Wage.getWageYear();
                    // read wage.deductionWage
                    wageDeductionWage = Wage.getDeductionWage();
                    // read wage.shouldWage
                    wageShouldWage = Wage.getShouldWage();
                }


                        // read (getRoot().getResources().getString(R.string.format_yuan, wage.netPayroll))
                        ContextGetResourcesGetStringRStringFormatYuanWageNetPayroll = getRoot().getResources().getString(R.string.format_yuan, wageNetPayroll);


                // Each level is checked before the next read: wage, then deductionWage or
                // shouldWage, then its total, then salaryText. If shouldWage is null, only view 4
                // ends up null and view 5 still gets the deduction text.
                if (wageDeductionWage != null) {
                    // read wage.deductionWage.total
                    wageDeductionWageTotal = wageDeductionWage.getTotal();
                }
                if (wageShouldWage != null) {
                    // read wage.shouldWage.total
                    wageShouldWageTotal = wageShouldWage.getTotal();
                }


                if (wageDeductionWageTotal != null) {
                    // read wage.deductionWage.total.salaryText
                    wageDeductionWageTotalSalaryText = wageDeductionWageTotal.getSalaryText();
                }
                if (wageShouldWageTotal != null) {
                    // read wage.shouldWage.total.salaryText
                    wageShouldWageTotalSalaryText = wageShouldWageTotal.getSalaryText();
                }
        }
        // Applies all five strings together. The year goes to view 2, the formatted payroll to 3,
        // the shouldWage total to 4, the deductionWage total to 5, and the month to the public
        // month view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setText(wageYear);
            this.mboundView3.setText(ContextGetResourcesGetStringRStringFormatYuanWageNetPayroll);
            this.mboundView4.setText(wageShouldWageTotalSalaryText);
            this.mboundView5.setText(wageDeductionWageTotalSalaryText);
            this.month.setText(wageMonth);
        }
    }

    public static ItemWageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the parent and attach flag to DataBindingUtil and casts the binding it returns to
     * this class.
     */
    public static ItemWageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ItemWageBinding) DataBindingUtil.inflate(inflater, R.layout.item_wage, root, attachToRoot,
                bindingComponent);
    }

    public static ItemWageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and runs bind's tag check on the new view.
        return bind(inflater.inflate(R.layout.item_wage, null, false), bindingComponent);
    }

    public static ItemWageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag is not this layout's marker, so a view from
        // another layout is never wrapped.
        if (!"layout/item_wage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWageBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
