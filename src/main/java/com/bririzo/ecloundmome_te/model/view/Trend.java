/*
 * Holds a list of exam labels, a list of float scores and an integer maximum that stays 0 until
 * setMax is called. The lists are stored as given, not copied.
 */
package com.bririzo.ecloundmome_te.model.view;

import java.util.List;

public class Trend {
    private List<String> mExams;
    private List<Float> mScores;
    private int mMax = 0;

    public List<String> getExams() {
        return mExams;
    }

    public void setExams(List<String> mExams) {
        this.mExams = mExams;
    }

    public List<Float> getScores() {
        return mScores;
    }

    public void setScores(List<Float> mScores) {
        this.mScores = mScores;
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int mMax) {
        this.mMax = mMax;
    }
}
