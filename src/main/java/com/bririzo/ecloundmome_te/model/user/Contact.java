/*
 * Address-book contact that adds a phone number and a list of departments to the id-based base
 * user, so equality still goes by id only.
 */
package com.bririzo.ecloundmome_te.model.user;

import com.bririzo.ecloundmome_te.model.department.Department;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录联系人。department 默认为空列表(数据库读出时直接往里添加)。
 */
public class Contact extends BaseUser implements Serializable {

    private String phone;
    /**
     * Created eagerly and handed out by reference through getDepartment, so callers add
     * departments straight into this list.
     */
    private List<Department> department = new ArrayList<>();

    public String getPhone() {
        return phone;
    }

    public void setPhone(String mPhone) {
        phone = mPhone;
    }

    public List<Department> getDepartment() {
        return department;
    }
}
