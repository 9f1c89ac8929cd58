/*
 * Payable items of a regular payslip, held by Wage next to a DeductionWage. Gson fills each
 * WageNum field from the JSON key in its @SerializedName, so the annotation, not the Java name,
 * decides where a value comes from. Keys are matched exactly, and since Gson skips unknown keys, a
 * mismatch leaves the field null rather than failing.
 */
package com.bririzo.ecloundmome_te.model.wage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because Wage, which holds it, is serialized as a whole, and Java serialization
 * fails on any non-serializable member.
 */
public class ShouldWage implements Serializable {
    /**
     * 总额
     */
    @SerializedName("总额")
    private WageNum total;

    /**
     * 岗位工资
     */
    @SerializedName("岗位工资")
    private WageNum stationWage;

    /**
     * 岗位津贴
     */
    @SerializedName("岗位津贴")
    private WageNum stationSubsidy;

    /**
     * 教龄
     */
    @SerializedName("教龄")
    private WageNum teachAge;

    /**
     * 津补贴
     */
    @SerializedName("津补贴")
    private WageNum subsidy;

    /**
     * 独子费
     */
    @SerializedName("独子费")
    private WageNum one;

    /**
     * 生活补贴
     */
    @SerializedName("生活补贴")
    private WageNum livingSubsidy;

    /**
     * 班主任津贴
     */
    @SerializedName("班主任")
    private WageNum headmaster;

    /**
     * 百分之十
     */
    @SerializedName("百分之十")
    private WageNum percent;

    /**
     * 其它补贴
     */
    @SerializedName("其它补贴")
    private WageNum otherSubsidy;

    /**
     * 粮贴
     */
    @SerializedName("粮贴")
    private WageNum grainSubsidy;

    /**
     * 绩效工资
     */
    @SerializedName("绩效工资")
    private WageNum performance;

    /**
     * 薪级工资
     */
    @SerializedName("薪级工资")
    private WageNum salary;

    /**
     * 补发
     */
    @SerializedName("补发")
    private WageNum reissue;

    /**
     * 适当补贴
     */
    @SerializedName("适当补贴")
    private WageNum proper;

    /**
     * 驾驶补贴
     */
    @SerializedName("驾驶补贴")
    private WageNum driving;

    /**
     * 其他
     */
    @SerializedName("其它")
    private WageNum other;

    /**
     * The total comes from its own key; no code here adds up the other items or checks it against
     * them.
     */
    public WageNum getTotal() {
        return total;
    }

    public void setTotal(WageNum mTotal) {
        this.total = mTotal;
    }

    public WageNum getStationWage() {
        return stationWage;
    }

    public void setStationWage(WageNum mStationWage) {
        this.stationWage = mStationWage;
    }

    public WageNum getStationSubsidy() {
        return stationSubsidy;
    }

    public void setStationSubsidy(WageNum mStationSubsidy) {
        this.stationSubsidy = mStationSubsidy;
    }

    public WageNum getTeachAge() {
        return teachAge;
    }

    public void setTeachAge(WageNum mTeachAge) {
        this.teachAge = mTeachAge;
    }

    public WageNum getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(WageNum mSubsidy) {
        this.subsidy = mSubsidy;
    }

    /**
     * The field name carries no meaning for parsing; the value comes from the 独子费 key.
     */
    public WageNum getOne() {
        return one;
    }

    public void setOne(WageNum mOne) {
        this.one = mOne;
    }

    public WageNum getLivingSubsidy() {
        return livingSubsidy;
    }

    public void setLivingSubsidy(WageNum mLivingSubsidy) {
        this.livingSubsidy = mLivingSubsidy;
    }

    /**
     * Read from the key 班主任 exactly as written in the annotation; the longer Javadoc wording is
     * not what Gson matches.
     */
    public WageNum getHeadmaster() {
        return headmaster;
    }

    public void setHeadmaster(WageNum mHeadmaster) {
        this.headmaster = mHeadmaster;
    }

    public WageNum getPercent() {
        return percent;
    }

    public void setPercent(WageNum mPercent) {
        this.percent = mPercent;
    }

    public WageNum getGrainSubsidy() {
        return grainSubsidy;
    }

    public void setGrainSubsidy(WageNum mGrainSubsidy) {
        this.grainSubsidy = mGrainSubsidy;
    }

    public WageNum getPerformance() {
        return performance;
    }

    public void setPerformance(WageNum mPerformance) {
        this.performance = mPerformance;
    }

    public WageNum getSalary() {
        return salary;
    }

    public void setSalary(WageNum mSalary) {
        this.salary = mSalary;
    }

    /**
     * Like every getter here, it returns the stored WageNum itself rather than a copy, so changes
     * made through it alter this record.
     */
    public WageNum getReissue() {
        return reissue;
    }

    public void setReissue(WageNum mReissue) {
        this.reissue = mReissue;
    }

    public WageNum getProper() {
        return proper;
    }

    public void setProper(WageNum mProper) {
        this.proper = mProper;
    }

    public WageNum getDriving() {
        return driving;
    }

    public void setDriving(WageNum mDriving) {
        this.driving = mDriving;
    }

    public WageNum getOtherSubsidy() {
        return otherSubsidy;
    }

    public void setOtherSubsidy(WageNum mOtherSubsidy) {
        this.otherSubsidy = mOtherSubsidy;
    }

    /**
     * Read from 其它, a different key from the 其它补贴 behind otherSubsidy and from the 其他 used in
     * OtherShouldWage. The characters 它 and 他 are not interchangeable in key matching.
     */
    public WageNum getOther() {
        return other;
    }

    public void setOther(WageNum mOther) {
        this.other = mOther;
    }
}
