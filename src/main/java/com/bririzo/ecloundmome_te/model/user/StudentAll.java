/*
 * A serializable wrapper that pairs a student list with an updateAt time value, so the whole
 * roster travels as one object.
 */
package com.bririzo.ecloundmome_te.model.user;

import java.io.Serializable;
import java.util.List;

public class StudentAll implements Serializable{

    private long updateAt;

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long mUpdateAt) {
        this.updateAt = mUpdateAt;
    }

    private List<Student> studentList;

    public List<Student> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<Student> mStudentList) {
        this.studentList = mStudentList;
    }
}
