/*
 * Deduction section of a payslip, read by Gson. Each @SerializedName value is the JSON key its
 * field is filled from, so renaming a Java field is harmless, but editing an annotation changes
 * which key is read. Every item, including the total, is a WageNum. A key absent from the JSON
 * leaves its field null, and Gson skips unknown keys without error. Wage holds one instance next
 * to a ShouldWage.
 */
package com.bririzo.ecloundmome_te.model.wage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because Wage, which holds it, is serialized as a whole, and Java serialization
 * fails on any non-serializable member.
 */
public class DeductionWage implements Serializable{
    /**
     * 总额
     */
    @SerializedName("总额")
    private WageNum total;
    /**
     * 个人所得税
     */
    @SerializedName("个人所得税")
    private WageNum personal;
    /**
     * 住房公积金
     */
    @SerializedName("住房公积金")
    private WageNum housing;
    /**
     * 其他保险
     */
    @SerializedName("其他保险")
    private WageNum otherInsurance;
    /**
     * 其他扣发工资
     */
    @SerializedName("其他扣发工资")
    private WageNum otherDeduction;
    /**
     * 养老保险
     */
    @SerializedName("养老保险")
    private WageNum oldInsurance;
    /**
     * 医疗保险
     */
    @SerializedName("医疗保险")
    private WageNum medicalInsurance;
    /**
     * 失业保险
     */
    @SerializedName("失业保险")
    private WageNum unemploymentInsurance;

    /**
     * The total is read from its own key; nothing in this class sums the other items or checks the
     * total against them.
     */
    public WageNum getTotal() {
        return total;
    }

    public void setTotal(WageNum mTotal) {
        this.total = mTotal;
    }

    public WageNum getPersonal() {
        return personal;
    }

    public void setPersonal(WageNum mPersonal) {
        this.personal = mPersonal;
    }

    public WageNum getHousing() {
        return housing;
    }

    public void setHousing(WageNum mHousing) {
        this.housing = mHousing;
    }

    public WageNum getOtherInsurance() {
        return otherInsurance;
    }

    public void setOtherInsurance(WageNum mOtherInsurance) {
        this.otherInsurance = mOtherInsurance;
    }

    public WageNum getOtherDeduction() {
        return otherDeduction;
    }

    public void setOtherDeduction(WageNum mOtherDeduction) {
        this.otherDeduction = mOtherDeduction;
    }

    public WageNum getOldInsurance() {
        return oldInsurance;
    }

    public void setOldInsurance(WageNum mOldInsurance) {
        this.oldInsurance = mOldInsurance;
    }

    public WageNum getMedicalInsurance() {
        return medicalInsurance;
    }

    public void setMedicalInsurance(WageNum mMedicalInsurance) {
        this.medicalInsurance = mMedicalInsurance;
    }

    public WageNum getUnemploymentInsurance() {
        return unemploymentInsurance;
    }

    public void setUnemploymentInsurance(WageNum mUnemploymentInsurance) {
        this.unemploymentInsurance = mUnemploymentInsurance;
    }
}
