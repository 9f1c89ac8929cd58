/*
 * Runs the approval flows end to end. A sender opens a form from the ElectronFlowActivity grid
 * (cells 0 leave, 1 repair, 2 car, 3 expense, 4 room), receives a Contact as the receiver, fills
 * fields found by their hints and submits; a reviewer then decides on ProcessEventActivity, and
 * the results are checked in the backend's flows table and on the sender's screens. Screens are
 * driven by calling their public onClick handlers by reflection, and text is found by walking the
 * visible view tree, so tests match what a user reads. Every helper that leaves a screen waits for
 * the started intent, checks its target class and starts it, which keeps each step on the screen
 * it names.
 */
package com.bririzo.ecloundmome_te.view.ui.electron;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.car.ListCarActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.car.ProcessUseCarEventActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.car.UseCarActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.car.UseCarDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.expense.ExpenseActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.expense.ExpenseDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.expense.ProcessExpenseActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.leave.LeaveActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.leave.LeaveEventDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.leave.ProcessLeaveEventActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.notice.NoProcessNoticeDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.notice.ProcessNoticeActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.repair.ProcessRepairEventActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.repair.RepairActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.repair.RepairEventDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.room.ProcessUseRoomEventActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.room.UseRoomActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.room.UseRoomDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.safe.RoomSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Electronic flows from the hub (ElectronFlowActivity): each form sends a flow to a receiver picked
 * as the contacts picker returns it, the receiver decides it on the matching process screen, and the
 * result shows on the sender's own list and detail screens.
 */
public class ElectronFlowTest extends AppTestCase {

    @Test
    public void leave() {
        // home's grid cell 5 opens the flows hub
        HomeActivity home = start(HomeActivity.class, login(HEAD_TEACHER));
        ((GridView) home.findViewById(R.id.grid_view)).getChildAt(5).performClick();
        // Checks that the started screen is the hub before the test uses it.
        ElectronFlowActivity hub = open(home, ElectronFlowActivity.class);
        LeaveActivity form = tapGrid(hub, 0, LeaveActivity.class);
        // Submitting with no receiver is refused with a toast.
        assertEquals("请选择接收人", toast(form, "send"));
        pickReceiver(form, "1003");
        // With a receiver chosen, the default times are refused as a start later than the end.
        assertEquals("你的请假开始时间比结束时间更晚，请重新填写时间", toast(form, "send"));
        call(form, "power");
        TimePicker start = form.findViewById(R.id.timePicker1);
        // Moves the start hour on by one, wrapping 23 to 0.
        start.setHour((start.getHour() + 1) % 24);
        // a later start date moves the end along in day mode
        call(form, "startDate");
        DatePicker day = form.findViewById(R.id.datePicker1);
        day.updateDate(day.getYear() + 1, 0, 1);
        type(form, "请输入请假事由", "看病");
        assertEquals("提交成功", toast(form, "send"));
        assertTrue(form.isFinishing());
        JsonObject f = newest("flows");
        assertEquals("0", f.get("flowType").getAsString());
        assertEquals("1003", f.get("auditPersonId").getAsString());
        // Stored start and end must be exactly 8 hours, 28,800,000 ms, apart.
        assertEquals(8 * 3600000L, f.get("endDate").getAsLong() - f.get("startDate").getAsLong());

        hub = hub(REVIEWER);
        // The reviewer's pending section appears only once loaded; its text starts with the title
        // and a count of 2 and names the sender.
        waitFor(visible(hub, R.id.process));
        String shown = shown(hub.findViewById(R.id.process));
        assertTrue(shown, shown.startsWith("待我审批|2|") && shown.contains("由王老师于"));
    }

    @Test
    public void car() {
        UseCarActivity form = form(HEAD_TEACHER, 2, UseCarActivity.class, "请输入用车事由", "外出教研");
        assertEquals("你的用车开始时间比结束时间更晚，请重新填写时间", toast(form, "send"));
        // Puts the end one day past its default, giving the 24-hour span asserted below.
        endTomorrow(form);
        assertEquals("提交成功", toast(form, "send"));
        JsonObject f = newest("flows");
        assertEquals("2", f.get("flowType").getAsString());
        assertEquals("外出教研", f.get("desc").getAsString());
        assertEquals(24 * 3600000L, f.get("endDate").getAsLong() - f.get("startDate").getAsLong());
    }

    @Test
    public void expense() {
        ExpenseActivity form = form(HEAD_TEACHER, 3, ExpenseActivity.class, "请输入报销事由", "购买教具");
        // A receiver and a reason are set, but a missing amount is refused.
        assertEquals("请输入正确的报销金额", toast(form, "send"));
        type(form, "请输入报销金额", "128.5");
        assertEquals("提交成功", toast(form, "send"));
        JsonObject f = newest("flows");
        assertEquals("3", f.get("flowType").getAsString());
        // The amount is stored as a number, compared with a 0.001 tolerance.
        assertEquals(128.5, f.get("sum").getAsDouble(), 0.001);
    }

    @Test
    public void room() {
        UseRoomActivity form = form(HEAD_TEACHER, 4, UseRoomActivity.class, "请输入用教室事由", "公开课");
        assertEquals("您教室使用的开始时间比结束时间更晚，请重新填写时间", toast(form, "send"));
        endTomorrow(form);
        assertEquals("提交成功", toast(form, "send"));
        // the reviewer finds it among the flows to process, labelled as a room request
        row(processList(REVIEWER), "教室使用申请");
    }

    @Test
    public void repairWithPhotos() throws Exception {
        RepairActivity form = form(HEAD_TEACHER, 1, RepairActivity.class, "请描述故障情况", "投影仪不亮");
        type(form, "报修地点", "高一(1)班");
        type(form, "设备名称", "投影仪");
        // Two small JPEG temp files are returned as the photo picker's result.
        addPhotos(form, photo("a"), photo("b"));
        assertEquals("提交成功", toast(form, "send"));
        assertTrue(form.isFinishing());
        JsonObject f = newest("flows");
        assertEquals("1", f.get("flowType").getAsString());
        assertEquals("投影仪不亮", f.get("faultDescription").getAsString());
        assertEquals("投影仪", f.get("deviceName").getAsString());
        assertEquals(2, f.getAsJsonArray("photos").size());
        // Each stored photo is a URL the backend serves; reading one byte shows the upload can be
        // fetched.
        try (InputStream in = new URL(f.getAsJsonArray("photos").get(0).getAsString()).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void submittedFlows() {
        submitLeave(hub(HEAD_TEACHER));
        // A new hub instance loads the submitted section again.
        ElectronFlowActivity hub = start(ElectronFlowActivity.class);
        waitFor(() -> shown(hub.findViewById(R.id.start)).startsWith("我发起的|1|王老师的请假申请|"));
        hub.startEvent(null);
        EventActivity list = open(hub, EventActivity.class);
        // tabs 待处理 / 已处理 / 全部: the new leave is pending, the seeded one was approved
        assertRows(list, 1);
        tab(list, "已处理");
        assertRows(list, 1);
        LeaveEventDetailActivity detail = tapRow(list, "请假申请", LeaveEventDetailActivity.class);
        String shown = shown(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("通过") && shown.contains("备注：同意") && shown.contains("家中有事请假一天"));
        // The remark shows inline as 备注：…, not as a separate labelled field.
        assertFalse(shown, shown.contains("|备注|"));
        tab(list, "全部");
        assertRows(list, 2);
    }

    @Test
    public void approveEachKind() {
        ElectronFlowActivity hub = hub(HEAD_TEACHER);
        submitLeave(hub);
        // Timed forms are sent inside submit(); the expense and repair forms come back unsent and
        // are finished here.
        submit(hub, 2, UseCarActivity.class, true);
        submit(hub, 4, UseRoomActivity.class, true);
        ExpenseActivity expense = submit(hub, 3, ExpenseActivity.class, false);
        type(expense, "请输入报销金额", "30");
        assertEquals("提交成功", toast(expense, "send"));
        assertEquals("提交成功", toast(submit(hub, 1, RepairActivity.class, false), "send"));

        ProcessEventActivity list = processList(REVIEWER);
        ProcessLeaveEventActivity leave = tapRow(list, "请假申请", ProcessLeaveEventActivity.class);
        type(leave, "请输入审批意见", "课已调好");
        // noAgree refuses the leave, so the sender later sees 不通过.
        assertEquals("审批成功", toast(leave, "noAgree"));

        ProcessUseCarEventActivity car = tapRow(list, "用车申请", ProcessUseCarEventActivity.class);
        // Approving a car request needs a car chosen first.
        assertEquals("请先安排车辆,再进行通过申请", toast(car, "agree"));
        call(car, "chooseCar");
        ListCarActivity cars = open(car, ListCarActivity.class);
        // The car list's result is handed back to the process screen, as when the list finishes.
        pick(car, cars, "商务车 粤A12345");
        assertEquals("审批成功", toast(car, "agree"));

        ProcessUseRoomEventActivity room = tapRow(list, "教室使用申请", ProcessUseRoomEventActivity.class);
        assertEquals("请先安排教室,再进行通过申请的操作", toast(room, "agree"));
        call(room, "chooseRoom");
        RoomSelectActivity rooms = open(room, RoomSelectActivity.class);
        pick(room, rooms, "会议室A");
        assertEquals("审批成功", toast(room, "agree"));

        assertEquals("审批成功", toast(tapRow(list, "报销申请", ProcessExpenseActivity.class), "agree"));

        // repair: approved first (to be repaired), then marked repaired
        ProcessRepairEventActivity repair = tapRow(list, "报修申请", ProcessRepairEventActivity.class);
        assertFalse(shown(repair.getWindow().getDecorView()).contains("已维修"));
        // Splitting on the approver label gives 2 parts, so the label appears exactly once.
        assertEquals(2, shown(repair).split("审批人：").length);
        assertEquals("审批成功", toast(repair, "next"));
        // The list gets the repair screen's OK result before the processed tab is opened.
        shadowOf(list).receiveResult(repair.getIntent(), Activity.RESULT_OK, null);
        tab(list, "已处理");
        waitFor(() -> shown(list.findViewById(R.id.recycler_view)).contains("已审批待维修"));
        repair = tapRow(list, "报修申请", ProcessRepairEventActivity.class);
        String buttons = shown(repair.getWindow().getDecorView());
        // On an approved repair the last button is the repaired one, and the not-repaired choice
        // is gone.
        assertTrue(buttons, buttons.endsWith("已维修|") && !buttons.contains("不维修"));
        assertEquals("审批成功", toast(repair, "agree"));

        // the results reach the sender: nothing of hers is pending, the newest is the repair
        ElectronFlowActivity back = hub(HEAD_TEACHER);
        waitFor(() -> shown(back.findViewById(R.id.start)).matches("我发起的\\|0\\|.*报修申请\\|由张伟于.*处理\\|已维修\\|"));
        back.startEvent(null);
        EventActivity mine = open(back, EventActivity.class);
        tab(mine, "已处理");
        // Six processed flows: the five sent in this test plus the one approved leave already in
        // the store.
        assertRows(mine, 6);
        assertTrue(shown(tapRow(mine, "请假申请", LeaveEventDetailActivity.class)).contains("不通过|"));
        String car2 = shown(tapRow(mine, "用车申请", UseCarDetailActivity.class));
        assertTrue(car2, car2.contains("粤A12345") && car2.contains("无备注"));
        assertTrue(shown(tapRow(mine, "教室使用申请", UseRoomDetailActivity.class)).contains("会议室A"));
        assertTrue(shown(tapRow(mine, "报销申请", ExpenseDetailActivity.class)).contains("30"));
        assertTrue(shown(tapRow(mine, "报修申请", RepairEventDetailActivity.class)).contains("已维修"));
    }

    @Test
    public void noticeFlow() {
        // the seeded notice of 李强 waits for 张伟
        ElectronFlowActivity hub = hub(MORAL_OFFICE);
        waitFor(visible(hub, R.id.start));
        hub.startEvent(null);
        EventActivity mine = open(hub, EventActivity.class);
        // The notice not yet decided shows as 未审批 on the sender's read-only detail.
        String read = shown(tapRow(mine, "审核通知", NoProcessNoticeDetailActivity.class));
        assertTrue(read, read.contains("期末考试监考安排通知") && read.contains("未审批"));

        ProcessNoticeActivity notice = tapRow(processList(REVIEWER), "审核通知", ProcessNoticeActivity.class);
        assertTrue(shown(notice).contains("期末考试监考安排通知"));
        type(notice, "请输入审批意见", "可以发送");
        assertEquals("审批成功", toast(notice, "agree"));
        // Row 1 of flows is the notice already in the store; the decision writes its state and
        // opinion.
        JsonObject f = server.store().rows("flows").get(1);
        assertEquals("通过", f.get("currentState").getAsString());
        assertEquals("可以发送", f.get("auditOpinion").getAsString());
    }

    @Test
    public void refusedSubmissions() throws Exception {
        // an amount the backend can't read: the form says so and stays open for another try
        ExpenseActivity expense = form(HEAD_TEACHER, 3, ExpenseActivity.class, "请输入报销事由", "购买教具");
        type(expense, "请输入报销金额", "一百");
        // A non-numeric amount reaches the backend and comes back refused.
        assertEquals("提交失败", toast(expense, "send"));
        assertFalse(expense.isFinishing());
        // a repair with photos for a receiver the backend doesn't know: the progress dialog closes
        RepairActivity repair = tapGrid(start(ElectronFlowActivity.class), 1, RepairActivity.class);
        pickReceiver(repair, "9999");
        addPhotos(repair, photo("c"));
        assertEquals("提交失败", toast(repair, "send"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void decisionRules() {
        ProcessEventActivity list = processList(REVIEWER);
        // a flow already decided offers no decision
        tab(list, "已处理");
        String done = shown(tapRow(list, "请假申请", ProcessLeaveEventActivity.class));
        // A decided flow shows its result but no 同意 button.
        assertTrue(done, done.contains("通过") && !done.contains("同意"));
        // the same pending notice decided from two screens: the second is refused
        tab(list, "待处理");
        ProcessNoticeActivity first = tapRow(list, "审核通知", ProcessNoticeActivity.class);
        // Both screens are opened before either decides, so the second acts on a flow that is no
        // longer pending.
        ProcessNoticeActivity second = tapRow(list, "审核通知", ProcessNoticeActivity.class);
        assertEquals("审批成功", toast(first, "noAgree"));
        // The backend refuses the second decision, that form stays open, and the first refusal
        // stands.
        assertEquals("提交审核结果失败", toast(second, "agree"));
        assertFalse(second.isFinishing());
        assertEquals("不通过", server.store().rows("flows").get(1).get("currentState").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    private ElectronFlowActivity hub(String phone) {
        login(phone);
        return start(ElectronFlowActivity.class);
    }

    /** The flow list of a reviewer, opened from the hub's "待我审批" section. */
    private ProcessEventActivity processList(String phone) {
        ElectronFlowActivity hub = hub(phone);
        // The pending section is shown only after loading, so the test waits before tapping it.
        waitFor(visible(hub, R.id.process));
        hub.processEvent(null);
        return open(hub, ProcessEventActivity.class);
    }

    private <T extends Activity> T form(String phone, int cell, Class<T> type, String descHint, String desc) {
        T form = tapGrid(hub(phone), cell, type);
        // Expense forms skip the missing-receiver check here; their own amount check is tested
        // separately.
        if (!(form instanceof ExpenseActivity)) assertEquals("请选择接收人", toast(form, "send"));
        pickReceiver(form, "1003");
        type(form, descHint, desc);
        return form;
    }

    /** Opens a form from the hub and picks the receiver; a timed form gets an end one day later. */
    private <T extends Activity> T submit(ElectronFlowActivity hub, int cell, Class<T> type, boolean timed) {
        T form = tapGrid(hub, cell, type);
        pickReceiver(form, "1003");
        if (timed) {
            endTomorrow(form);
            assertEquals("提交成功", toast(form, "send"));
        }
        return form;
    }

    private void submitLeave(ElectronFlowActivity hub) {
        submit(hub, 0, LeaveActivity.class, true);
    }

    private static void pickReceiver(Activity form, String id) {
        // chooseTo starts ListActivity for a result, and a Contact with only an id and a name is
        // handed back as that screen would. The id decides the receiver: 1003 is accepted and 9999
        // is refused by the backend.
        call(form, "chooseTo");
        Intent pick = waitForStart(form);
        assertEquals(ListActivity.class.getName(), pick.getComponent().getClassName());
        Contact c = new Contact();
        c.setId(id);
        c.setName("张伟");
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("contact", c));
    }

    /** Moves the end date one day on in the end panel. */
    private static void endTomorrow(Activity form) {
        // Opens the end panel, adds one day through Calendar so month and year roll over, and
        // writes the date back to the end picker.
        call(form, "endDate");
        DatePicker end = form.findViewById(R.id.datePicker2);
        Calendar c = Calendar.getInstance();
        c.set(end.getYear(), end.getMonth(), end.getDayOfMonth());
        c.add(Calendar.DATE, 1);
        end.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /** The photo picker's answer as ImageListActivity gives it. */
    private static void addPhotos(Activity form, String... paths) {
        // addPhoto is called and then fromSD, which exists on RepairActivity, so only repair forms
        // can use this helper.
        call(form, "addPhoto");
        ((RepairActivity) form).fromSD(null);
        Intent pick = waitForStart(form);
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(paths));
        // The "urls" extra holds absolute file paths.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("urls", urls));
    }

    private static String photo(String name) throws Exception {
        File f = File.createTempFile("photo-" + name, ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 40x30 bitmap saved as JPEG at quality 90, so the file is a readable image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    /** Taps a row on a list screen and picks it as the picker returns it. */
    private static void pick(Activity caller, Activity picker, String text) {
        tapRow(picker, text);
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and data against the caller's pending for-result
        // intent, as the framework does when the picker finishes.
        Intent asked = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private JsonObject newest(String table) {
        List<JsonObject> rows = server.store().rows(table);
        return rows.get(rows.size() - 1);
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = waitForStart(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static <T extends Activity> T tapGrid(ElectronFlowActivity hub, int cell, Class<T> type) {
        ((GridView) hub.findViewById(R.id.grid_view)).getChildAt(cell).performClick();
        return open(hub, type);
    }

    private static <T extends Activity> T tapRow(Activity list, String text, Class<T> type) {
        tapRow(list, text);
        return open(list, type);
    }

    private static void tapRow(Activity list, String text) {
        row(list, text).performClick();
    }

    /** Waits for the list row showing this text. */
    private static View row(Activity list, final String text) {
        final RecyclerView rv = list.findViewById(R.id.recycler_view);
        waitFor(() -> {
            // Measures and lays the list out at 1000x5000 on each poll, so rows for newly arrived
            // adapter data get views; matching here is by substring.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1000, 5000);
            return find(rv, text, true) != null;
        });
        // Climbs from the matching TextView to the list's direct child, the whole row, which is
        // what gets clicked.
        View row = find(rv, text, true);
        while (row.getParent() != rv) row = (View) row.getParent();
        return row;
    }

    private static void assertRows(Activity list, int n) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Waits on the adapter's count, not on laid-out rows.
        waitFor(() -> rv.getAdapter().getItemCount() == n);
    }

    private static Callable<Boolean> visible(Activity a, int id) {
        // Returned for waitFor, which polls it.
        return () -> a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Calls a public onClick handler of the screen, as a tap on its view does. */
    private static void call(Activity a, String handler) {
        try {
            // Looks up a public handler that takes a View and invokes it with null; a missing
            // method or a thrown exception fails the test as an AssertionError.
            a.getClass().getMethod(handler, View.class).invoke(a, (Object) null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        waitFor(() -> true);
    }

    /** Calls the handler and returns the toast that follows. */
    private static String toast(Activity a, String handler) {
        // Clears earlier toasts so that waitForToast returns the one this handler shows.
        ShadowToast.reset();
        call(a, handler);
        return waitForToast();
    }

    /** Taps a tab by its text. */
    private static void tab(Activity a, String text) {
        // Matches the whole text, then climbs to the first ancestor with a click listener, the tab
        // itself.
        View v = find(a.getWindow().getDecorView(), text, false);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Finds the EditText by its hint, which is matched only while the field is empty.
     */
    private static void type(Activity a, String hint, String text) {
        ((EditText) find(a.getWindow().getDecorView(), hint, false)).setText(text);
    }

    private static View find(View v, String text, boolean part) {
        // Invisible or gone subtrees are skipped, so hidden texts never match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().toString(), hint = t.getHint() == null ? "" : t.getHint().toString();
            // Substring match when part is set; otherwise the whole text, or the hint of an empty
            // field, since && binds tighter than ||.
            if (part ? s.contains(text) : s.equals(text) || s.isEmpty() && hint.equals(text)) return v;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, part);
                if (found != null) return found;
            }
        return null;
    }

    private static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews, in layout order, each followed by "|". */
    private static String shown(View v) {
        // Invisible or gone subtrees add nothing; a title above a count of 2, for example, gives
        // "待我审批|2|".
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(shown(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
