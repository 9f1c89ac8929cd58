/*
 * Drives the calendar screens under Robolectric against the backend store that AppTestCase exposes
 * as server. Tests seed schedule rows, open CalendarActivity (mostly through the home grid), and
 * read the month page that page() picks by matching a cell's year and month against the title. Day
 * cells are reached by position in a 42-cell grid, and list rows are read back as "time title"
 * strings once the ListView has laid out one child per adapter item. Alarms are read from a
 * ShadowAlarmManager taken when the test object is built. The add, list and detail screens are
 * each started from the intent the previous screen emitted.
 */
package com.bririzo.ecloundmome_te.view.ui.calendar;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.google.gson.JsonObject;
import com.obletra.recyclercalendar.BasicCalendar;
import com.obletra.recyclercalendar.ItemDay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CalendarTest extends AppTestCase {

    /**
     * Taken once per test instance, so addsScheduleWithReminder can later read the alarm that
     * CalendarActivity sets when it resumes.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));

    /** Logs in as the head teacher and opens the calendar from home's grid (entry 1). */
    private CalendarActivity openCalendar() {
        HomeActivity home = start(HomeActivity.class, login(HEAD_TEACHER));
        GridView grid = home.findViewById(R.id.grid_view);
        // Clicking the view the adapter builds for position 1 runs that cell's click handler
        // without the grid being laid out; the started intent is then checked to target
        // CalendarActivity and started by hand.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent next = waitForStart(home);
        assertEquals(CalendarActivity.class.getName(), next.getComponent().getClassName());
        return start(CalendarActivity.class, next);
    }

    /** A schedule of the head teacher on the stand-in backend. */
    private void schedule(String id, int type, String title, long start, long end) {
        // Fills every field the list and detail screens read, with content copying the title; _uid
        // is the same id that listsPendingAndDoneSchedules gives the local check row, so seeded
        // rows belong to the logged-in teacher.
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("content", title);
        o.addProperty("startTime", start);
        o.addProperty("endTime", end);
        o.addProperty("alertTime", "101");
        o.addProperty("repeatAlert", "100");
        o.addProperty("_uid", "1001");
        server.store().insert("schedules", o);
    }

    private static long at(Calendar day, int hour, int minute) {
        // Clones so the caller's Calendar keeps its own time; clearing seconds and milliseconds
        // makes the value equal what the screens store for a picked hour and minute, which the
        // tests compare exactly.
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static Calendar day(ItemDay d) {
        Calendar c = Calendar.getInstance();
        // ItemDay months count from 1 and Calendar months from 0, hence the minus one. The time of
        // day stays at the current time, so callers compare only date fields or pass the result
        // through at().
        c.set(d.getYear(), d.getMonth() - 1, d.getDay());
        return c;
    }

    /** The month page that the title names (cell 15 always lies in the page's own month). */
    private static GridView page(CalendarActivity a) {
        // Several month pages can be attached to the pager at once. The method returns the one
        // whose cell 15 has the same year and month as the title, and null while none matches,
        // which the waits rely on.
        for (int i = 0; i < a.mBinding.recyclerView.getChildCount(); i++) {
            GridView g = a.mBinding.recyclerView.getChildAt(i).findViewById(R.id.grid_view);
            // For example, with Sunday first a month that starts on Saturday has six leading
            // cells, so cell 6 is its day 1 and cell 15 is its day 10.
            ItemDay d = (ItemDay) g.getAdapter().getItem(15);
            if ((d.getYear() + "年" + d.getMonth() + "月").equals(a.mBinding.getTitle())) return g;
        }
        return null;
    }

    private static ItemDay cell(CalendarActivity a, int position) {
        return (ItemDay) page(a).getAdapter().getItem(position);
    }

    private static int indexOfToday(CalendarActivity a) {
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 42; i++) {
            ItemDay d = cell(a, i);
            // Requiring type 0 stops a cell with the same day number but another type from
            // matching.
            if (d.getType() == 0 && d.getDay() == now.get(Calendar.DAY_OF_MONTH)) return i;
        }
        throw new AssertionError("today not shown");
    }

    /** The rows a list shows, once laid out: "time title". */
    private static List<String> rows(final ListView list) {
        // The ListView creates its children only during layout, so reading before one child per
        // row exists and no layout is pending would give an empty or partial list.
        waitFor(() -> list.getChildCount() == list.getAdapter().getCount() && !list.isLayoutRequested());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            out.add(((TextView) v.findViewById(R.id.time)).getText() + " " + ((TextView) v.findViewById(R.id.title)).getText());
        }
        return out;
    }

    /** Picks a row of the repeat/reminder popup. */
    private static void pick(PopupWindow popup, int row) {
        RecyclerView list = (RecyclerView) popup.getContentView();
        // Measuring and laying out the popup's list by hand creates its view holders; without them
        // findViewHolderForAdapterPosition returns null and there is nothing to click.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void showsMonthWithMarkedDays() {
        Calendar today = Calendar.getInstance();
        schedule("t1", 1, "教研会", at(today, 10, 0), at(today, 10, 0));
        Calendar next = (Calendar) today.clone();
        // Setting day 15 before adding the month keeps the date valid: a day such as 31 would be
        // clamped in a shorter following month.
        next.set(Calendar.DAY_OF_MONTH, 15);
        next.add(Calendar.MONTH, 1);
        schedule("t2", 1, "家长会", at(next, 9, 0), at(next, 9, 0));
        final CalendarActivity a = openCalendar();
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", a.mBinding.getTitle());
        final int t = indexOfToday(a);
        // today stands under its weekday's name
        ViewGroup header = (ViewGroup) ((ViewGroup) page(a).getParent()).getChildAt(0);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so minus one indexes the Sunday-first names,
        // and t % 7 is today's column in the header row.
        assertEquals("日一二三四五六".charAt(today.get(Calendar.DAY_OF_WEEK) - 1) + "", ((TextView) header.getChildAt(t % 7)).getText().toString());
        // Entry markers load asynchronously; clicking today before its cell has data would show an
        // empty list.
        waitFor(() -> cell(a, t).getData() != null);
        page(a).performItemClick(null, t, t);
        assertEquals("[10:00 教研会]", rows(a.mBinding.listView).toString());
        // Clicking the first row starts the detail screen with the row's BasicCalendar as the
        // "data" extra.
        a.mBinding.listView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(CalendarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("t1", ((BasicCalendar) detail.getSerializableExtra("data")).getId());
        // swipe to the next month: its entries are marked
        a.mBinding.recyclerView.setCurrentItem(2, false);
        assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月", a.mBinding.getTitle());
        waitFor(() -> page(a) != null && a.mBinding.recyclerView.getCurrentItem() == 1);
        // Passes only when the own-month day 15 of the new page has its marker data.
        waitFor(() -> {
            for (int i = 0; i < 42; i++)
                if (cell(a, i).getType() == 0 && cell(a, i).getDay() == 15) return cell(a, i).getData() != null;
            return false;
        });
    }

    @Test
    public void marksEntriesOnTheDaysOfThePage() {
        CalendarActivity a = openCalendar();
        // Dates come from the grid itself, so cells 0 and 41 are the first and last days shown,
        // which may belong to the neighbouring months.
        Calendar first = day(cell(a, 0)), last = day(cell(a, 41)), tenth = day(cell(a, 10)), twelfth = day(cell(a, 12));
        // The day just before the first cell is outside the page; the size check on cell 0 shows
        // that its entry is not fetched.
        Calendar before = (Calendar) first.clone();
        before.add(Calendar.DAY_OF_MONTH, -1);
        schedule("c0", 1, "首格", at(first, 0, 0), at(first, 0, 0));
        schedule("c41", 1, "末格", at(last, 20, 0), at(last, 20, 0));
        // Type 2 entry running from the tenth cell's day to the twelfth cell's day.
        schedule("span", 2, "跨天任务", at(tenth, 9, 0), at(twelfth, 9, 0));
        schedule("old", 1, "前一天", at(before, 12, 0), at(before, 12, 0));
        // seen again: the page's entries are fetched and marked
        final CalendarActivity b = start(CalendarActivity.class);
        waitFor(() -> cell(b, 41).getData() != null);
        assertEquals("c0", cell(b, 0).getData().get(0).getId());
        assertEquals(1, cell(b, 0).getData().size());
        assertEquals("c41", cell(b, 41).getData().get(0).getId());
        assertEquals("span", cell(b, 10).getData().get(0).getId());
        // The spanning entry marks its start and end days only; the day between stays without
        // data.
        assertNull(cell(b, 11).getData());
        assertEquals("span", cell(b, 12).getData().get(0).getId());
    }

    @Test
    public void addsScheduleWithReminder() {
        login(HEAD_TEACHER);
        // Built with a controller instead of through home, so the same activity can be paused and
        // resumed later.
        ActivityController<CalendarActivity> calendar = Robolectric.buildActivity(CalendarActivity.class).setup();
        CalendarActivity a = calendar.get();
        // add, right and the other handlers are onClick methods, called here with no view.
        a.add(null);
        AddCalendarActivity add = start(AddCalendarActivity.class, shadowOf(a).getNextStartedActivity());
        add.right(null);
        assertEquals("请设置通知标题", ShadowToast.getTextOfLatestToast());
        // The missing-title check stops the save before any ScheduleCheckService call.
        assertEquals(0, server.store().calls("ScheduleCheckService").size());
        add.mTitle.set("期中监考");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        add.mBinding.datePicker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // another hour and minute than now, so that both pickers move
        int hour = (tomorrow.get(Calendar.HOUR_OF_DAY) + 2) % 24, minute = (tomorrow.get(Calendar.MINUTE) + 7) % 60;
        add.mBinding.timePicker.setHour(hour);
        add.mBinding.timePicker.setMinute(minute);
        add.repeat(add.mBinding.getRoot());
        pick(add.mPopupWindow, 2);
        add.alter(add.mBinding.getRoot());
        pick(add.mPopupWindow, 3);
        // Row 2 of the repeat popup gives this label and is stored as "102", and row 3 of the
        // reminder popup is stored as "103", as asserted below.
        assertEquals("每天", add.mBinding.getRepeat());
        assertEquals("提前15分钟", add.mBinding.getReminder());
        add.right(null);
        waitFor(add::isFinishing);
        assertEquals("添加日程成功", ShadowToast.getTextOfLatestToast());
        // Index 3 is the fourth row, after the three the store already holds.
        JsonObject row = server.store().rows("schedules").get(3);
        assertEquals("期中监考", row.get("title").getAsString());
        assertEquals("期中监考", row.get("content").getAsString());
        assertEquals(at(tomorrow, hour, minute), row.get("startTime").getAsLong());
        assertEquals("102", row.get("repeatAlert").getAsString());
        assertEquals("103", row.get("alertTime").getAsString());
        // back on the calendar: fetched again (once at start), the new entry marked and its alarm set
        assertEquals(1, server.store().calls("ScheduleGetService").size());
        calendar.pause().resume();
        waitFor(() -> alarms.getScheduledAlarms().size() == 1);
        // A 15-minute reminder fires 15 * 60 * 1000 = 900000 ms before the start time.
        assertEquals(at(tomorrow, hour, minute) - 15 * 60 * 1000, alarms.getScheduledAlarms().get(0).triggerAtTime);
        waitFor(() -> {
            // Matches the cell by day of year, so the cell's time of day plays no part.
            for (int i = 0; i < 42; i++)
                if (day(cell(a, i)).get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR) && cell(a, i).getData() != null) return true;
            return false;
        });
    }

    @Test
    public void listsPendingAndDoneSchedules() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        schedule("t1", 1, "教研会", at(tomorrow, 10, 0), at(tomorrow, 10, 0));
        CalendarActivity a = openCalendar();
        // the morning-check alarm row kept under the teacher's own id stays out of both lists
        BasicCalendar check = new BasicCalendar();
        check.setId("1001");
        check.setTitle("晨检");
        check.setStartTime(at(tomorrow, 7, 0));
        check.setEndTime(at(tomorrow, 7, 0));
        check.setAlertTime("101");
        check.setRepeatAlert("100");
        // Written straight into the local database, not the backend, so the lists must filter it
        // out themselves.
        MyApplication.mDataBaseDao.insert(a, check);
        // right opens the list screen; its intent is started next.
        a.right(null);
        final ListCalendarActivity list = start(ListCalendarActivity.class, shadowOf(a).getNextStartedActivity());
        waitFor(() -> list.mToDoList != null && list.mDoneList != null);
        String day = new java.text.SimpleDateFormat("yyyy年MM月dd日").format(tomorrow.getTime());
        assertEquals("[" + day + " 教研会]", rows(list.mBinding.toDoListView).toString());
        // The done list holds the two rows already in the store, the later one first.
        assertEquals("[2024年07月05日 全体教师会议, 2024年06月20日 提交期末试卷]", rows(list.mBinding.doneListView).toString());
        // Position 1 is the second done row, whose id is sc1.
        list.mBinding.doneListView.performItemClick(null, 1, 1);
        assertEquals("sc1", ((BasicCalendar) shadowOf(list).getNextStartedActivity().getSerializableExtra("data")).getId());
    }

    @Test
    public void viewsAndEditsSchedule() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        schedule("t1", 1, "教研会", at(tomorrow, 10, 20), at(tomorrow, 10, 20));
        CalendarActivity a = openCalendar();
        a.right(null);
        final ListCalendarActivity list = start(ListCalendarActivity.class, shadowOf(a).getNextStartedActivity());
        waitFor(() -> list.mToDoList != null);
        list.mBinding.toDoListView.performItemClick(null, 0, 0);
        CalendarDetailActivity detail = start(CalendarDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("日程详情", detail.mBinding.getTitle());
        assertEquals("准时提醒", detail.mBinding.getReminder());
        // the pickers start at the entry's time
        assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH), detail.mBinding.datePicker.getDayOfMonth());
        // The pickers show the seeded 10:20.
        assertEquals(10, (int) detail.mBinding.timePicker.getHour());
        assertEquals(20, (int) detail.mBinding.timePicker.getMinute());
        // The first right() switches to edit mode and shows the title editor; the second one saves
        // and turns the button text back to 编辑.
        detail.right(null);
        assertEquals(View.VISIBLE, detail.mBinding.titleEdit.getVisibility());
        detail.mBinding.getToastTitle().set("教研会（改）");
        detail.mBinding.timePicker.setHour(15);
        // conform fixes the picked hour of 15; the saved start keeps the minute 20.
        detail.conform(null);
        // turned again but not confirmed: the confirmed time is saved
        detail.mBinding.timePicker.setHour(16);
        detail.alter(detail.mBinding.getRoot());
        pick(detail.mPopupWindow, 2);
        detail.right(null);
        assertEquals("编辑", detail.mBinding.getRight());
        waitFor(() -> server.store().calls("ScheduleCheckService").size() == 1);
        JsonObject row = server.store().rows("schedules").get(3);
        assertEquals("教研会（改）", row.get("title").getAsString());
        assertEquals(at(tomorrow, 15, 20), row.get("startTime").getAsLong());
        // Only the reminder popup was used, so alertTime takes the row-2 code and repeatAlert
        // keeps its seeded value.
        assertEquals("102", row.get("alertTime").getAsString());
        assertEquals("100", row.get("repeatAlert").getAsString());
    }
}
