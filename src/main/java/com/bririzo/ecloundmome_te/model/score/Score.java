/*
 * Fields shared by one exam result in one course, extended by ClassScore for a class and by
 * StudentScore for a student. The exam, grade and average fields can be set; courseName and
 * highScore can only be read.
 */
package com.bririzo.ecloundmome_te.model.score;

import java.io.Serializable;

/**
 * 一次考试一门课的成绩(班级或学生共有部分)
 */
public class Score implements Serializable {

    private String examId;
    private String examName;
    // 年级
    private String gradeName;
    private String courseName;
    // 平均分
    private double average;
    // 最高分
    private String highScore;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String mExamId) {
        examId = mExamId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String mExamName) {
        examName = mExamName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String mGradeName) {
        gradeName = mGradeName;
    }

    public String getCourseName() {
        return courseName;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double mAverage) {
        average = mAverage;
    }

    public String getHighScore() {
        return highScore;
    }
}
