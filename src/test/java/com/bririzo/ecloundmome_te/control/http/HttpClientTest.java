/*
 * Calls HttpClient.post directly and records every OnLoadState callback in events, so a test can
 * wait for the n-th callback and check its kind and object. post clears events first, so a call's
 * first callback lands at index 0, and next polls until the wanted index exists. The tests cover
 * the login session cookie, refused and session-less calls, and useCache replaying the stored
 * answer before the fresh one.
 */
package com.bririzo.ecloundmome_te.control.http;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.model.subject.Subject;
import com.bririzo.ecloundmome_te.model.user.Teacher;
import com.bririzo.ecloundmome_te.model.wage.Wage;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HttpClientTest extends AppTestCase {

    /** What reached the listener, in order: "loading", "succeed", "failed" or "loginOut", with its object. */
    private final List<Object[]> events = Collections.synchronizedList(new ArrayList<Object[]>());

    private final OnLoadState listener = new OnLoadState() {
        @Override
        public void onLoading(Object object) {
            events.add(new Object[]{"loading", object});
        }

        @Override
        public void onSucceed(Object object) {
            events.add(new Object[]{"succeed", object});
        }

        @Override
        public void onFailed(String text) {
            events.add(new Object[]{"failed", text});
        }

        @Override
        public void onLoginOut() {
            events.add(new Object[]{"loginOut", null});
        }
    };

    /** Log in keeps the session cookie (stored only with "remember") and gives the Teacher with classes and courses. */
    @Test
    public void logInKeepsTheCookieAndGivesTheTeacher() {
        // With remember off, the cookie lives only in CustomJsonRequest.mCookies and nothing is
        // written to preferences.
        SharedPreferencesUtils.putBoolean(MyApplication.getInstance(), "app_config", "remember", false);
        Teacher teacher = (Teacher) next(post("LoginService", login(MORAL_OFFICE, PASSWORD), Teacher.class, false), "succeed");
        assertEquals("李强", teacher.getName());
        assertEquals("数学", ((Subject) teacher.getSubject().get(0)).getName());
        assertEquals(2, teacher.getClasses().size());
        assertEquals("高一(2)班", teacher.getClasses().get(1).getName());
        assertEquals("1004", teacher.getClasses().get(1).getHeadMaster().getId());
        assertTrue(CustomJsonRequest.mCookies.startsWith("JSESSIONID="));
        assertNull(SharedPreferencesUtils.getString(MyApplication.getInstance(), "app_config", "cookie", null));

        SharedPreferencesUtils.putBoolean(MyApplication.getInstance(), "app_config", "remember", true);
        // The call reuses the cookie kept from the login above, so it returns the logged-in user.
        teacher = (Teacher) next(post("GetUserInfoService", new RequestParams(), Teacher.class, false), "succeed");
        assertEquals("1002", teacher.getId());
        // With remember on, a new login also stores the cookie under app_config/cookie, equal to
        // mCookies.
        next(post("LoginService", login(HEAD_TEACHER, PASSWORD), Teacher.class, false), "succeed");
        assertEquals(CustomJsonRequest.mCookies, SharedPreferencesUtils.getString(MyApplication.getInstance(), "app_config", "cookie", null));
    }

    /** A refused call fails with the server's message; a call without a session reaches onLoginOut. */
    @Test
    public void wrongPasswordFailsAndNoSessionLogsOut() {
        String text = (String) next(post("LoginService", login(HEAD_TEACHER, "654321"), Teacher.class, false), "failed");
        // The failure text is the server's message and is expected to mention the password; no
        // session cookie is kept.
        assertTrue(text, text.contains("password"));
        assertNull(CustomJsonRequest.mCookies);
        // Without a cookie, the call is reported through onLoginOut instead of onFailed.
        next(post("GetUserInfoService", new RequestParams(), Teacher.class, false), "loginOut");
    }

    /** With useCache a call first replays the last answer through onLoading, then gives the fresh one. */
    @Test
    public void cachedAnswerReplaysBeforeTheFreshOne() {
        next(post("LoginService", login(HEAD_TEACHER, PASSWORD), Teacher.class, false), "succeed");
        RequestParams uid = new RequestParams();
        uid.put("uid", "1001");
        // No answer is stored yet to replay, so the only event of this first cached call is
        // succeed.
        assertEquals(2, ((List<?>) next(post("TeacherSalaryService", uid, Wage.class, true), "succeed")).size());
        assertEquals(1, events.size());

        // Changes the second wage row's month to "07" and its createAt to now, then inserts it, so
        // the fresh answer has three rows with the new one first.
        JsonObject wage = server.store().rows("wages").get(1);
        wage.addProperty("wageMonth", "07");
        wage.addProperty("createAt", System.currentTimeMillis());
        server.store().insert("wages", wage);
        post("TeacherSalaryService", uid, Wage.class, true);
        // Index 0 is the stored two-row answer replayed through onLoading; index 1 is the fresh
        // three-row answer.
        List<?> cached = (List<?>) next(0, "loading");
        List<?> fresh = (List<?>) next(1, "succeed");
        assertEquals(2, cached.size());
        assertEquals(3, fresh.size());
        assertEquals("07", ((Wage) fresh.get(0)).getWageMonth());
    }

    private static RequestParams login(String phone, String password) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", password);
        return params;
    }

    /** Posts as the helpers do (a list of clazz for the list services) and returns the index its first event will have. */
    private int post(String service, RequestParams params, Class<?> clazz, boolean useCache) {
        events.clear();
        // Wage is posted as a list service, with third argument 1 and a List<Wage> type; every
        // other class uses 0 and its own type.
        boolean list = clazz == Wage.class;
        HttpClient client = HttpClient.getInstance();
        client.post(service, params.toString(), list ? 1 : 0, list ? client.type(List.class, clazz) : client.type(clazz), useCache, listener);
        return 0;
    }

    /** Waits for the index-th event and checks its kind. */
    private Object next(final int index, String kind) {
        waitFor(() -> events.size() > index);
        assertEquals(kind, events.get(index)[0]);
        return events.get(index)[1];
    }
}
