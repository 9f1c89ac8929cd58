/*
 * Drives the morning-check screen as a logged-in teacher. One test submits a morning check and
 * reads the stored row back from the stub server. The other two exercise the check reminder and
 * its repeat popup. The tests call the activity's click handlers directly with a null view and
 * read its binding, popup and adapter fields, so those members must stay reachable from this
 * package. The reminder test checks the local calendar row read through MyApplication.mDataBaseDao
 * and the alarms recorded by Robolectric's ShadowAlarmManager across add, edit and delete.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.examination;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.stub.Store;
import com.bririzo.ecloundmome_te.view.ui.inspection.InspectionTestCase;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.SearchStudentListActivity;
import com.google.gson.JsonObject;
import com.obletra.recyclercalendar.BasicCalendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MedicallyTest extends InspectionTestCase {

    /** The head teacher picks a student of the own class, marks 异常 with a remark and sends MorningCheckService. */
    @Test
    public void morningCheckOfHeadClass() {
        MedicallyActivity form = start(MedicallyActivity.class, tap(hub(HEAD_TEACHER), "晨检"));
        // The handler is called without a real clicked view; it starts the student picker, and the
        // next line captures that started intent.
        form.searchStudent(null);
        Intent search = waitForStart(form);
        // For the head teacher the picker gets a single-element "class" list holding only her own
        // class.
        assertEquals(Collections.singletonList("高一(1)班"), search.getStringArrayListExtra("class"));
        SearchStudentListActivity picker = pick(form, search, SearchStudentListActivity.class, "杨雪");
        // A student of another class is not listed in the picker.
        assertNull(find(picker.findViewById(R.id.recycler_view), "黄磊"));
        form.mBinding.error.setChecked(true);
        field(form.getWindow().getDecorView(), "请输入备注").setText("发烧");
        form.send(null);
        assertEquals("提交成功", waitForToast());
        assertTrue(form.isFinishing());
        JsonObject row = server.store().rows("morningChecks").get(0);
        assertEquals("c1", Store.s(row, "banJiId"));
        // Checking the error radio button is stored as checkResult 1.
        assertEquals(1, row.get("checkResult").getAsInt());
        assertEquals("发烧", Store.s(row, "remarks"));
        // The enrollment numbers are sent as a JSON array; exactly one element means only the
        // picked student went out.
        assertEquals("[\"2023010103\"]", row.get("enrollmentNum").toString());
    }

    /** The morning-check reminder: added daily at 07:30, edited to 06:30 keeping its repeat, then deleted. */
    @Test
    public void reminderAddEditDelete() {
        login(HEAD_TEACHER);
        // With no saved reminder, the button label is the "add" text; shown waits until the button
        // is visible with that label.
        MedicallyActivity form = shown(start(MedicallyActivity.class), "新增晨检闹钟");
        // The first addAlter opens the time picker layout. The second one, after the repeat is
        // chosen, saves the reminder.
        form.addAlter(null);
        assertEquals(View.VISIBLE, form.mBinding.timeLayout.getVisibility());
        form.mBinding.timePicker.setCurrentHour(7);
        form.mBinding.timePicker.setCurrentMinute(30);
        // repeat opens the popup. Position 1 in it is 每天, and conform closes it and writes the
        // chosen label into the binding.
        form.repeat(null);
        choose(form, 1);
        form.conform(null);
        assertEquals("每天", form.mBinding.getRepeat());
        form.addAlter(null);
        shown(form, "编辑晨检闹钟");
        // The saved reminder is looked up under the key "1001".
        BasicCalendar saved = MyApplication.mDataBaseDao.selectCalendar("1001");
        assertEquals("每天", saved.getRepeatAlert());
        // time() does not zero-pad, so 07:30 reads "7:30".
        assertEquals("7:30", time(saved.getStartTime()));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // A daily repeat is scheduled as a repeating alarm whose interval is one day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().interval);

        // A freshly started screen finds the stored reminder, so the label becomes the "edit" text
        // and the repeat is restored from storage.
        final MedicallyActivity again = shown(start(MedicallyActivity.class), "编辑晨检闹钟");
        assertEquals("每天", again.mBinding.getRepeat());
        again.addAlter(null);
        // Only the hour changes; the minute stays at 30, so the stored start time should become
        // 6:30.
        again.mBinding.timePicker.setCurrentHour(6);
        again.addAlter(null);
        // The stored value is polled rather than read at once, and the repeat must survive the
        // edit unchanged.
        waitFor(() -> time(MyApplication.mDataBaseDao.selectCalendar("1001").getStartTime()).equals("6:30"));
        assertEquals("每天", MyApplication.mDataBaseDao.selectCalendar("1001").getRepeatAlert());

        // Deleting removes the calendar row, leaves no scheduled alarm and returns the button to
        // the "add" label.
        again.delete(null);
        shown(again, "新增晨检闹钟");
        assertNull(MyApplication.mDataBaseDao.selectCalendar("1001"));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    /** The repeat popup: 只响一次 excludes the days, 每天 checks all days and unchecking a day drops it, conform keeps 每天 alone. */
    @Test
    public void repeatChoices() {
        login(HEAD_TEACHER);
        MedicallyActivity form = shown(start(MedicallyActivity.class), "新增晨检闹钟");
        // The default repeat before any choice is 只响一次.
        assertEquals("只响一次", form.mBinding.getRepeat());
        form.repeat(null);
        // Positions 0 and 1 are 只响一次 and 每天, so the weekdays start at position 2 with 周一;
        // positions 2 and 4 are 周一 and 周三.
        choose(form, 2);
        choose(form, 4);
        assertEquals("[周一, 周三]", form.mRepeatList.toString());
        // Choosing 只响一次 clears any picked days and leaves it as the only entry.
        choose(form, 0);
        assertEquals("[只响一次]", form.mRepeatList.toString());
        choose(form, 1);
        // 每天 selects itself plus all seven days, which makes 8 entries.
        assertEquals(8, form.mRepeatList.size());
        choose(form, 3);
        // Unticking 周二 (position 3) drops it and also drops 每天, leaving the six remaining days.
        assertEquals("[周一, 周三, 周四, 周五, 周六, 周日]", form.mRepeatList.toString());
        choose(form, 1);
        // After 每天 is chosen again, conform shows the label 每天 rather than the list of day names.
        form.conform(null);
        assertEquals("每天", form.mBinding.getRepeat());
    }

    private static MedicallyActivity shown(final MedicallyActivity form, final String label) {
        // Polls until the add button is visible and the binding's label equals the given text. It
        // returns the same form so calls can be chained.
        waitFor(() -> form.mBinding.addAlter.getVisibility() == View.VISIBLE && label.equals(form.mBinding.getAlter()));
        return form;
    }

    /** Taps the repeat option at this position in the popup. */
    private static void choose(MedicallyActivity form, int position) {
        RecyclerView list = form.mPopupWindow.getContentView().findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = form.mAdapter;
        // A fresh holder is created and bound at the position instead of using laid-out children,
        // so the tap works even when the popup list has not been laid out. View type 0 is used for
        // every row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        // The click goes to whatever listener the adapter's bind step set on the item view.
        holder.itemView.performClick();
    }

    /**
     * Gives the 24-hour hour and the minute in the default time zone, neither padded: 06:30 gives
     * "6:30", and 07:05 gives "7:5".
     */
    private static String time(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
    }
}
