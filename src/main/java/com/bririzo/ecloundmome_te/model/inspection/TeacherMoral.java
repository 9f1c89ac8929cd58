/*
 * Extends Moral with a teacher list read from the JSON key teacherList, where each teacher is a
 * map of String keys to String values.
 */
package com.bririzo.ecloundmome_te.model.inspection;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class TeacherMoral extends Moral{
    @SerializedName("teacherList")
    private List<Map<String,String>>mTeacherList;

    public List<Map<String, String>> getTeacherList() {
        return mTeacherList;
    }

    public void setTeacherList(List<Map<String, String>> mTeacherList) {
        this.mTeacherList = mTeacherList;
    }
}
