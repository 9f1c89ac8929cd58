/*
 * Regular payslip record: the constructor fixes type to 0, and the record pairs a ShouldWage of
 * payable items with a DeductionWage, both null until set.
 */
package com.bririzo.ecloundmome_te.model.wage;

import java.io.Serializable;

public class Wage extends BaseWage implements Serializable {
    private ShouldWage shouldWage;
    private DeductionWage deductionWage;

    public Wage() {
        type = 0;
    }

    public ShouldWage getShouldWage() {
        return shouldWage;
    }

    public void setShouldWage(ShouldWage mShouldWage) {
        this.shouldWage = mShouldWage;
    }

    public DeductionWage getDeductionWage() {
        return deductionWage;
    }

    public void setDeductionWage(DeductionWage mDeductionWage) {
        this.deductionWage = mDeductionWage;
    }
}
