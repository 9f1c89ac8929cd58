/*
 * Bonus-item application on top of BaseSection, adding project details, photos, teachers, bonus
 * type and approver. It has its own state scale, which getProcess and isComplete read in place of
 * the base one.
 */
package com.bririzo.ecloundmome_te.model.section;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.model.user.BaseUser;

import java.io.Serializable;
import java.util.List;

/**
 * 加分项目申请。currentState: 0 未审批, 1 通过, 2 未通过。
 */
public class BonusItems extends BaseSection implements Serializable {

    // 项目名称
    private String name;
    // 项目简介
    private String projectSummary;
    private List<String> photos;
    // 参与教师
    private List<BaseUser> teacherList;
    // 加分类型
    private BonusItemsBenchmark scores;
    // 审批人
    private String auditPersonId;
    private String auditPersonName;
    private String auditOpinion;

    public String getTitle() {
        // String concatenation turns a null user name into the text null.
        return getUserName() + "的加分项目";
    }

    public String getName() {
        return name;
    }

    public String getProjectSummary() {
        return projectSummary;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public List<BaseUser> getTeacherList() {
        return teacherList;
    }

    public BonusItemsBenchmark getScores() {
        return scores;
    }

    public String getAuditPersonName() {
        return auditPersonName;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public String getProcess() {
        switch (getCurrentState()) {
            case 1:
                return "已通过";
            case 2:
                return "未通过";
            // Any state other than 1 or 2, for example 0 or an unexpected 3, reads as not yet
            // approved.
            default:
                return "未审批";
        }
    }

    @Override
    public boolean isComplete() {
        // The base rule, state >= 4, would be false for every state on this scale; here 1 or 2
        // gives true and 0 gives false.
        return getCurrentState() == 1 || getCurrentState() == 2;
    }

    /**
     * 当前教师是否为审批人
     */
    public boolean isReceiver() {
        // Works like isOwner but for the approver: a null auditPersonId yields false.
        return auditPersonId != null && auditPersonId.equals(MyApplication.getTeacher().getId());
    }
}
