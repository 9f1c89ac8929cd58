/*
 * Checks BaseHelper's request handling against the test server. Screen is a BaseActivity that
 * records each flush it gets as text, and Helper sends requests and counts onFailed calls. The
 * first test shows results keyed by service name plus a string, a duplicate sent once while the
 * first is pending, and a cached answer flushed with status 0 before the fresh one with status 1.
 * The second shows a failure flushed only to a helper's screen that is on top, and that a request
 * with no cookies ends at the login screen with type 2.
 */
package com.bririzo.ecloundmome_te.view.ui.base;

import android.app.Activity;
import android.content.Intent;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.control.http.CustomJsonRequest;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.model.wage.Wage;
import com.bririzo.ecloundmome_te.view.ui.login.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseHelperTest extends AppTestCase {

    /** A screen that notes every flush as "key status size-or-text". */
    public static class Screen extends BaseActivity {
        final List<String> flushes = new ArrayList<>();

        @Override
        public void flush(String service, int status, Object... objects) {
            Object o = objects.length > 0 ? objects[0] : null;
            // A list is recorded by its size, so a flush of two wages reads "TeacherSalaryServicea
            // 1 2".
            flushes.add(service + " " + status + " " + (o instanceof List ? ((List<?>) o).size() : o));
        }
    }

    static class Helper extends BaseHelper {
        /**
         * Lets a test wait for a failure that shows up in no screen's flushes.
         */
        int failed;

        Helper(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailed(String key, String msg) {
            failed++;
            // The base handling still runs after the count.
            super.onFailed(key, msg);
        }

        void wages(String str) {
            RequestParams params = new RequestParams();
            params.put("uid", "1001");
            // str is appended to the service name to form the key the flush reports.
            request("TeacherSalaryService", params, str, 1, Wage.class, null);
        }

        void call(String service) {
            request(service, new RequestParams(), 0, JSONObject.class, false, null);
        }
    }

    /** Results come back under service + str; a request like one still pending is dropped; a cached answer comes first as 0. */
    @Test
    public void resultsAreKeyedAndDuplicatesDropped() {
        login(HEAD_TEACHER);
        final Screen screen = start(Screen.class);
        Helper helper = new Helper(screen);
        helper.wages("a");
        helper.wages("a");
        helper.wages("b");
        // Two flushes rather than three: the second "a" is dropped while the first is pending, and
        // the server call count of 2 confirms it.
        waitFor(() -> screen.flushes.size() == 2);
        assertTrue(screen.flushes.toString(), screen.flushes.contains("TeacherSalaryServicea 1 2"));
        assertTrue(screen.flushes.toString(), screen.flushes.contains("TeacherSalaryServiceb 1 2"));
        assertEquals(2, server.store().calls("TeacherSalaryService").size());

        screen.flushes.clear();
        helper.wages("a");
        waitFor(() -> screen.flushes.size() == 2);
        // The same key again: the cached answer is flushed first with status 0, then the fresh one
        // with status 1, each holding two wages.
        assertEquals("[TeacherSalaryServicea 0 2, TeacherSalaryServicea 1 2]", screen.flushes.toString());
    }

    /** -1 reaches the top screen with the message (and nobody else); 555 opens the login screen with type 2. */
    @Test
    public void failuresAndLogOutReachTheScreen() {
        final Screen screen = start(Screen.class);
        new Helper(screen).call("NoSuchService");
        waitFor(() -> screen.flushes.size() == 1);
        assertEquals("NoSuchService -1 未知服务 NoSuchService", screen.flushes.get(0));

        Screen top = start(Screen.class);
        final Helper under = new Helper(screen);
        under.call("NoSuchService");
        // Waits on the counter, since no screen is expected to record this failure.
        waitFor(() -> under.failed == 1);
        assertEquals(1, screen.flushes.size());
        assertTrue(top.flushes.isEmpty());

        // With no cookies, the request goes out without a session, and the test then expects the
        // login screen.
        CustomJsonRequest.mCookies = null;
        new Helper(top).wages("");
        Intent login = waitForStart(top);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("type", 0));
        assertTrue(top.flushes.isEmpty());
        // The screen underneath started nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
