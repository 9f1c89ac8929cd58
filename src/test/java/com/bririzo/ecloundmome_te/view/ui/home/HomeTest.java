/*
 * Robolectric tests for the home dashboard. Each test logs in as one of the shared accounts,
 * starts HomeActivity and waits for the swipe refresh to stop before it reads the adapters and the
 * view tree. The first test seeds a schedule and a class-moral record into the test server's store
 * so the badges have something to count. The others check the grid's navigation, the per-teacher
 * class picker and the fallback rows shown when the server is stopped. The texts, click and views
 * helpers walk the view tree depth-first.
 */
package com.bririzo.ecloundmome_te.view.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.model.electron.Event;
import com.bririzo.ecloundmome_te.model.notice.Notice;
import com.bririzo.ecloundmome_te.model.view.ChildLayout;
import com.bririzo.ecloundmome_te.view.ui.calendar.CalendarActivity;
import com.bririzo.ecloundmome_te.view.ui.classes.ClassMoralActivity;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ContactsActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.notice.ProcessNoticeActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.InspectionActivity;
import com.bririzo.ecloundmome_te.view.ui.news.NewsActivity;
import com.bririzo.ecloundmome_te.view.ui.section.SectionActivity;
import com.bririzo.ecloundmome_te.view.ui.student.studentList.ListStudentActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.notice.NoticeActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.notice.NoticeDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.wage.WageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Relies on AppTestCase for the server, the account phone constants and the login, start and
 * waitFor helpers.
 */
public class HomeTest extends AppTestCase {

    /** The teacher, notices, pending flows and badges as the stand-in has them; rows open their screens. */
    @Test
    public void showsTheTeacherNoticesPendingFlowsAndBadges() {
        // Both seeded rows are stamped with the current time: the schedule ends an hour later, so
        // it has not ended yet, and the moral record is created today, which is what the calendar
        // and class-moral badges count.
        long now = System.currentTimeMillis();
        JsonObject schedule = new JsonObject();
        schedule.addProperty("id", "sc9");
        schedule.addProperty("type", 1);
        schedule.addProperty("title", "听课");
        schedule.addProperty("content", "高一(2)班");
        schedule.addProperty("startTime", now);
        schedule.addProperty("endTime", now + 3600000L);
        // The _uid of 1003 ties the schedule to the same teacher id that the class-picker test
        // edits before opening REVIEWER.
        schedule.addProperty("_uid", "1003");
        server.store().insert("schedules", schedule);
        JsonObject moral = new JsonObject();
        JsonObject student = new JsonObject();
        student.addProperty("sid", "s4");
        student.addProperty("banJiId", "c2");
        // The student list is added empty and then filled through getAsJsonArray, so the record
        // holds one student of class c2.
        moral.add("studentList", new JsonArray());
        moral.getAsJsonArray("studentList").add(student);
        moral.addProperty("id", "sm9");
        moral.addProperty("createAt", now);
        server.store().insert("studentMorals", moral);

        HomeActivity home = open(REVIEWER);
        List<String> texts = texts(home.getWindow().getDecorView());
        // Checks that the teacher's name, a subject and the seeded schedule's content all appear
        // somewhere on screen; the failure message lists every text that was seen.
        assertTrue(texts.toString(), texts.contains("张校长") && texts.contains("英语") && texts.contains("高一(2)班"));
        // The server supplies two notices, and the one in row 0 is also the one the row click
        // below must carry.
        assertEquals(2, home.mAdapter.getCount());
        assertEquals("关于期末考试安排的通知", ((Notice) home.mAdapter.getItem(0)).getTitle());
        // Only flow f2 is pending for this account, and its row renders the title checked next.
        assertEquals(1, home.mProcessAdapter.getCount());
        assertEquals("f2", ((Event) home.mProcessAdapter.getItem(0)).getId());
        assertTrue(texts(home.mBinding.processListView).toString(), texts(home.mBinding.processListView).contains("李强的审核通知"));
        // badges: 1 calendar (schedules not ended), 3 class moral (today's), 5 flows to review, 7 new wages
        int[] badges = new int[9];
        // The even positions (section, students, inspection, contacts, news) carry no badge, so
        // the expected array is zero there.
        for (int i = 0; i < 9; i++) badges[i] = ((ChildLayout) home.mFunctionAdapter.getItem(i)).getNum();
        assertEquals("[0, 1, 0, 1, 0, 1, 0, 1, 0]", java.util.Arrays.toString(badges));

        // performItemClick with a null view, position 0 and id 0 runs the list's item listener
        // directly, with no touch events.
        home.mBinding.dynamicListView.performItemClick(null, 0, 0);
        Intent notice = shadowOf(home).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        // The notice is passed as a Serializable extra under the key notice, so the detail screen
        // receives the whole object rather than an id.
        assertEquals("关于期末考试安排的通知", ((Notice) notice.getSerializableExtra("notice")).getTitle());
        home.mBinding.processListView.performItemClick(null, 0, 0);
        Intent process = shadowOf(home).getNextStartedActivity();
        assertEquals(ProcessNoticeActivity.class.getName(), process.getComponent().getClassName());
        assertEquals("f2", ((Event) process.getSerializableExtra("event")).getId());
    }

    /** Each of the nine grid entries starts its screen, which comes up; the wage badge clears on the tap. */
    @Test
    public void gridEntriesOpenTheirScreens() {
        // HEAD_TEACHER starts with three new wages and no flows to review, unlike the reviewer
        // above.
        HomeActivity home = open(HEAD_TEACHER);
        assertEquals(3, ((ChildLayout) home.mFunctionAdapter.getItem(7)).getNum());
        // with nothing to review the pending list holds its placeholder row
        assertNull(home.mProcessAdapter.getItem(0));
        Class<?>[] screens = {SectionActivity.class, CalendarActivity.class, ListStudentActivity.class,
                ClassMoralActivity.class, InspectionActivity.class, ElectronFlowActivity.class,
                ContactsActivity.class, WageActivity.class, NewsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // getView with a null convertView inflates a fresh cell, and clicking it runs the same
            // listener the grid's own cell would.
            home.mFunctionAdapter.getView(i, null, home.mBinding.gridView).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // setup drives the screen through create, start, resume and visible with the started
            // intent, so each screen must accept what home put into it.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            // Runs the work each screen posted during setup, so a screen that finishes itself
            // afterwards is caught by the next assertion.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertFalse(screens[i].getSimpleName(), screen.isFinishing());
        }
        // The wage badge at index 7 drops to zero once its tile has been tapped in the loop.
        assertEquals(0, ((ChildLayout) home.mFunctionAdapter.getItem(7)).getNum());
    }

    /** The wheel picks the current class; conform keeps it under the teacher's id, cancel keeps the old one. */
    @Test
    public void switchesTheCurrentClassPerTeacher() {
        HomeActivity home = open(MORAL_OFFICE);
        assertTrue(texts(home.getWindow().getDecorView()).contains("高一(1)班"));
        // changClass opens the wheel picker at the saved position, which is 0 right after a fresh
        // login.
        home.changClass(null);
        assertEquals(0, home.mWheelView.getCurrentItem());
        home.mWheelView.setCurrentItem(1);
        // The buttons are searched under the wheel's root view, because the popup does not live in
        // the activity's decor view.
        click(home.mWheelView.getRootView(), "确定");
        assertEquals(View.GONE, home.mBinding.alpha.getVisibility());
        assertTrue(texts(home.getWindow().getDecorView()).contains("高一(2)班"));
        // The choice is stored in the app_config preferences under the teacher's id, which is 1002
        // for MORAL_OFFICE.
        assertEquals(1, SharedPreferencesUtils.getInt(home, "app_config", "1002", 0));

        home.changClass(null);
        home.mWheelView.setCurrentItem(0);
        // Cancel discards the move to 0, so the label stays the same and reopening the picker
        // shows position 1 again.
        click(home.mWheelView.getRootView(), "取消");
        assertTrue(texts(home.getWindow().getDecorView()).contains("高一(2)班"));
        home.changClass(null);
        assertEquals(1, home.mWheelView.getCurrentItem());

        // another teacher has no saved choice; the first one gets his back after a new log in
        HomeActivity other = open(HEAD_TEACHER);
        assertTrue(texts(other.getWindow().getDecorView()).contains("高一(1)班"));
        HomeActivity again = open(MORAL_OFFICE);
        // Logging MORAL_OFFICE back in restores position 1 from the preferences into the teacher
        // object.
        assertEquals(1, MyApplication.getTeacher().getPosition());
        assertTrue(texts(again.getWindow().getDecorView()).contains("高一(2)班"));

        // a teacher without classes confirms the empty picker
        server.store().find("teachers", "id", "1003").remove("_classes");
        HomeActivity none = open(REVIEWER);
        none.changClass(null);
        click(none.mWheelView.getRootView(), "确定");
        assertEquals(View.GONE, none.mBinding.alpha.getVisibility());
    }

    /** With the backend gone both lists hold a placeholder row, which opens the full list instead. */
    @Test
    public void failedListsShowPlaceholdersThatOpenTheFullLists() {
        // Logs in while the server is still running and then stops it, so only the dashboard's own
        // requests fail.
        Intent intent = login(HEAD_TEACHER);
        server.stop();
        final HomeActivity home = start(HomeActivity.class, intent);
        // The refresh indicator also stops after a failed load, so waiting on it is how the failed
        // state becomes observable.
        waitFor(() -> !home.mBinding.swipeRefreshLayout.isRefreshing());
        // A failed load leaves exactly one row, and its item is null.
        assertEquals(1, home.mAdapter.getCount());
        assertNull(home.mAdapter.getItem(0));
        assertNull(home.mProcessAdapter.getItem(0));
        // Tapping the null notice row opens the full notice list instead of a detail screen; the
        // pending list's placeholder row opens the flow list.
        home.mBinding.dynamicListView.performItemClick(null, 0, 0);
        assertEquals(NoticeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.mBinding.processListView.performItemClick(null, 0, 0);
        assertEquals(ElectronFlowActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logs in, opens home and waits for its dashboard to load. */
    private HomeActivity open(String phone) {
        final HomeActivity home = start(HomeActivity.class, login(phone));
        // Reading the adapters before the refresh indicator stops would find lists that are not
        // yet loaded.
        waitFor(() -> !home.mBinding.swipeRefreshLayout.isRefreshing());
        return home;
    }

    /**
     * Clicks the first TextView, in depth-first order, whose whole text equals the given text.
     * performClick must return true, which means a click listener was attached. If nothing
     * matches, an AssertionError names the text.
     */
    private static void click(View root, String text) {
        for (View v : views(root)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                assertTrue(v.performClick());
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Collects the text of every TextView under root in depth-first order, including empty
     * strings.
     */
    private static List<String> texts(View root) {
        // bindings are written on the next frame
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        List<String> out = new ArrayList<>();
        for (View v : views(root)) if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        return out;
    }

    /**
     * Lists the view itself and then its descendants in pre-order; a leaf yields a single-element
     * list.
     */
    private static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
