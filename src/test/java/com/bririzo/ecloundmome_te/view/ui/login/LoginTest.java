package com.bririzo.ecloundmome_te.view.ui.login;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.CustomJsonRequest;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

    @Test
    public void logsInAndOpensHome() {
        login(HEAD_TEACHER);
        assertEquals("王芳", MyApplication.getTeacher().getName());
        assertTrue(CustomJsonRequest.mCookies.startsWith("JSESSIONID="));
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> home.isFinishing() || server.store().calls("ListDynamicService").size() > 0);
    }
}
