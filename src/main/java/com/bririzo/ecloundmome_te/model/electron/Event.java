/*
 * Base record for a flow item read from JSON by Gson. @SerializedName maps server keys such as
 * createAt, userName, flowType and currentState onto the Java fields. The type field matches the
 * flowType code the deserializers use to pick a subclass, and each subclass constructor sets its
 * own code. Two derived values are offered: the commit time as formatted text, and whether the
 * item counts as audited, judged only from the status text.
 */
package com.bririzo.ecloundmome_te.model.electron;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 *
 * 电子事件类型
 *
 */

public class Event implements Serializable {

    private String id;
    private String desc;

    /**
     * Read from the createAt key; it stays 0 when the key is absent.
     */
    @SerializedName("createAt")
    private long commitDate;

    @SerializedName("userName")
    private String name;

    private String mProcessTime;
    private String mResult;
    private String mResultDesc;

    @SerializedName("userId")
    private String uid;
    /**
     * Defaults to 0, the same code LeaveEvent uses, so a plain Event built without flowType reads
     * as that type.
     */
    @SerializedName("flowType")
    private int type = 0;

    @SerializedName("auditPersonId")
    private String reviewerId;
    @SerializedName("auditPersonName")
    private String reviewer;
    @SerializedName("currentState")
    private String status;
    @SerializedName("byTheTime")
    private long dealWithDate;
    @SerializedName("auditOpinion")
    private String dealWithMarks;
    /**
     * Has no annotation, so Gson reads it from the key updateAt.
     */
    private long updateAt;

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        id = mId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String mUid) {
        uid = mUid;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        name = mName;
    }

    public int getType() {
        return type;
    }

    public void setType(int mType) {
        type = mType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String mDesc) {
        desc = mDesc;
    }

    public long getCommitDate() {
        return commitDate;
    }

    public void setCommitDate(long mCommitDate) {
        commitDate = mCommitDate;
    }

    public String getProcessTime() {
        return mProcessTime;
    }

    public void setProcessTime(String processTime) {
        mProcessTime = processTime;
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        mResult = result;
    }

    public String getResultDesc() {
        return mResultDesc;
    }

    public void setResultDesc(String resultDesc) {
        mResultDesc = resultDesc;
    }

    public String getReviewerId() {
        return reviewerId;
    }

    public void setReviewerId(String mReviewerId) {
        reviewerId = mReviewerId;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String mReviewer) {
        reviewer = mReviewer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String mStatus) {
        status = mStatus;
    }

    public long getDealWithDate() {
        return dealWithDate;
    }

    public void setDealWithDate(long mDealWithDate) {
        dealWithDate = mDealWithDate;
    }

    public String getDealWithMarks() {
        return dealWithMarks;
    }

    public void setDealWithMarks(String mDealWithMarks) {
        dealWithMarks = mDealWithMarks;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long mUpdateAt) {
        updateAt = mUpdateAt;
    }

    /**
     * Returns null, not an empty string, when commitDate is 0 or negative, such as an item whose
     * JSON had no createAt. Otherwise it formats the time with the pattern shown.
     */
    public String getStringCommitTime() {

        if (commitDate > 0) {
            return StringUtils.format(commitDate, "yyyy年MM月dd日 HH:mm");
        } else {
            return null;
        }
    }

    // 是否已经处理
    public boolean isAudited() {
        // Only the exact status literal tested here counts as not audited. Any other value,
        // including a null status, makes this return true.
        return !"未审批".equals(status);
    }

}
