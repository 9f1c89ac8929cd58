/*
 * An Event of type 3 that adds an amount held as a float and stored without checks.
 */
package com.bririzo.ecloundmome_te.model.electron;

import java.io.Serializable;

/**
 * 报销申请
 */

public class ExpenseEvent extends Event implements Serializable {

    private float sum;

    public ExpenseEvent() {
        setType(3);
    }

    public float getSum() {
        return sum;
    }

    public void setSum(float mSum) {
        sum = mSum;
    }
}
