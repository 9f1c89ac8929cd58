/*
 * Describes a school class by code, name, grade, type, address and id, plus a Teacher held as head
 * master. Each field is set through a plain unchecked setter. The class is Serializable, so
 * serializing it also serializes the head master object.
 */
package com.bririzo.ecloundmome_te.model.classes;

import com.bririzo.ecloundmome_te.model.user.Teacher;

import java.io.Serializable;

public class Classes implements Serializable{

    private String code;
    private String address;
    private String grade;
    /**
     * May be null. When it is not, it is written along with the Classes object, and serialization
     * fails with NotSerializableException if this Teacher is not Serializable.
     */
    private Teacher headMaster;
    private String name;
    private String id;
    private String type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String mAddress) {
        address = mAddress;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String mCode) {
        code = mCode;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String mGrade) {
        grade = mGrade;
    }

    public Teacher getHeadMaster() {
        return headMaster;
    }

    public void setHeadMaster(Teacher mHeadMaster) {
        headMaster = mHeadMaster;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        name = mName;
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        id = mId;
    }

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        type = mType;
    }
}
