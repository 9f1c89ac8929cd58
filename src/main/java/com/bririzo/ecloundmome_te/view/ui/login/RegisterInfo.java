/*
 * Holds the registration form's three bindable text values: phone, password and verification code.
 * RegisterActivity binds the whole object through setInfo and reads each value with get() when
 * checking the form or requesting a code.
 */
package com.bririzo.ecloundmome_te.view.ui.login;

import com.obletra.bind.BindString;

public class RegisterInfo {

    BindString mPhone = new BindString();
    BindString mPassword = new BindString();
    BindString mVerificationCode = new BindString();

    public BindString getPhone() {
        return mPhone;
    }

    /**
     * This replaces the holder object itself, not the text inside it.
     */
    public void setPhone(BindString phone) {
        mPhone = phone;
    }

    public BindString getPassword() {
        return mPassword;
    }

    public void setPassword(BindString password) {
        mPassword = password;
    }

    public BindString getVerificationCode() {
        return mVerificationCode;
    }

    public void setVerificationCode(BindString verificationCode) {
        mVerificationCode = verificationCode;
    }
}
