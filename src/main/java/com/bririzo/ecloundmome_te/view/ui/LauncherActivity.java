/*
 * Decides where the app goes first: the guide on first launch, the login screen when no cookie is
 * stored or auto login is off, and otherwise an automatic login with the saved cookie. onCreate
 * also sends crash logs, asks the helper to update, and starts the APK download service on every
 * launch. The login outcome is handled in flush for the GetUserInfoService service. On success it
 * opens a screen named in the extras when this activity was started through PUSH_LAUNCHER, and
 * otherwise the home screen.
 */
package com.bririzo.ecloundmome_te.view.ui;

import android.content.Intent;
import android.os.Bundle;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.http.CustomJsonRequest;
import com.bririzo.ecloundmome_te.control.service.DownLoadAPKService;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.wage.OtherWage;
import com.bririzo.ecloundmome_te.model.wage.Wage;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.bririzo.ecloundmome_te.view.ui.login.LoginActivity;
import com.bririzo.ecloundmome_te.view.ui.login.LoginHelper;
import com.bririzo.ecloundmome_te.view.ui.userinfo.notice.NoticeDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.wage.WageDetailActivity;

/**
 * 初始界面
 */

public class LauncherActivity extends BaseActivity {

    /** 应用内部入口(未导出的别名),只有经由它才按"class"打开指定界面 */
    public static final String PUSH_LAUNCHER = "com.bririzo.ecloundmome_te.view.ui.PushLauncherActivity";

    LoginHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        mHelper = new LoginHelper(this);
        mHelper.sendCrashLog();
        mHelper.update();

        //开启更新App服务
        startService(new Intent(this, DownLoadAPKService.class));

        // The flag defaults to true, so a device with no stored value is treated as a first
        // launch.
        if (SharedPreferencesUtils.getBoolean(this, "app_config", "app_first_launcher", true)) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        } else {
            String mCookie = SharedPreferencesUtils.getString(this, "app_config", "cookie", null);
            boolean autoLogin = SharedPreferencesUtils.getBoolean(this, "app_config", "auto_login", true);
            if (mCookie == null || !autoLogin) {
                // The launching extras are copied, so the login screen receives the same push
                // data.
                startActivity(new Intent(this, LoginActivity.class).putExtras(getIntent()));
            } else {
                login(mCookie);
            }
        }
    }

    /**
     * 用保存的Cookie获取用户信息
     */
    private void login(String mCookie) {
        // Sets the shared cookie field first and then requests user info; flush handles the
        // GetUserInfoService result.
        CustomJsonRequest.mCookies = mCookie;
        mHelper.getUserInfo();
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        if (status == 1 && "GetUserInfoService".equals(service)) {
            mHelper.requestStudentAll();
            Bundle mBundle = getIntent().getExtras();
            Intent mIntent;
            if (mBundle != null) {
                String className = mBundle.getString("class");
                // The class extra is honored only when the running component is the PUSH_LAUNCHER
                // alias, so launches through any other entry point go to the home screen.
                if (!StringUtils.isEmpty(className) && PUSH_LAUNCHER.equals(getComponentName().getClassName())) {
                    try {
                        // toMain is set to false before the named screen opens. If the class name
                        // does not resolve, the ClassNotFoundException is printed and control
                        // falls through to the home screen.
                        SharedPreferencesUtils.putBoolean(this, "app_config", "toMain", false);
                        mIntent = new Intent(this, Class.forName(className));
                        // Only one payload is forwarded. Notice and wage screens get their own
                        // keys, and any other class gets whichever of event, data or student is
                        // found first.
                        if (className.equals(NoticeDetailActivity.class.getName())) {
                            mIntent.putExtra("notice", mBundle.getSerializable("notice"));
                        } else if (className.equals(WageDetailActivity.class.getName())) {
                            Wage mWage = (Wage) mBundle.getSerializable("wage");
                            OtherWage mOtherWage = (OtherWage) mBundle.getSerializable("other");
                            if (mWage != null) mIntent.putExtra("wage", mBundle.getSerializable("wage"));
                            if (mOtherWage != null) mIntent.putExtra("other", mBundle.getSerializable("other"));
                        } else if (mBundle.getSerializable("event") != null) {
                            mIntent.putExtra("event", mBundle.getSerializable("event"));
                        } else if (mBundle.getSerializable("data") != null) {
                            mIntent.putExtra("data", mBundle.getSerializable("data"));
                        } else if (mBundle.getSerializable("student") != null) {
                            mIntent.putExtra("student", mBundle.getSerializable("student"));
                        }
                        startActivity(mIntent);
                        finish();
                        return;
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            // When the launch intent has a non-empty id extra, that intent is reused and pointed
            // at HomeActivity, so all of its extras reach the home screen.
            if (getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("id"))) {
                mIntent = getIntent();
                mIntent.setClass(this, HomeActivity.class);
            } else
                mIntent = new Intent(this, HomeActivity.class);
            startActivity(mIntent);
            finish();
        } else if ((status == 555 || status == -1) && "GetUserInfoService".equals(service)) {
            // Status 555 or -1 opens the login screen with type 2 and closes this one; any other
            // status does nothing here.
            Intent mIntent = new Intent(this, LoginActivity.class);
            mIntent.putExtra("type", 2);
            startActivity(mIntent);
            finish();
        }
    }
}
