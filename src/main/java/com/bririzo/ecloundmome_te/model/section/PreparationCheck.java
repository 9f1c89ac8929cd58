/*
 * Record of a preparation check: the course, the checked teachers, a summary and the scores per
 * teacher. It builds its title from the course name and counts as complete once any score entry
 * exists.
 */
package com.bririzo.ecloundmome_te.model.section;

import com.bririzo.ecloundmome_te.model.user.BaseUser;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 备课检查。time 为检查日期; 打分后 scores(教师id -> 所选评分项)非空, 即已完成。
 */
public class PreparationCheck extends BaseSection implements Serializable {

    private String courseName;
    // 被检查教师
    private List<BaseUser> teacherList;
    // 检查总结
    private String summary;
    /**
     * Keyed by teacher id; each value lists the benchmarks chosen for that teacher.
     */
    private Map<String, List<SectionBenchmark>> scores;

    public String getTitle() {
        return courseName + "备课检查";
    }

    public String getCourseName() {
        return courseName;
    }

    public List<BaseUser> getTeacherList() {
        return teacherList;
    }

    public String getSummary() {
        return summary;
    }

    public Map<String, List<SectionBenchmark>> getScores() {
        return scores;
    }

    @Override
    public boolean isComplete() {
        // A null map and an empty map both mean not done; a single entry is enough, even one whose
        // list is empty.
        return scores != null && !scores.isEmpty();
    }
}
