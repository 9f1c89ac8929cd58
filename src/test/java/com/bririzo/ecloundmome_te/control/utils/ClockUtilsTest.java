/*
 * Checks the alarms that get armed when a schedule entry is stored through
 * MyApplication.mDataBaseDao.insert, reading them back from Robolectric's ShadowAlarmManager. Each
 * test first sets a teacher with id 1001. It then stores BasicCalendar entries through save and
 * finds an entry's alarm with alarm, which matches the "id" extra of the alarm's saved
 * PendingIntent. The assertions cover trigger time, repeat interval, how many alarms are
 * scheduled, and what replaces or cancels an alarm when the same id is saved again. They also
 * cover what firing the morning-check alarm starts.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.model.user.Teacher;
import com.bririzo.ecloundmome_te.view.ui.LauncherActivity;
import com.google.gson.Gson;
import com.obletra.recyclercalendar.BasicCalendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Reminders armed the way fetched schedules arm them: DataBaseDao.insert, then ClockUtils. */
public class ClockUtilsTest extends AppTestCase {

    /**
     * Millisecond spans used to build the expected trigger times and intervals.
     */
    private static final long MIN = 60 * 1000, HOUR = 60 * MIN, DAY = 24 * HOUR, WEEK = 7 * DAY;

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The later size checks count on a cancelled alarm dropping out of getScheduledAlarms.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void alarmTimeForEachRepeatAndReminderCode() {
        MyApplication.setTeacher(new Gson().fromJson("{\"id\":\"1001\"}", Teacher.class));
        // Eight days ahead keeps even the largest lead, a week, in the future: start minus WEEK is
        // still one day from now, so every alarm gets armed.
        long start = System.currentTimeMillis() + 8 * DAY;
        String[] repeats = {"100", "101", "102", "103"};
        // Paired by index with repeats, so "100" expects interval 0 (no repeat), "101" an hour,
        // "102" a day and "103" a week.
        long[] intervals = {0, HOUR, DAY, WEEK};
        for (int i = 0; i < repeats.length; i++) {
            // Alert code "101" has no lead time (the second loop's first case), so triggerAtTime
            // must equal start.
            save("r" + repeats[i], start, "101", repeats[i]);
            assertEquals(start, alarm("r" + repeats[i]).triggerAtTime);
            assertEquals(intervals[i], alarm("r" + repeats[i]).interval);
        }
        // Expected leads for alert codes 101 to 109 in order; for example, code 103 is index 2, so
        // its alarm rings at start minus 15 minutes.
        long[] before = {0, 5 * MIN, 15 * MIN, 30 * MIN, HOUR, 3 * HOUR, DAY, 3 * DAY, WEEK};
        for (int i = 0; i < before.length; i++) {
            // Ids a101 to a109 keep the entries apart, so each one adds an alarm of its own.
            save("a" + (101 + i), start, "" + (101 + i), "100");
            assertEquals(start - before[i], alarm("a" + (101 + i)).triggerAtTime);
        }
        // 不提醒、已过期：没有闹钟；每个日程一个闹钟
        save("none", start, "100", "100");
        // An hour in the past with no lead, so nothing is left to arm.
        save("past", System.currentTimeMillis() - HOUR, "101", "100");
        assertNull(alarm("none"));
        assertNull(alarm("past"));
        // 4 repeat entries plus 9 lead entries give 13 alarms; "none" and "past" added none.
        assertEquals(repeats.length + before.length, alarms.getScheduledAlarms().size());

        // 日程改了时间：闹钟跟着改；改成不提醒：闹钟取消
        save("r102", start + DAY, "101", "102");
        assertEquals(start + DAY, alarm("r102").triggerAtTime);
        // r101 saved again with code 100, so the count drops from 13 to 12.
        save("r101", start, "100", "101");
        assertNull(alarm("r101"));
        assertEquals(repeats.length + before.length - 1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void morningCheckRingsOnItsWeekdaysOnly() throws Exception {
        MyApplication.setTeacher(new Gson().fromJson("{\"id\":\"1001\"}", Teacher.class));
        String[] days = app.getResources().getStringArray(R.array.medically_repeat);
        // Maps Calendar's Sunday=1 to Saturday=7 onto Monday=2 to Sunday=8; for example, Monday
        // gives (2+5)%7+2 = 2 and Sunday gives (1+5)%7+2 = 8. The result is used as an index into
        // the day names.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 2;
        // 晨检闹钟以教师id为键，每天响一次，只在选中的星期提醒；没有打开的界面时经启动页提醒
        save("1001", System.currentTimeMillis() + HOUR, "101", days[today == 2 ? 3 : 2]);
        // Fires the alarm's PendingIntent directly; since the day does not match, no activity may
        // start.
        alarm("1001").operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Same id 1001, so this replaces the earlier alarm with one for today's index.
        save("1001", System.currentTimeMillis() + HOUR, "101", days[today]);
        assertEquals(DAY, alarm("1001").interval);
        alarm("1001").operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent launcher = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals("1001", launcher.getStringExtra("id"));
    }

    @Test
    public void eventRemindsAtItsStartAndAtItsEnd() {
        MyApplication.setTeacher(new Gson().fromJson("{\"id\":\"1001\"}", Teacher.class));
        long start = System.currentTimeMillis() + DAY;
        // A type 3 entry with a separate end time, which gets an alarm at each end.
        save("e3", 3, start, start + HOUR, "102", "100");
        Set<Long> times = new TreeSet<>();
        for (ScheduledAlarm a : alarms.getScheduledAlarms()) times.add(a.triggerAtTime);
        // The TreeSet sorts the trigger times, so the string compare does not depend on alarm
        // order; code 102 puts a five-minute lead on both start and end.
        assertEquals("[" + (start - 5 * MIN) + ", " + (start + HOUR - 5 * MIN) + "]", times.toString());
        // 改成不提醒：两个闹钟都取消
        save("e3", 3, start, start + HOUR, "100", "100");
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    /**
     * Type 1 entry whose start and end are the same instant.
     */
    private void save(String id, long start, String alert, String repeat) {
        save(id, 1, start, start, alert, repeat);
    }

    /**
     * The id doubles as title and content; the insert call is what arms or cancels the alarm.
     */
    private void save(String id, int type, long start, long end, String alert, String repeat) {
        BasicCalendar c = new BasicCalendar();
        c.setId(id);
        c.setType(type);
        c.setTitle(id);
        c.setContent(id);
        c.setStartTime(start);
        c.setEndTime(end);
        c.setAlertTime(alert);
        c.setRepeatAlert(repeat);
        MyApplication.mDataBaseDao.insert(app, c);
    }

    /**
     * Returns the first alarm whose intent carries this id, or null when none does; the tests read
     * null as "no alarm".
     */
    private ScheduledAlarm alarm(String id) {
        for (ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (id.equals(shadowOf(a.operation).getSavedIntent().getStringExtra("id"))) return a;
        }
        return null;
    }
}
