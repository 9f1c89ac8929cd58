/*
 * A serializable teacher profile parsed by Gson, holding identity, login token, school and grade
 * data, departments, courses and classes. Courses and classes come from the JSON keys CourseList
 * and BanJiList. getCurrentSubject and getCurrentClass each pick one entry from those lists, with
 * the class chosen by the position field. Both return an empty value instead of null when the list
 * is empty. isMan reads the sex text.
 */
package com.bririzo.ecloundmome_te.model.user;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.classes.Classes;
import com.bririzo.ecloundmome_te.model.department.Department;
import com.bririzo.ecloundmome_te.model.subject.Subject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Teacher implements Serializable {
    private String id;
    private User mUser;
    private String nickname;
    private String mName;
    private String phone;
    private String poster;
    private String autograph;
    private String token;
    private String level;
    private String type;
    /**
     * Starts as an empty ArrayList, so a Teacher built with new, or parsed without this key,
     * returns a non-null list until setDepartmentList replaces it.
     */
    private List<Department> departmentList = new ArrayList<>();

    @SerializedName("CourseList")
    private List<Subject> mSubject;
    @SerializedName("BanJiList")
    private List<Classes> mClasses;
    private String sex;
    private String mGrade;
    private String mSchool;

    private int mState;

    /**
     * Index into mClasses, used by getCurrentClass. When that list is non-empty, position must lie
     * between 0 and size minus 1, or List.get throws IndexOutOfBoundsException.
     */
    private int position;

    private Classes headMasterClass;

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    public List getSubject() {
        return mSubject;
    }
    public void setSubject(List<Subject> mSubject) {
        this.mSubject = mSubject;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String mNickname) {
        this.nickname = mNickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String mPhone) {
        this.phone = mPhone;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String mPoster) {
        this.poster = mPoster;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String mAutograph) {
        this.autograph = mAutograph;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String mToken) {
        this.token = mToken;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String mLevel) {
        this.level = mLevel;
    }

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        this.type = mType;
    }

    public List<Classes> getClasses() {
        return mClasses;
    }

    public void setClasses(List<Classes> mClasses) {
        this.mClasses = mClasses;
    }

    public String getSchool() {
        return mSchool;
    }

    public void setSchool(String mSchool) {
        this.mSchool = mSchool;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String mSex) {
        this.sex = mSex;
    }

    public String getGrade() {
        return mGrade;
    }

    public void setGrade(String mGrade) {
        this.mGrade = mGrade;
    }

    public int getState() {
        return mState;
    }

    public void setState(int mState) {
        this.mState = mState;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User mUser) {
        this.mUser = mUser;
    }

    public List<Department> getDepartmentList() {
        return departmentList;
    }

    public void setDepartmentList(List<Department> mDepartmentList) {
        this.departmentList = mDepartmentList;
    }

    /**
     * Only the first course's name is used. When StringUtils.isEmpty reports mSubject empty, the
     * result is an empty string.
     */
    public String getCurrentSubject() {
        return StringUtils.isEmpty(mSubject) ? "" : mSubject.get(0).getName();
    }

    /**
     * Calling equals on the constant means a null sex returns false instead of throwing. Only the
     * exact text "男" counts.
     */
    public boolean isMan(){
        return "男".equals(sex);
    }

    public Classes getHeadMasterClass() {
        return headMasterClass;
    }

    public void setHeadMasterClass(Classes mHeadMasterClass) {
        this.headMasterClass = mHeadMasterClass;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int mPosition) {
        this.position = mPosition;
    }

    /**
     * With three classes in mClasses and position 1, the second class is returned. With no
     * classes, each call builds a new, empty Classes, so changes made to it are not kept in this
     * Teacher.
     */
    public Classes getCurrentClass(){
        Classes classes;
        if (StringUtils.isEmpty(mClasses)){
            classes = new Classes();
        }else {
            classes = mClasses.get(position);
            if (mClasses == null){
                classes = new Classes();
            }
        }
        return classes;
    }
}
