/*
 * Signs a teacher in and opens HomeActivity. The phone and saved password are restored from the
 * "user_info" JSON in the "app_config" preferences, and may trigger an automatic login. A
 * successful LoginService reply saves the user, with the password only if remember is checked,
 * then requests the student list. The StudentListService reply, whatever its status, opens
 * HomeActivity. The remember and auto-login checkboxes are persisted and kept consistent with each
 * other. The intent extra "type" set to 1 wipes the saved password; set to 2 it blocks auto-login.
 */
package com.bririzo.ecloundmome_te.view.ui.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.obletra.bind.BindString;
import com.obletra.recyclercalendar.BasicCalendar;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.service.DownLoadAPKService;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityLoginBinding;
import com.bririzo.ecloundmome_te.model.user.User;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.google.gson.Gson;

/**
 * @ClassName LoginActivity
 * @Decription 登录界面
 */
public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding mBinding;
    /**
     * Bound to the input fields; login and flush read the current values from them.
     */
    public BindString phone = new BindString();
    public BindString password = new BindString();
    LoginHelper mHelper;
    /**
     * True when opened with type 2; it stops the saved credentials from logging in automatically.
     */
    boolean mIsLoginOut = false;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyApplication.getInstance().clearActivity(this);
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        initViews();
    }

    private void initViews() {
        mHelper = new LoginHelper(this);

        mBinding.setTitle(getString(R.string.user_login));
        mBinding.setRight("");

        mBinding.setPhone(phone);
        mBinding.setPassword(password);
        String info = SharedPreferencesUtils.getString(this, "app_config", "user_info", "{}");
        // On first launch the "{}" default makes Gson return a User with empty fields, not null.
        User mUser = new Gson().fromJson(info, User.class);

        boolean autoLogin = SharedPreferencesUtils.getBoolean(this, "app_config", "auto_login", true);
        boolean remember = SharedPreferencesUtils.getBoolean(this, "app_config", "remember", true);


        // The saved states are applied before the listeners attach, so restoring them neither
        // writes back nor triggers the coupling between the boxes.
        mBinding.autoLogin.setChecked(autoLogin);
        mBinding.rememberPassword.setChecked(remember);

        mBinding.autoLogin.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mBinding.rememberPassword.setOnCheckedChangeListener(mOnCheckedChangeListener);

        int type = getIntent().getIntExtra("type", 0);

        // The blanked password is saved at once, so it stays gone even if the user leaves without
        // logging in.
        if (type == 1 || !remember) {
            mUser.setPassword("");
            SharedPreferencesUtils.putString(this, "app_config", "user_info", new Gson().toJson(mUser));
        }

        mIsLoginOut = type == 2;
        if (mUser != null && !StringUtils.isEmpty(mUser.getPhone())) {
            phone.set(mUser.getPhone());
            password.set(mUser.getPassword());
            // Auto-login needs all three: not a logout, a saved password, and the auto-login flag.
            // For example, type 2 fills both fields but waits for a tap. The return also skips the
            // update prompt and the calendar dialog.
            if (!mIsLoginOut && !StringUtils.isEmpty(mUser.getPassword()) && autoLogin) {
                login(null);
                return;
            }
        }
        if (MyApplication.mVersion != null) {
            showDialog();
        }
        if (getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("id"))) {
            // Runs only when a non-empty "id" extra is present; the "data" extra must then be a
            // Serializable BasicCalendar.
            ViewUtils.showDialog(this, (BasicCalendar) getIntent().getSerializableExtra("data"));
        }
    }

    public void login(View mView) {
        if (!StringUtils.isMobile(phone.get())) {
            showToast("请输入正确的电话号码");
        } else if (StringUtils.isEmpty(password.get())) {
            showToast("请输入正确的密码");
        } else {
            ViewUtils.hideKeyboard(this);
            // The progress dialog is created on first use and reused for later attempts.
            if (mDialog == null) {
                initDialog();
            }
            mDialog.show();
            // The result arrives later in flush under the service name "LoginService".
            mHelper.login(phone.get(), password.get());
        }
    }

    private void initDialog() {
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("正在登录中,请稍等...");
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        if ("LoginService".equals(service) && status == 1) {
            // A fresh User holds only the phone and, if remember is checked, the password. It
            // replaces whatever was stored before.
            User mUser = new User();
            mUser.setPhone(phone.get());
            if (mBinding.rememberPassword.isChecked()) {
                mUser.setPassword(password.get());
            }
            SharedPreferencesUtils.putString(this, "app_config", "user_info", new Gson().toJson(mUser));
            if (mDialog != null) {
                // The same dialog stays up across both requests, with its message updated for the
                // second step.
                mDialog.setMessage("正在获取学生列表...");
            }
            mHelper.requestStudentAll();
        } else if ("StudentListService".equals(service)) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else if ("LoginService".equals(service) && status == -1) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            // Needs at least one element carrying the failure text. Any text that contains
            // "password" is replaced by a generic account-or-password error.
            String text = String.valueOf(mObjects[0]);
            if (text.contains("password")) {
                text = "账号或密码错误";
            }
            showToast(text);
        }
    }

    @Override
    public void onBackPressed() {
        MyApplication.getInstance().clearActivity();
        ViewUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    public void right(View mView) {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    public void onForgetPassword(View v) {
        startActivity(new Intent(this, FindBackPasswordActivity.class));
    }

    /**
     * 开关监听
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking remember also unchecks auto-login, and checking auto-login also checks
            // remember. Because setChecked fires this listener again, the paired change is
            // persisted too. For example, turning remember off while auto-login is on saves
            // auto_login false and then remember false.
            switch (buttonView.getId()) {
                case R.id.remember_password:
                    if (!isChecked && mBinding.autoLogin.isChecked()) {
                        mBinding.autoLogin.setChecked(false);
                    }
                    SharedPreferencesUtils.putBoolean(LoginActivity.this, "app_config", "remember", isChecked);
                    break;
                case R.id.auto_login:
                    if (isChecked && !mBinding.rememberPassword.isChecked()) {
                        mBinding.rememberPassword.setChecked(true);
                    }
                    SharedPreferencesUtils.putBoolean(LoginActivity.this, "app_config", "auto_login", isChecked);
                    break;
            }
        }
    };

    /**
     * 提示更新框
     */
    public void showDialog() {
        // A local dialog that shadows the login progress dialog field.
        AlertDialog mDialog = new AlertDialog.Builder(this)
                .setTitle("更新提示")
                .setMessage("有更新版本可供更新，是否现在更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mIntent = new Intent(LoginActivity.this, DownLoadAPKService.class);
                        mIntent.putExtra("version", MyApplication.mVersion);
                        // The download service is started from the application, and the version to
                        // fetch travels in the intent.
                        MyApplication.getInstance().startService(mIntent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Both buttons dismiss the dialog, so either choice clears the pending version and
                // the prompt is not shown again.
                MyApplication.mVersion = null;
            }
        });
        mDialog.show();
    }
}
