/*
 * A BaseUser that also serves as a contact group, holding teacher contacts and a running count of
 * selected ones.
 */
package com.bririzo.ecloundmome_te.model.user;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactGroup extends BaseUser implements Serializable {

    private int select = 0;

    public int getSelect() {
        return select;
    }

    public void setSelect(int mSelect) {
        this.select = mSelect;
    }

    /**
     * Adds count with no bounds, so a negative count lowers select.
     */
    public void addSelect(int count){
        select += count;
    }

    private ArrayList<Contact> teacherList;

    public ArrayList<Contact> getTeacherList() {
        return teacherList;
    }

    /**
     * A null list counts as zero.
     */
    public int getTeacherCount(){
        return teacherList == null ? 0 : teacherList.size();
    }

    public void setTeacherList(ArrayList<Contact> mTeacherList) {
        this.teacherList = mTeacherList;
    }
}
