/*
 * Sends JPush broadcasts to the app's receiver and checks which activity it starts. push builds
 * the Intent the push client would send, with the message JSON in EXTRA_EXTRA. receiveAndOpen
 * sends a received broadcast and then an opened broadcast with the same notification id, and
 * returns the next started activity. The tests cover the screen and serializable extra for each
 * pushType, a home list refreshed by a new notice, the locked-screen AlterActivity, and routing
 * through LauncherActivity when nobody is logged in.
 */
package com.bririzo.ecloundmome_te.control.jpush;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.model.electron.Event;
import com.bririzo.ecloundmome_te.model.news.Comment;
import com.bririzo.ecloundmome_te.model.notice.Notice;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.model.wage.OtherWage;
import com.bririzo.ecloundmome_te.model.wage.Wage;
import com.bririzo.ecloundmome_te.view.ui.AlterActivity;
import com.bririzo.ecloundmome_te.view.ui.LauncherActivity;
import com.bririzo.ecloundmome_te.view.ui.calendar.CalendarDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.leave.LeaveEventDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.notice.ProcessNoticeActivity;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.bririzo.ecloundmome_te.view.ui.news.NewsActivity;
import com.bririzo.ecloundmome_te.view.ui.student.studentDetail.StudentMoralActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.notice.NoticeDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.wage.WageDetailActivity;
import com.google.gson.JsonObject;
import com.obletra.recyclercalendar.BasicCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class JPushReceiverTest extends AppTestCase {

    /**
     * Incremented before each use, so every push in a run gets a new notification id.
     */
    private static int sId = 100;

    /** The JPush extras of a push: {"message":{pushType, pushTitle, pushDate, pushData}}. */
    private static Intent push(String action, int id, int type, String title, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("pushType", type);
        message.addProperty("pushTitle", title);
        message.addProperty("pushDate", System.currentTimeMillis());
        message.add("pushData", data);
        JsonObject extra = new JsonObject();
        extra.add("message", message);
        // EXTRA_ALERT is the title followed by "，请查看", the text AlterActivity is later expected to
        // show.
        return new Intent(action).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, id)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title)
                .putExtra(JPushInterface.EXTRA_ALERT, title + "，请查看")
                .putExtra(JPushInterface.EXTRA_EXTRA, extra.toString());
    }

    /** The push client delivers a notification, then the user taps it; returns the screen opened. */
    private static Intent receiveAndOpen(int type, JsonObject data) {
        // The same id goes on both broadcasts, so they refer to one notification.
        int id = ++sId;
        broadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, id, type, "推送" + type, data));
        broadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, id, type, "推送" + type, data));
        // Returns null when the receiver started nothing, as for an unknown type.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idles the main looper so the receiver's work has finished before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject row(String table, int index) {
        return server.store().rows(table).get(index);
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void pushOfEachKindOpensItsScreenWithItsPayload() {
        login(HEAD_TEACHER);
        // Drops activities started during login, so getNextStartedActivity returns only those
        // started by a push.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Each type maps to a screen and an extra key: 0 student, 1 notice, 2 wage, 3 and 4 event
        // on two different screens, 5 other on the wage screen, 6 data on calendar detail, and 7
        // data on news. Each extra carries the values of the pushData row.
        Intent moral = receiveAndOpen(0, row("students", 0));
        assertEquals(StudentMoralActivity.class.getName(), screen(moral));
        assertEquals("s1", ((Student) moral.getSerializableExtra("student")).getSid());
        Intent notice = receiveAndOpen(1, row("dynamics", 0));
        assertEquals(NoticeDetailActivity.class.getName(), screen(notice));
        assertEquals("关于期末考试安排的通知", ((Notice) notice.getSerializableExtra("notice")).getTitle());
        Intent wage = receiveAndOpen(2, row("wages", 0));
        assertEquals(WageDetailActivity.class.getName(), screen(wage));
        assertEquals("5980.50", ((Wage) wage.getSerializableExtra("wage")).getNetPayroll());
        Intent result = receiveAndOpen(3, row("flows", 0));
        assertEquals(LeaveEventDetailActivity.class.getName(), screen(result));
        assertEquals("f1", ((Event) result.getSerializableExtra("event")).getId());
        Intent process = receiveAndOpen(4, row("flows", 1));
        assertEquals(ProcessNoticeActivity.class.getName(), screen(process));
        assertEquals("f2", ((Event) process.getSerializableExtra("event")).getId());
        Intent other = receiveAndOpen(5, row("otherWages", 0));
        assertEquals(WageDetailActivity.class.getName(), screen(other));
        assertEquals("860", ((OtherWage) other.getSerializableExtra("other")).getNetPayroll());
        Intent schedule = receiveAndOpen(6, row("schedules", 0));
        assertEquals(CalendarDetailActivity.class.getName(), screen(schedule));
        assertEquals("提交期末试卷", ((BasicCalendar) schedule.getSerializableExtra("data")).getTitle());
        // Type 7 carries one comment object from the first news row's commentList, not the news
        // row itself.
        Intent comment = receiveAndOpen(7, row("news", 0).getAsJsonArray("commentList").get(0).getAsJsonObject());
        assertEquals(NewsActivity.class.getName(), screen(comment));
        assertEquals("祝贺！", ((Comment) comment.getSerializableExtra("data")).getComment());
        // 未知类型打开不了任何界面
        assertNull(receiveAndOpen(9, row("dynamics", 0)));
    }

    @Test
    public void newPushRefreshesTheHomeList() {
        final HomeActivity home = start(HomeActivity.class, login(HEAD_TEACHER));
        final ListView list = (ListView) home.findViewById(R.id.dynamic_list_view);
        // Waits for the home list's first load of two items before adding a notice.
        waitFor(() -> list.getAdapter().getCount() == 2);
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "运动会报名通知");
        notice.addProperty("from", "德育处");
        notice.addProperty("content", "请于本周五前报名");
        notice.addProperty("time", System.currentTimeMillis());
        // The notice is also inserted on the server, so the refresh triggered by the push returns
        // it at the top of the list.
        server.store().insert("dynamics", notice);

        broadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, ++sId, 1, "运动会报名通知", notice));
        waitFor(() -> "运动会报名通知".equals(((Notice) list.getAdapter().getItem(0)).getTitle()));
    }

    @Test
    public void lockedScreenShowsThePushAndItsButtonOpensIt() {
        login(HEAD_TEACHER);
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        // With the keyguard locked, the received broadcast alone starts AlterActivity, before any
        // open broadcast.
        shadowOf(keyguard).setinRestrictedInputMode(true);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Intent shown = locked(2, "五月工资", row("wages", 0));
        assertEquals(AlterActivity.class.getName(), screen(shown));
        ActivityController<AlterActivity> controller = Robolectric.buildActivity(AlterActivity.class, shown).setup();
        final AlterActivity alter = controller.get();
        waitFor(() -> texts(alter).contains("五月工资") && texts(alter).contains("五月工资，请查看"));

        // 锁屏界面还在时又来一条推送(系统把它交给这个界面)：显示并打开新的一条
        controller.newIntent(locked(6, "新日程", row("schedules", 0)));
        waitFor(() -> texts(alter).contains("新日程"));
        // toMessage opens the screen for the push currently shown, here the schedule from the
        // newer Intent.
        alter.toMessage(null);
        Intent next = shadowOf(alter).getNextStartedActivity();
        assertEquals(CalendarDetailActivity.class.getName(), screen(next));
        assertEquals("提交期末试卷", ((BasicCalendar) next.getSerializableExtra("data")).getTitle());

        // 没有对应界面的推送：按钮什么也不打开
        controller.newIntent(locked(9, "其他", row("wages", 0)));
        alter.toMessage(null);
        assertNull(shadowOf(alter).getNextStartedActivity());
    }

    /** A push received with the screen locked; returns the screen the receiver starts for it. */
    private static Intent locked(int type, String title, JsonObject data) {
        broadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, ++sId, type, title, data));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pushOpenedWhileLoggedOutGoesThroughTheLauncher() {
        login(HEAD_TEACHER);
        // Skips the guide branch, so the launcher goes on to auto-login.
        SharedPreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "app_config", "app_first_launcher", false);
        MyApplication.setTeacher(null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Intent notice = receiveAndOpen(1, row("dynamics", 0));
        // When logged out, the opened push starts PUSH_LAUNCHER with the target screen's class
        // name in the "class" extra; after logging in, the launcher opens that screen.
        assertEquals(LauncherActivity.PUSH_LAUNCHER, screen(notice));
        assertEquals(NoticeDetailActivity.class.getName(), notice.getStringExtra("class"));
        Intent opened = waitForStart(start(LauncherActivity.class, notice));
        assertEquals(NoticeDetailActivity.class.getName(), screen(opened));
        assertEquals("关于期末考试安排的通知", ((Notice) opened.getSerializableExtra("notice")).getTitle());

        // the same extras sent by another app to the exported launcher itself open home, not the named screen
        MyApplication.setTeacher(null);
        // The same extras with an explicit LauncherActivity component; here the launcher opens
        // home instead of the named class.
        Intent outside = new Intent(notice).setClass(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        assertEquals(HomeActivity.class.getName(), screen(waitForStart(start(LauncherActivity.class, outside))));

        MyApplication.setTeacher(null);
        // Repeats the path for a schedule push and a student push; setTeacher(null) before each
        // pass keeps every pass logged out.
        opened = waitForStart(start(LauncherActivity.class, receiveAndOpen(6, row("schedules", 0))));
        assertEquals(CalendarDetailActivity.class.getName(), screen(opened));
        assertEquals("提交期末试卷", ((BasicCalendar) opened.getSerializableExtra("data")).getTitle());

        MyApplication.setTeacher(null);
        opened = waitForStart(start(LauncherActivity.class, receiveAndOpen(0, row("students", 0))));
        assertEquals(StudentMoralActivity.class.getName(), screen(opened));
        assertEquals("s1", ((Student) opened.getSerializableExtra("student")).getSid());
    }

    private static java.util.List<String> texts(AlterActivity activity) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Collects only the direct TextView children of the layout root; nested text views are not
        // included.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TextView) out.add(((TextView) root.getChildAt(i)).getText().toString());
        }
        return out;
    }
}
