/*
 * Covers the two ways to change a password: the forgotten-password flow with an SMS code, reached
 * from the login screen, and the change from the settings screen. Each test ends by logging in
 * with the new password. The sent code is read back through SMSSDK.getSentCode, and fields are
 * filled with RegisterTest.type, which sets a TextView's text by view id. The stub server's stored
 * _password is checked before and after the change.
 */
package com.bririzo.ecloundmome_te.view.ui.login;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.Screens;
import com.bririzo.ecloundmome_te.view.ui.userinfo.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.smssdk.SMSSDK;

import static com.bririzo.ecloundmome_te.view.ui.login.RegisterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordTest extends AppTestCase {

    @Before
    public void forgetSmsHandlers() {
        // Drops SMS event handlers that screens from earlier tests registered, so only this test's
        // screen reacts to the code events.
        SMSSDK.unregisterAllEventHandler();
    }

    @Test
    public void resetsForgottenPasswordThenLogsInWithIt() {
        LoginActivity login = start(LoginActivity.class);
        login.onForgetPassword(null);
        FindBackPasswordActivity activity = start(FindBackPasswordActivity.class, waitForStart(login));
        type(activity, R.id.phone, HEAD_TEACHER);
        activity.findViewById(R.id.get_verification_code).performClick();
        assertEquals("验证码已发送", waitForToast());
        String sent = SMSSDK.getSentCode(HEAD_TEACHER);
        // a code other than the one sent is refused and the password stays
        type(activity, R.id.verification_code, String.format("%04d", (Integer.parseInt(sent) + 1) % 10000));
        type(activity, R.id.new_password, "abcdef");
        type(activity, R.id.again_password, "abcdef");
        ShadowToast.reset();
        activity.conform(null);
        assertEquals("验证码错误", waitForToast());
        // A refused code leaves the stored password unchanged.
        assertEquals(PASSWORD, server.store().teacherByPhone(HEAD_TEACHER).get("_password").getAsString());
        type(activity, R.id.verification_code, sent);
        ShadowToast.reset();
        activity.conform(null);

        assertEquals("密码修改成功", waitForToast());
        assertTrue(activity.isFinishing());
        assertEquals("abcdef", server.store().teacherByPhone(HEAD_TEACHER).get("_password").getAsString());
        // A plain Intent has no "type" extra, so the login screen opens normally and logIn uses
        // the new password.
        Intent home = waitForStart(logIn(new Intent(), "abcdef"));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    /** Checks before the request, and a refused request (unknown phone) shown as the general failure text. */
    @Test
    public void findBackRefusesMismatchAndShowsFailure() {
        FindBackPasswordActivity activity = start(FindBackPasswordActivity.class);
        type(activity, R.id.phone, "13000000009");
        // With only the phone filled in, the verification code check fails first.
        activity.conform(null);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.verification_code, "1234");
        type(activity, R.id.new_password, "abcdef");
        type(activity, R.id.again_password, "abcdeg");
        activity.conform(null);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.again_password, "abcdef");
        ShadowToast.reset();
        activity.conform(null);
        // The server refuses the unknown phone. That is shown as the general failure text, and the
        // screen stays open for another try.
        assertEquals("密码修改失败,请重新修改", waitForToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changesPasswordFromPersonalCentre() {
        login(HEAD_TEACHER);
        SettingActivity setting = start(SettingActivity.class);
        // Row 0 of the settings list opens the change-password screen.
        Screens.tap((RecyclerView) setting.findViewById(R.id.recyclerView), 0);
        ChangePasswordActivity activity = start(ChangePasswordActivity.class, waitForStart(setting));
        type(activity, R.id.old_password, PASSWORD);
        type(activity, R.id.new_password, "888888");
        type(activity, R.id.again_password, "888888");
        activity.conform(null);

        assertEquals("修改成功", waitForToast());
        Intent next = waitForStart(activity);
        // After a successful change the app starts the login screen with "type" 1.
        assertEquals(1, next.getIntExtra("type", 0));
        ShadowToast.reset();
        LoginActivity login = logIn(next, PASSWORD);
        // The saved user_info no longer contains the old password.
        assertFalse(SharedPreferencesUtils.getString(activity, "app_config", "user_info", "").contains(PASSWORD));
        // The old password is now refused and no screen is started.
        assertEquals("账号或密码错误", waitForToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        Intent home = waitForStart(logIn(next, "888888"));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    /** Logs in on the login screen (opened with this intent) as the head teacher with this password. */
    private static LoginActivity logIn(Intent intent, String password) {
        LoginActivity login = start(LoginActivity.class, intent);
        // The phone and password are set on the screen's observable fields, and login is called
        // with a null view instead of typing and tapping. The screen is returned so callers can
        // wait for a started activity or check that none was started.
        login.phone.set(HEAD_TEACHER);
        login.password.set(password);
        login.login(null);
        return login;
    }
}
