/*
 * One student's result in one course on top of Score: the score, class rank, rank change, class
 * size and full mark.
 */
package com.bririzo.ecloundmome_te.model.score;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;

import java.io.Serializable;

/**
 * 学生单科成绩
 */
public class StudentScore extends Score implements Serializable {

    private String sid;
    // 得分
    private double subjectScore;
    // 班级排名
    private int classRanking;
    // 排名变化, 正数为上升
    private int classFluctuation;
    // 班级人数
    private int totalNum;
    // 满分
    private int mark;

    public void setSid(String mSid) {
        sid = mSid;
    }

    public void setSubjectScore(double mSubjectScore) {
        subjectScore = mSubjectScore;
    }

    /**
     * Returns the score as text produced by StringUtils.formatDouble, not as the double itself.
     */
    public String getScore() {
        return StringUtils.formatDouble(subjectScore);
    }

    /**
     * Reads classRanking under the name getRank, while the setter keeps the longer name.
     */
    public int getRank() {
        return classRanking;
    }

    public void setClassRanking(int mClassRanking) {
        classRanking = mClassRanking;
    }

    public int getClassFluctuation() {
        return classFluctuation;
    }

    public void setClassFluctuation(int mClassFluctuation) {
        classFluctuation = mClassFluctuation;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getMark() {
        return mark;
    }
}
