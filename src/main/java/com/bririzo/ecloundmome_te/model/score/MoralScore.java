/*
 * Student moral-education scores at three levels (class, grade and moral office), each a
 * MoralLevel held in its own field with only a getter.
 */
package com.bririzo.ecloundmome_te.model.score;

import com.bririzo.ecloundmome_te.model.inspection.StudentMoral;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 学生德育得分, 分班级、年级、德育处三级
 */
public class MoralScore implements Serializable {

    private MoralLevel classMap;
    private MoralLevel grade;
    private MoralLevel moral;

    public MoralLevel getClassMap() {
        return classMap;
    }

    public MoralLevel getGrade() {
        return grade;
    }

    public MoralLevel getMoral() {
        return moral;
    }

    /**
     * 一级的得分: 各类行为得分(雷达图)、德育记录与总分
     */
    public static class MoralLevel implements Serializable {

        private Map<String, Double> typeMap;
        private List<StudentMoral> behaviorList;
        /**
         * Unlike the Double values in typeMap, the level total is kept as a String and returned as
         * stored.
         */
        private String total;

        public Map<String, Double> getTypeMap() {
            return typeMap;
        }

        public List<StudentMoral> getBehaviorList() {
            return behaviorList;
        }

        public String getTotal() {
            return total;
        }
    }
}
