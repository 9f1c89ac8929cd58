/*
 * Record of one lecture attendance that adds room, teaching teacher, scorer, comment and scored
 * items to the base section; it has getters only and no setters.
 */
package com.bririzo.ecloundmome_te.model.section;

import java.io.Serializable;
import java.util.List;

/**
 * 听课申请。time 为听课时间; 打分后 scores 非空。
 */
public class Lecture extends BaseSection implements Serializable {

    // 地点
    private String roomName;
    // 授课教师
    private String lectureTeacherName;
    // 评分人
    private String auditPersonId;
    private String auditPersonName;
    // 评语
    private String comment;
    /**
     * One flat list for the single lecture, unlike the per-teacher map of the preparation check;
     * null or empty until scored.
     */
    private List<SectionBenchmark> scores;

    public String getRoomName() {
        return roomName;
    }

    public String getLectureTeacherName() {
        return lectureTeacherName;
    }

    public String getAuditPersonId() {
        return auditPersonId;
    }

    public String getAuditPersonName() {
        return auditPersonName;
    }

    public String getComment() {
        return comment;
    }

    public List<SectionBenchmark> getScores() {
        return scores;
    }
}
