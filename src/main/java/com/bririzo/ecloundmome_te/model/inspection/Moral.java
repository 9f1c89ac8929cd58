/*
 * Holds one moral inspection record as a plain Serializable bean: an id, photo strings, a
 * timestamp, a teacher name, a list of behaviors and remarks. Gson fills it from JSON, with two
 * fields bound to keys that differ from their field names.
 */
package com.bririzo.ecloundmome_te.model.inspection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Moral implements Serializable{
    private String id;
    private List<String>photos;
    /**
     * Read from the JSON key createAt; getTime and setTime expose it.
     */
    @SerializedName("createAt")
    private long mTime;
    private String teacherName;
    /**
     * Read from the JSON key behavior; each element becomes a MoralBehavior.
     */
    @SerializedName("behavior")
    private List<MoralBehavior> mMoralBehaviorList;
    private String remarks;

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        id = mId;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> mPhotos) {
        photos = mPhotos;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long mTime) {
        this.mTime = mTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String mTeacherName) {
        teacherName = mTeacherName;
    }

    public List<MoralBehavior> getMoralBehaviorList() {
        return mMoralBehaviorList;
    }

    public void setMoralBehaviorList(List<MoralBehavior> mMoralBehaviorList) {
        this.mMoralBehaviorList = mMoralBehaviorList;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String mRemarks) {
        remarks = mRemarks;
    }
}
