/*
 * Common part of teaching-management records: initiator, time and an integer state, with checks
 * for completion and for ownership.
 */
package com.bririzo.ecloundmome_te.model.section;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;

import java.io.Serializable;

/**
 * 教学管理各类记录的共有部分: 发起人、时间与状态
 */
public class BaseSection implements Serializable {

    private String id;
    // 发起人
    private String userId;
    private String userName;
    private long time;
    private int currentState;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getTime() {
        return time;
    }

    /**
     * Uses the dotted pattern yyyy.MM.dd HH:mm through StringUtils.format.
     */
    public String getTimeText() {
        return StringUtils.format(time, "yyyy.MM.dd HH:mm");
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int mCurrentState) {
        currentState = mCurrentState;
    }

    /**
     * 4 已完成, 5 未通过
     */
    public boolean isComplete() {
        // State 3 gives false; states 4 and 5 give true.
        return currentState >= 4;
    }

    /**
     * 当前教师是否为发起人
     */
    public boolean isOwner() {
        // Tests userId for null first, so a record with no initiator yields false instead of
        // calling equals on null.
        return userId != null && userId.equals(MyApplication.getTeacher().getId());
    }
}
