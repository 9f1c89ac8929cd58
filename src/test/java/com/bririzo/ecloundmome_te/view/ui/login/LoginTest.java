package com.bririzo.ecloundmome_te.view.ui.login;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.CustomJsonRequest;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    /** Phone and password typed into the login screen, then 登录: home opens with the teacher logged in. */
    @Test
    public void logsInAndOpensHome() {
        LoginActivity activity = start(LoginActivity.class);
        type(activity, HEAD_TEACHER, PASSWORD);
        Intent home = waitForStart(activity);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("王芳", MyApplication.getTeacher().getName());
        assertTrue(CustomJsonRequest.mCookies.startsWith("JSESSIONID="));
        assertTrue(SharedPreferencesUtils.getString(activity, "app_config", "user_info", "").contains(HEAD_TEACHER));
        assertEquals(1, server.store().calls("StudentListService").size());
    }

    /** The checks before the call (phone pattern, empty password), then a wrong password: shown, the screen stays. */
    @Test
    public void refusesBadInputAndAWrongPassword() {
        LoginActivity activity = start(LoginActivity.class);
        type(activity, "12800000001", PASSWORD);
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        type(activity, "1380000000", PASSWORD);
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        type(activity, HEAD_TEACHER, "");
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().calls("LoginService").size());

        ShadowToast.reset();
        type(activity, HEAD_TEACHER, "654321");
        assertEquals("账号或密码错误", waitForToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertNull(MyApplication.getTeacher().getId());
    }

    /** A call answered 555 brings the login screen with type 2, which does not log in by itself again. */
    @Test
    public void expiredSessionBringsTheLoginScreen() {
        Intent home = login(MORAL_OFFICE);
        CustomJsonRequest.mCookies = "JSESSIONID=expired";
        HomeActivity activity = start(HomeActivity.class, home);
        Intent next = waitForStart(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));

        ShadowDialog.reset();
        LoginActivity login = start(LoginActivity.class, next);
        assertEquals(MORAL_OFFICE, login.phone.get());
        assertEquals(PASSWORD, login.password.get());
        // no login started: it would show its progress dialog at once
        assertNull(ShadowDialog.getLatestDialog());
        // without type 2 the saved password and auto-login log in at once
        start(LoginActivity.class);
        waitFor(() -> server.store().calls("LoginService").size() == 2);
    }

    /** Types into the two fields of the login screen and taps 登录. */
    static void type(LoginActivity activity, String phone, String password) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        List<EditText> fields = new ArrayList<>();
        Button login = null;
        for (View v : views) {
            if (v instanceof EditText) fields.add((EditText) v);
            else if (v instanceof Button && "登录".equals(((Button) v).getText().toString())) login = (Button) v;
        }
        fields.get(0).setText(phone);
        fields.get(1).setText(password);
        login.performClick();
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
