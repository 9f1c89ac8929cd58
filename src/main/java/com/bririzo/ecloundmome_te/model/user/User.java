/*
 * Account data for login and sign-up: phone, user name and password, each settable. It does not
 * extend the base user, so it has no id-based equality.
 */
package com.bririzo.ecloundmome_te.model.user;

import java.io.Serializable;

/**
 * 登录/注册账号。Gson 存为 user_info, 注册时整体提交。
 */
public class User implements Serializable {

    private String phone;
    /**
     * Has a setter but no getter, yet it is still one of the object's serialized fields.
     */
    private String userName;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String mPhone) {
        phone = mPhone;
    }

    public void setUserName(String mUserName) {
        userName = mUserName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String mPassword) {
        password = mPassword;
    }
}
