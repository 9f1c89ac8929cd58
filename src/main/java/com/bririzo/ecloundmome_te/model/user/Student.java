/*
 * A serializable student record read by Gson, carrying identity, class membership, phone, subject
 * score, class ranking, status and behaviour total. Fields without @SerializedName match JSON keys
 * by their own names, and three fields are renamed.
 */
package com.bririzo.ecloundmome_te.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Student implements Serializable {
    //学号
    private String enrollmentNum;

    private String sid;

    //学生姓名
    @SerializedName("stuName")
    private String studentName;

    //班级名字
    private String banJiName;

    //班级Id
    private String banJiId;

    private String phone;

    /**
     * The JSON key subjectScore is parsed as a double, so fractional scores are kept. A missing
     * key leaves 0.0.
     */
    @SerializedName("subjectScore")
    private double score;

    /**
     * Read from classRanking. A missing key leaves the default 0, which looks the same as a real
     * value of 0.
     */
    @SerializedName("classRanking")
    private int ranking;

    private String status;

    //行为总分
    private int behaviorSumScore;

    public String getStatus() {
        return status;
    }

    public void setStatus(String mStatus) {
        this.status = mStatus;
    }

    public String getBanJiName() {
        return banJiName;
    }

    public void setBanJiName(String mBanJiName) {
        this.banJiName = mBanJiName;
    }

    public String getEnrollmentNum() {
        return enrollmentNum;
    }

    public void setEnrollmentNum(String mEnrollmentNum) {
        this.enrollmentNum = mEnrollmentNum;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String mSid) {
        this.sid = mSid;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String mStudentName) {
        this.studentName = mStudentName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String mPhone) {
        this.phone = mPhone;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int mRanking) {
        this.ranking = mRanking;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double mScore) {
        this.score = mScore;
    }

    public String getBanJiId() {
        return banJiId;
    }

    public void setBanJiId(String mBanJiId) {
        this.banJiId = mBanJiId;
    }

    public int getBehaviorSumScore() {
        return behaviorSumScore;
    }

    public void setBehaviorSumScore(int mBehaviorSumScore) {
        this.behaviorSumScore = mBehaviorSumScore;
    }
}
