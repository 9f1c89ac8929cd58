/*
 * Class-wide result of one exam in one course, adding the class id, exam date and lowest score to
 * the shared Score fields. examTime can only be read; the other two added fields can also be set.
 */
package com.bririzo.ecloundmome_te.model.score;

import java.io.Serializable;

/**
 * 班级成绩
 */
public class ClassScore extends Score implements Serializable {

    private String banJiId;
    // 考试日期
    private String examTime;
    // 最低分
    private double lowestScore;

    public String getBanJiId() {
        return banJiId;
    }

    public void setBanJiId(String mBanJiId) {
        banJiId = mBanJiId;
    }

    public String getExamTime() {
        return examTime;
    }

    public double getLowestScore() {
        return lowestScore;
    }

    public void setLowestScore(double mLowestScore) {
        lowestScore = mLowestScore;
    }
}
