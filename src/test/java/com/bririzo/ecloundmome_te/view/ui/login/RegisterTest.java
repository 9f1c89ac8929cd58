/*
 * Drives teacher registration from the login screen: request an SMS code, type a password and the
 * code, tap next step, then check that home opens and the teacher is stored. The second test walks
 * through the checks next step makes one at a time, and then the server's refusal states.
 * requestCode and next clear the recorded toast before tapping, so waitForToast returns the toast
 * caused by that tap and not an older one. type sets a TextView's text by view id and is also used
 * by PasswordTest.
 */
package com.bririzo.ecloundmome_te.view.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTestCase {

    /**
     * The phone number the first test registers as a new teacher.
     */
    private static final String NEW_TEACHER = "13700000004";

    /** Screens a previous test left open (never destroyed) would still answer the SMS callbacks. */
    @Before
    public void forgetSmsHandlers() {
        // Unregisters every SMS event handler before each test so a leftover screen from an
        // earlier test cannot consume the code events.
        SMSSDK.unregisterAllEventHandler();
    }

    @Test
    public void registersWithSmsCodeAndOpensHome() {
        LoginActivity login = start(LoginActivity.class);
        login.right(null);
        RegisterActivity activity = start(RegisterActivity.class, waitForStart(login));
        assertEquals("用户注册", ((TextView) activity.findViewById(R.id.name)).getText().toString());

        String code = requestCode(activity, NEW_TEACHER);
        type(activity, R.id.password, "654321");
        type(activity, R.id.verification_code, code);
        activity.findViewById(R.id.next_step).performClick();

        Intent home = waitForStart(activity);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("赵敏", MyApplication.getTeacher().getName());
        // The stub server stores the chosen password for the new phone.
        assertEquals("654321", server.store().teacherByPhone(NEW_TEACHER).get("_password").getAsString());
        assertTrue(SharedPreferencesUtils.getString(activity, "app_config", "user_info", "").contains(NEW_TEACHER));
    }

    /** Input checks before the code is submitted, a wrong code, and the server's states 1 and 2 as toasts. */
    @Test
    public void refusesBadInputAndMapsServerStates() {
        RegisterActivity activity = start(RegisterActivity.class);
        type(activity, R.id.phone, "12345");
        // "12345" fails the phone pattern before any code is requested.
        assertEquals("请输入正确的电话号码", next(activity));

        requestCode(activity, HEAD_TEACHER);
        type(activity, R.id.phone, MORAL_OFFICE);
        // Changing the phone after its code was sent is refused. Setting the original phone back
        // makes the code usable again.
        assertEquals("电话号码已改变,请重新获取验证码", next(activity));
        type(activity, R.id.phone, HEAD_TEACHER);
        type(activity, R.id.password, "12345");
        // The five-character password "12345" is refused; "654321" passes.
        assertEquals("请输入正确的密码", next(activity));
        type(activity, R.id.password, "654321");
        assertEquals("请输入正确的验证码", next(activity));

        type(activity, R.id.verification_code, "wrong");
        // A code other than the sent one is refused.
        assertEquals("验证码错误", next(activity));
        type(activity, R.id.verification_code, SMSSDK.getSentCode(HEAD_TEACHER));
        // The sent code for a phone that is already registered reaches the server and comes back
        // as 该手机号已注册.
        assertEquals("该手机号已注册", next(activity));

        String code = requestCode(activity, "13000000009");
        type(activity, R.id.verification_code, code);
        assertEquals("该手机号不存在", next(activity));
        // Only the two sends with the correct code reached the register call; every earlier check
        // stopped the send before the server.
        assertEquals(2, server.store().calls("register").size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static String requestCode(RegisterActivity activity, String phone) {
        // Sets the phone, clears the recorded toast, taps "get code", waits for 验证码已发送 and returns
        // the code sent to that phone.
        type(activity, R.id.phone, phone);
        ShadowToast.reset();
        activity.findViewById(R.id.get_verification_code).performClick();
        assertEquals("验证码已发送", waitForToast());
        return SMSSDK.getSentCode(phone);
    }

    private static String next(RegisterActivity activity) {
        // Taps next step and returns the toast it causes; the toast record is cleared first so an
        // older toast is not returned.
        ShadowToast.reset();
        activity.findViewById(R.id.next_step).performClick();
        return waitForToast();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
