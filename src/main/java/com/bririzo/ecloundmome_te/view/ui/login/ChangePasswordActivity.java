/*
 * Lets a signed-in teacher change their password. The three bound fields start empty, and each
 * clear button blanks one of them. conform posts the teacher's phone with the old, new and
 * repeated new password to the PassWordChangeService endpoint. Both success and a session timeout
 * reopen LoginActivity with type 1, so the user has to sign in again.
 */
package com.bririzo.ecloundmome_te.view.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.HttpClient;
import com.bririzo.ecloundmome_te.control.http.OnLoadState;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.databinding.ActivityChangePasswordBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {

    ActivityChangePasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        initViews();
    }

    private void initViews() {
        mBinding.setTitle("修改密码");
        mBinding.setOldP("");
        mBinding.setNewP("");
        mBinding.setAgainP("");
    }

    public void clearOld(View mView) {
        mBinding.setOldP("");
    }

    public void clearNew(View mView) {
        mBinding.setNewP("");
    }

    public void clearAgain(View mView) {
        mBinding.setAgainP("");
    }

    public void conform(View mView) {
        RequestParams mParams = new RequestParams();
        // Needs MyApplication to hold a teacher, whose phone identifies the account being changed.
        mParams.put("phone", MyApplication.getTeacher().getPhone());
        // Values are read from the EditText widgets themselves, not from the bound
        // OldP/NewP/AgainP strings.
        mParams.put("oldPassword", mBinding.oldPassword.getText().toString());
        mParams.put("newPassword", mBinding.newPassword.getText().toString());
        mParams.put("newPassword2", mBinding.againPassword.getText().toString());
        // The parameters go as one string and the reply is expected as a JSONObject. The outcome
        // arrives through the OnLoadState callbacks below.
        HttpClient.getInstance().post("PassWordChangeService", mParams.toString(), JSONObject.class, new OnLoadState() {
            @Override
            public void onLoading(Object object) {

            }

            @Override
            public void onSucceed(Object object) {
                postToast("修改成功");
                Intent mIntent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                // Type 1 makes LoginActivity blank the stored password before showing its form, so
                // auto-login cannot reuse the old one.
                mIntent.putExtra("type", 1);
                startActivity(mIntent);
            }

            @Override
            public void onFailed(String text) {
                // The failure text from the HTTP client is shown unchanged.
                postToast(text);

            }

            @Override
            public void onLoginOut() {
                showToast("会话超时,请重新登录");
                // Same route as success: back to the login screen with the saved password wiped.
                Intent mIntent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                mIntent.putExtra("type", 1);
                startActivity(mIntent);
            }
        });
        mParams.put("newPassword2", mBinding.againPassword.getText().toString());
    }
}
