/*
 * Exercises reminder alarms from saving to ringing. A schedule saved through AddCalendarActivity,
 * or inserted straight into the local database, gets an AlarmManager alarm. Firing that alarm
 * through ShadowAlarmManager shows the reminder, and for a repeating schedule it posts the next
 * occurrence to ScheduleCheckService. The second test covers where a fired reminder appears:
 * ClockActivity on a locked screen, and LauncherActivity when no screen is open or nobody is
 * logged in. The helpers fire an alarm and then drain the main looper, and they find views by
 * their text.
 */
package com.bririzo.ecloundmome_te.control.alarm;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.view.ui.ClockActivity;
import com.bririzo.ecloundmome_te.view.ui.LauncherActivity;
import com.bririzo.ecloundmome_te.view.ui.calendar.AddCalendarActivity;
import com.bririzo.ecloundmome_te.view.ui.calendar.CalendarActivity;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.google.gson.JsonObject;
import com.obletra.recyclercalendar.BasicCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class AlarmReceiverTest extends AppTestCase {

    /**
     * Shadow of the application's AlarmManager; alarms the app sets are recorded here and can be
     * peeked at or fired.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));

    @Test
    public void savedReminderFiresSnoozesAndRepeatsMonthly() throws Exception {
        login(HEAD_TEACHER);
        CalendarActivity calendar = start(CalendarActivity.class);
        // add leads to AddCalendarActivity; its Intent is taken from waitForStart and started by
        // hand, because Robolectric records started activities but does not run them.
        calendar.add(null);
        AddCalendarActivity add = start(AddCalendarActivity.class, waitForStart(calendar));
        ((EditText) add.findViewById(R.id.title)).setText("家长会");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) add.findViewById(R.id.datePicker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        TimePicker time = (TimePicker) add.findViewById(R.id.timePicker);
        // Sets an hour that differs from the picker's current one (10 when it already shows 9), so
        // the chosen time changes whatever hour the test runs at.
        time.setHour(time.getHour() == 9 ? 10 : 9);
        time.setMinute(30);
        // Tapping the repeat field, which shows "不重复" by default, opens the popup that choose
        // reads.
        withText(add.getWindow().getDecorView(), "不重复").performClick();
        choose(add, "每月");
        add.right(null);
        assertEquals("添加日程成功", waitForToast());
        // Index 3 is taken as the new schedule, so the store is expected to hold three schedules
        // before it.
        JsonObject saved = server.store().rows("schedules").get(3);
        long start = saved.get("startTime").getAsLong();

        // 再进日历：取回的日程写入本地并按"准时提醒"设好闹钟
        start(CalendarActivity.class);
        // The alarm is set only after CalendarActivity fetches the schedules and writes them
        // locally, so the test polls until one appears.
        waitFor(() -> alarms.peekNextScheduledAlarm() != null);
        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger time equals the schedule's startTime, so the reminder fires exactly at the
        // start.
        assertEquals(start, alarm.triggerAtTime);

        alarms.fireAlarm(alarm);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("家长会", shadowOf(dialog).getTitle().toString());
        assertEquals("我知道了", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // 每月重复：移到下个月并提交
        waitFor(() -> server.store().calls("ScheduleCheckService").size() == 2);
        JsonObject moved = server.store().calls("ScheduleCheckService").get(1).getAsJsonObject("params");
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(start);
        next.add(Calendar.MONTH, 1);
        assertEquals("0", moved.get("actionType").getAsString());
        assertEquals(saved.get("id").getAsString(), moved.get("id").getAsString());
        assertEquals(next.getTimeInMillis(), moved.get("time").getAsLong());

        assertEquals("五分钟后提醒", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Snooze reschedules the alarm 300000 ms (5 × 60 × 1000) after the original trigger time.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the main-looper work the click posted, so the new alarm exists before it is peeked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(start + 5 * 60 * 1000, alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void lockedScreenRingsAndLoggedOutGoesThroughTheLauncher() throws Exception {
        login(HEAD_TEACHER);
        long start = System.currentTimeMillis() + 3600 * 1000;
        JsonObject row = server.store().rows("schedules").get(0);
        // Each insert through mDataBaseDao is expected to set its own alarm, giving four. The
        // first insert uses the id of a server row, and its move is checked below.
        MyApplication.mDataBaseDao.insert(RuntimeEnvironment.getApplication(), schedule(row.get("id").getAsString(), "全体教师会议", start, "106"));
        MyApplication.mDataBaseDao.insert(RuntimeEnvironment.getApplication(), schedule("s-other", "教研活动", start + 60000, "100"));
        MyApplication.mDataBaseDao.insert(RuntimeEnvironment.getApplication(), schedule("s-third", "听课", start + 120000, "100"));
        MyApplication.mDataBaseDao.insert(RuntimeEnvironment.getApplication(), schedule("s-fourth", "值日", start + 180000, "100"));
        List<ScheduledAlarm> set = alarms.getScheduledAlarms();
        // The steps below treat set.get(i) as the alarm of the i-th insert, matching the titles
        // they expect.
        assertEquals(4, set.size());
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        // Reports the keyguard as locked, which makes the receiver start ClockActivity for the
        // first alarm.
        shadowOf(keyguard).setinRestrictedInputMode(true);
        // Drops activities started earlier, so getNextStartedActivity returns the one started by
        // the alarm.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // 手机有闹钟铃声；记下每个铃声的播放器
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        // 锁屏：ClockActivity 响铃显示日程，每年重复移到明年并提交
        fire(set.get(0));
        Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClockActivity.class.getName(), ring.getComponent().getClassName());
        // ClockActivity is built from the started Intent and driven to resumed by setup.
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class, ring).setup();
        final ClockActivity clock = controller.get();
        waitFor(() -> "全体教师会议".equals(title(clock)));
        waitFor(() -> server.store().calls("ScheduleCheckService").size() == 1);
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(start);
        next.add(Calendar.YEAR, 1);
        // The first schedule's next occurrence is posted as its start plus one calendar year.
        assertEquals(next.getTimeInMillis(), server.store().calls("ScheduleCheckService").get(0).getAsJsonObject("params").get("time").getAsLong());
        // 响铃界面还在时另一个提醒到了(系统把它交给这个界面)：显示新的一条
        fire(set.get(1));
        // A second alarm while ClockActivity is showing arrives as a new Intent to the same
        // screen; the player for the first ring is expected to have reached State.END.
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor(() -> "教研活动".equals(title(clock)));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        controller.destroy();
        // Destroying the screen releases the last player too.
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());

        // 已登录、未锁屏但没有打开的界面：同样经启动页提醒
        shadowOf(keyguard).setinRestrictedInputMode(false);
        // With the screen unlocked and the app's activity list cleared, the alarm is still routed
        // through LauncherActivity.
        MyApplication.getInstance().clearActivity();
        fire(set.get(3));
        assertEquals(LauncherActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // 未登录且未锁屏：经启动页自动登录后在首页弹出提醒
        SharedPreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "app_config", "app_first_launcher", false);
        MyApplication.setTeacher(null);
        fire(set.get(2));
        Intent launcher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        Intent home = waitForStart(start(LauncherActivity.class, launcher));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        start(HomeActivity.class, home);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("听课", shadowOf(dialog).getTitle().toString());
    }

    /**
     * Sends the alarm's PendingIntent, then idles the main looper so everything it posted has run
     * before the caller checks anything.
     */
    private static void fire(ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a local schedule whose start and end are the same instant, with alert code "101" and
     * the given repeat code passed through unchanged.
     */
    private static BasicCalendar schedule(String id, String title, long start, String repeat) {
        BasicCalendar c = new BasicCalendar();
        c.setId(id);
        c.setType(1);
        c.setTitle(title);
        c.setContent(title);
        c.setStartTime(start);
        c.setEndTime(start);
        c.setAlertTime("101");
        c.setRepeatAlert(repeat);
        return c;
    }

    /** Taps an entry of the form's repeat/reminder popup. */
    private static void choose(AddCalendarActivity add, final String text) throws Exception {
        // The popup is a private field of AddCalendarActivity, so it is read by reflection;
        // renaming that field breaks this helper.
        Field field = AddCalendarActivity.class.getDeclaredField("mPopupWindow");
        field.setAccessible(true);
        final RecyclerView list = (RecyclerView) ((PopupWindow) field.get(add)).getContentView();
        // No window lays out the popup's RecyclerView here, so each poll measures and lays it out
        // at 800x2000 until a row with the text has been bound.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 800, 2000);
            return withText(list, text) != null;
        });
        // Clicks the direct child row that holds the text rather than the TextView itself, since
        // the row is the clickable item.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) list.getChildAt(i).performClick();
        }
    }

    /**
     * Depth-first search from view for the first TextView whose text equals text exactly; returns
     * null when none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The title line of the alarm screen. */
    private static String title(ClockActivity clock) {
        // Takes the first child of the content root as the title TextView, so this depends on that
        // child order in ClockActivity's layout.
        ViewGroup root = (ViewGroup) ((ViewGroup) clock.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) root.getChildAt(0)).getText().toString();
    }
}
