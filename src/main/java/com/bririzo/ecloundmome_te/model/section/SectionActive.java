/*
 * Holds one activity section's data across its publish, summary and approval stages, on top of
 * BaseSection, and turns its numeric codes into display text. The state from BaseSection's
 * getCurrentState drives getCurrentString and getCurrentFlag. The useCar and useClassRoom codes
 * feed both the state-1 wording and the car and room texts. Approved bus numbers and room names
 * are shown only when the matching code is 1. isAudit links the record to the teacher held by
 * MyApplication.
 */
package com.bririzo.ecloundmome_te.model.section;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.user.BaseUser;

import java.util.List;
import java.util.Map;

/**
 * The useCar and useClassRoom codes share one scheme: -1 means not requested, 0 pending approval,
 * 1 granted and 2 refused. getCarText and getRoomText show any other value the same way as -1.
 */
public class SectionActive extends BaseSection {

    //发布
    //图片路径
    private List<String> photos;
    //开始时间
    private long startTime;
    //结束时间
    private long endTime;
    //活动主题
    private String theme;
    //活动地点
    private String address;
    //活动教师
    private List<BaseUser> teacherList;
    //车辆申请状态
    private int useCar;
    //教室申请状态
    private int useClassRoom;

    //总结
    //活动总结
    private String activitySummary;
    //点评
    private String comment;
    //评分
    private Map<String, List<SectionBenchmark>> scores;

    //审批
    //审批人Id
    private String auditPersonId;
    //审批人姓名
    private String auditPersonName;
    //审批意见
    private String auditOpinion;
    private long byTheTime;

    //车辆
    private List<String> busNumList;
    //教室
    private List<String> roomNameList;



    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> mPhotos) {
        this.photos = mPhotos;
    }

    public long getStartTime() {
        return startTime;
    }
    /**
     * Formats with the pattern yyyy-MM-dd, so only the date part of startTime appears.
     * getEndTimeText does the same for endTime.
     */
    public String getStartTimeText() {
        return StringUtils.format(startTime,"yyyy-MM-dd");
    }

    public void setStartTime(long mStartTime) {
        this.startTime = mStartTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEndTimeText() {
        return StringUtils.format(endTime,"yyyy-MM-dd");
    }

    public void setEndTime(long mEndTime) {
        this.endTime = mEndTime;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String mTheme) {
        this.theme = mTheme;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String mAddress) {
        this.address = mAddress;
    }

    public List<BaseUser> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<BaseUser> mTeacherList) {
        this.teacherList = mTeacherList;
    }

    public int getUseCar() {
        return useCar;
    }

    public void setUseCar(int mUseCar) {
        this.useCar = mUseCar;
    }

    public int getUseClassRoom() {
        return useClassRoom;
    }

    public void setUseClassRoom(int mUseClassRoom) {
        this.useClassRoom = mUseClassRoom;
    }

    public String getActivitySummary() {
        return activitySummary;
    }

    public void setActivitySummary(String mActivitySummary) {
        this.activitySummary = mActivitySummary;
    }

    public String getComment() {
        return comment;
    }
    public void setComment(String mComment) {
        this.comment = mComment;
    }

    public String getAuditPersonId() {
        return auditPersonId;
    }

    public void setAuditPersonId(String mAuditPersonId) {
        this.auditPersonId = mAuditPersonId;
    }

    public String getAuditPersonName() {
        return auditPersonName;
    }

    public void setAuditPersonName(String mAuditPersonName) {
        this.auditPersonName = mAuditPersonName;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String mAuditOpinion) {
        this.auditOpinion = mAuditOpinion;
    }

    public long getByTheTime() {
        return byTheTime;
    }

    public void setByTheTime(long mByTheTime) {
        this.byTheTime = mByTheTime;
    }

    public List<String> getBusNumList() {
        return busNumList;
    }

    public void setBusNumList(List<String> mBusNumList) {
        this.busNumList = mBusNumList;
    }

    public List<String> getRoomNameList() {
        return roomNameList;
    }

    public void setRoomNameList(List<String> mRoomNameList) {
        this.roomNameList = mRoomNameList;
    }

    public Map<String, List<SectionBenchmark>> getScores() {
        return scores;
    }

    public void setScores(Map<String, List<SectionBenchmark>> mScores) {
        this.scores = mScores;
    }

    /**
     * Maps getCurrentState to a status label. A state outside 0 to 5 matches no case, so the
     * method returns null.
     */
    public String getCurrentString() {
        String text = null;
        switch (getCurrentState()) {
            case 0:
                text = "未审批";
                break;
            case 1:
                // Refusals are tested before pending codes, so useCar 2 with useClassRoom 0 gives
                // "无车辆安排", not "等待教室安排". When neither code is 0 or 2 (for example, both are 1), no
                // branch matches and the result is null.
                if ((useCar == 2 && useClassRoom == 2)) {
                    text = "无车辆和教室可用";
                } else if (useCar == 2) {
                    text = "无车辆安排";
                } else if (useClassRoom == 2) {
                    text = "无教室可用";
                } else if (useCar == 0 && useClassRoom == 0) {
                    text = "等待车辆和教室安排";
                } else if (useCar == 0) {
                    text = "等待车辆安排";
                } else if (useClassRoom == 0) {
                    text = "等待教室安排";
                }
                break;
            case 2:
                text = "提交报告";
                break;
            case 3:
                text = "未打分";
                break;
            case 4:
                text = "已完成";
                break;
            case 5:
                text = "未通过";
                break;
        }
        return text;
    }

    public String getCarText() {
        String text;
        switch (useCar) {
            case 0:
                text = "正在审批";
                break;
            case -1:
                text = "无需用车";
                break;
            case 1:
                // Used only for a granted request: StringUtils.listToString joins the bus numbers
                // with a comma and line break as the separator.
                text = StringUtils.listToString(busNumList, ",\n");
                break;
            case 2:
                text = "车辆申请不通过";
                break;
            default:
                text = "无需用车";
                break;
        }
        return text;
    }

    /**
     * Follows the same code scheme as getCarText, with granted room names joined by a comma and
     * line break.
     */
    public String getRoomText() {
        String text;
        switch (useClassRoom) {
            case 0:
                text = "正在审批";
                break;
            case -1:
                text = "不用教室";
                break;
            case 1:
                text = StringUtils.listToString(roomNameList, ",\n");
                break;
            case 2:
                text = "教室申请不通过";
                break;
            default:
                text = "不用教室";
                break;
        }
        return text;
    }

    /**
     * Picks a flag drawable for a step by comparing it with getCurrentState: earlier steps get
     * flag_pass, the current step gets flag_wait and later steps get flag_nodo. With current state
     * 2, step 1 gives flag_pass, step 2 gives flag_wait and step 3 gives flag_nodo.
     */
    public int getCurrentFlag(int state) {
        int current = getCurrentState();
        return current > state ? R.drawable.flag_pass : current == state ? R.drawable.flag_wait : R.drawable.flag_nodo;
    }

    /**
     * MyApplication.getTeacher() is reached only when isComplete is false. An unset auditPersonId
     * never equals the teacher id, so the result is then false.
     */
    public boolean isAudit(){
        // 未完成且当前教师为审批人时返回true
        return isComplete() ? false : MyApplication.getTeacher().getId().equals(auditPersonId);
    }

    /**
     * Any code except -1, including pending and refused, gives "是". getUseRoomText applies the
     * same rule to useClassRoom.
     */
    public String getUseCarText() {
        return useCar == -1 ? "否" : "是";
    }

    public String getUseRoomText() {
        return useClassRoom == -1 ? "否" : "是";
    }
}
