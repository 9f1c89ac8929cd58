/*
 * Payable items of the second pay-record kind, held by OtherWage as its shouldWage. Gson fills
 * each WageNum field from the JSON key in its @SerializedName, so keys must match character for
 * character. That includes the slash in two keys and the full-width parentheses in the
 * overtime-hour keys. A missing key leaves its field null.
 */
package com.bririzo.ecloundmome_te.model.wage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because OtherWage, which holds it, is Serializable, and serialization fails on any
 * non-serializable member.
 */
public class OtherShouldWage implements Serializable{
    /**
     * 合计
     */
    @SerializedName("合计")
    private WageNum mTotal;
    /**
     * 工资
     */
    @SerializedName("工资")
    private WageNum mWage;
    /**
     * 奖励
     */
    @SerializedName("奖励")
    private WageNum mBonus;
    /**
     * 课时津贴
     */
    @SerializedName("课时津贴")
    private WageNum mLesson;
    /**
     * 值班/加班补贴
     */
    @SerializedName("值班/加班补贴")
    private WageNum mOverTime;
    /**
     * 其他
     */
    @SerializedName("其他")
    private WageNum mOther;
    /**
     * 德育管理工作补贴
     */
    @SerializedName("德育管理工作补贴")
    private WageNum mMoral;
    /**
     * 早晚自习/周六辅导津贴
     */
    @SerializedName("早晚自习/周六辅导津贴")
    private WageNum mCoach;
    /**
     * 班主任津贴
     */
    @SerializedName("班主任津贴")
    private WageNum mHeadMaster;
    /**
     * 超课时（8小时内）津贴
     */
    @SerializedName("超课时（8小时内）津贴")
    private WageNum mInEight;
    /**
     * 超课时（8小时外）津贴
     */
    @SerializedName("超课时（8小时外）津贴")
    private WageNum mMoreEight;
    /**
     * 监考
     */
    @SerializedName("监考")
    private WageNum mInvigilate;

    public WageNum getInvigilate() {
        return mInvigilate;
    }

    public void setInvigilate(WageNum mInvigilate) {
        this.mInvigilate = mInvigilate;
    }

    public WageNum getCoach() {
        return mCoach;
    }

    public void setCoach(WageNum mCoach) {
        this.mCoach = mCoach;
    }

    /**
     * The total is read from its own key; nothing here derives it from the other items.
     */
    public WageNum getTotal() {
        return mTotal;
    }

    public void setTotal(WageNum mTotal) {
        this.mTotal = mTotal;
    }

    public WageNum getWage() {
        return mWage;
    }

    public void setWage(WageNum mWage) {
        this.mWage = mWage;
    }

    public WageNum getOther() {
        return mOther;
    }

    public void setOther(WageNum mOther) {
        this.mOther = mOther;
    }

    public WageNum getMoral() {
        return mMoral;
    }

    public void setMoral(WageNum mMoral) {
        this.mMoral = mMoral;
    }

    public WageNum getLesson() {
        return mLesson;
    }

    public void setLesson(WageNum mLesson) {
        this.mLesson = mLesson;
    }

    /**
     * Filled from a key containing a slash, which Gson treats as an ordinary character of the key.
     */
    public WageNum getOverTime() {
        return mOverTime;
    }

    public void setOverTime(WageNum mOverTime) {
        this.mOverTime = mOverTime;
    }

    public WageNum getBonus() {
        return mBonus;
    }

    public void setBonus(WageNum mBonus) {
        this.mBonus = mBonus;
    }

    public WageNum getHeadMaster() {
        return mHeadMaster;
    }

    public void setHeadMaster(WageNum mHeadMaster) {
        this.mHeadMaster = mHeadMaster;
    }

    /**
     * Its key and mMoreEight's differ only in the character inside the full-width parentheses.
     * Gson ignores unknown JSON keys, so a mistyped annotation leaves this field null without any
     * error.
     */
    public WageNum getInEight() {
        return mInEight;
    }

    public void setInEight(WageNum mInEight) {
        this.mInEight = mInEight;
    }

    public WageNum getMoreEight() {
        return mMoreEight;
    }

    public void setMoreEight(WageNum mMoreEight) {
        this.mMoreEight = mMoreEight;
    }
}
