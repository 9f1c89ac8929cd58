/*
 * Second pay-record kind: it fixes type to 1 and carries only an OtherShouldWage, with no
 * deduction section.
 */
package com.bririzo.ecloundmome_te.model.wage;

import java.io.Serializable;

public class OtherWage extends BaseWage implements Serializable{
    private OtherShouldWage shouldWage;

    public OtherWage() {
        type = 1;
    }

    public OtherShouldWage getShouldWage() {
        return shouldWage;
    }

    public void setShouldWage(OtherShouldWage mShouldWage) {
        this.shouldWage = mShouldWage;
    }
}
