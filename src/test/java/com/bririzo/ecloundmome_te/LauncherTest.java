/*
 * Drives LauncherActivity through its start-up branches with Robolectric, using AppTestCase's
 * helpers (start, waitForStart, login, server). Each test writes the app_config preferences the
 * launcher reads (app_first_launcher, cookie, auto_login). It clears in-memory state with
 * MyApplication.setTeacher and CustomJsonRequest.mCookies to imitate a cold start. It then checks
 * which screen the launcher's next Intent names and what extras it carries. Later steps in a test
 * rely on preferences written by earlier steps, so their order matters.
 */
package com.bririzo.ecloundmome_te;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.CustomJsonRequest;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.view.ui.GuideActivity;
import com.bririzo.ecloundmome_te.view.ui.LauncherActivity;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.bririzo.ecloundmome_te.view.ui.login.LoginActivity;

import com.obletra.recyclercalendar.BasicCalendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: MyApplication and LauncherActivity against the stand-in backend. */
public class LauncherTest extends AppTestCase {

    /** Opens home with the saved session (the crash log and version check at start: CrashLogTest, UpdateTest). */
    @Test
    public void startsHomeWithTheSavedSession() {
        login(HEAD_TEACHER);
        String cookie = SharedPreferencesUtils.getString(MyApplication.getInstance(), "app_config", "cookie", null);
        assertTrue(cookie.startsWith("JSESSIONID="));
        // a new start of the app: nothing in memory but the preferences and the database
        MyApplication.setTeacher(null);
        CustomJsonRequest.mCookies = null;
        // Marks the guide as already seen, so the launcher takes the saved-session branch instead
        // of opening GuideActivity.
        SharedPreferencesUtils.putBoolean(MyApplication.getInstance(), "app_config", "app_first_launcher", false);

        LauncherActivity launcher = start(LauncherActivity.class);
        Intent next = waitForStart(launcher);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertEquals("王芳", MyApplication.getTeacher().getName());
        assertEquals(cookie, CustomJsonRequest.mCookies);
        // Starting HomeActivity with the launcher's Intent checks that home accepts what the
        // launcher passes on.
        start(HomeActivity.class, next);
    }

    @Test
    public void firstLaunchShowsTheGuideOnce() {
        // Nothing has been written yet, so app_first_launcher is read as unset and the launcher
        // opens the guide.
        LauncherActivity launcher = start(LauncherActivity.class);
        Intent guide = waitForStart(launcher);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity activity = start(GuideActivity.class, guide);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // Jumps straight to the last page without animation; only that page's start button is
        // expected to be visible.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        View button = null;
        // The pager holds several pages as children, so every child is checked and the last one
        // with a visible start button is kept.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View start = pager.getChildAt(i).findViewById(R.id.start);
            if (start.getVisibility() == View.VISIBLE) button = start;
        }
        assertTrue(button.performClick());
        assertEquals(LoginActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
        // The default of true in this read means the check passes only if finishing the guide
        // actually wrote false.
        assertFalse(SharedPreferencesUtils.getBoolean(activity, "app_config", "app_first_launcher", true));

        // the next start skips the guide; without a saved session it is the plain login screen
        Intent next = waitForStart(start(LauncherActivity.class));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // type 0 is the plain login; later checks use type 2 for the case where the saved session
        // could not be reused.
        assertEquals(0, next.getIntExtra("type", 0));
    }

    /** Auto-login off: plain login (with the extras it was started with); a session the server no longer knows or no server at all: login type 2. */
    @Test
    public void opensLoginWhenTheSavedSessionCannotBeUsed() {
        MyApplication app = MyApplication.getInstance();
        SharedPreferencesUtils.putBoolean(app, "app_config", "app_first_launcher", false);
        // A cookie value the server will not recognise, so the auto-login attempt later in this
        // test fails.
        SharedPreferencesUtils.putString(app, "app_config", "cookie", "JSESSIONID=gone");
        SharedPreferencesUtils.putBoolean(app, "app_config", "auto_login", false);
        // a reminder that went off before log in (AlarmReceiver's extras) reaches the login screen
        BasicCalendar reminder = new BasicCalendar();
        reminder.setId("sc1");
        reminder.setTitle("提交期末试卷");
        reminder.setContent("交教务处");
        reminder.setRepeatAlert("1000");
        // The launcher gets the extras a reminder alarm would carry; the login screen is then
        // expected to show a dialog titled with the reminder.
        Intent alarm = new Intent(app, LauncherActivity.class).putExtra("id", "sc1").putExtra("data", reminder);
        Intent next = waitForStart(start(LauncherActivity.class, alarm));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", 0));
        // With auto_login off, the launcher asks the server nothing, so no GetUserInfoService call
        // is recorded.
        assertEquals(0, server.store().calls("GetUserInfoService").size());
        start(LoginActivity.class, next);
        assertEquals("提交期末试卷", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        SharedPreferencesUtils.putBoolean(app, "app_config", "auto_login", true);
        next = waitForStart(start(LauncherActivity.class));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        // The recorded GetUserInfoService call for the unknown cookie has status 555, after which
        // the launcher opens login type 2.
        assertEquals(555, server.store().calls("GetUserInfoService").get(0).get("status").getAsInt());
        // A teacher object exists but its id is null, because no user info was loaded.
        assertNull(MyApplication.getTeacher().getId());

        // With the server stopped, the request fails outright; the launcher still leads to login
        // type 2 and finishes itself.
        server.stop();
        LauncherActivity launcher = start(LauncherActivity.class);
        next = waitForStart(launcher);
        assertEquals(2, next.getIntExtra("type", 0));
        assertTrue(launcher.isFinishing());
    }
}
