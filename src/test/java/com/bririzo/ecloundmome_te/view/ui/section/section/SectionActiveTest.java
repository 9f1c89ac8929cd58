/*
 * Walks a teaching activity record through the states the tests observe in currentState. State 0
 * waits for approval; 2 waits for a report, reached by approval or by going on after a refused
 * car; 3 waits for scores; 4 is finished; 5 ends after the owner stops. Each test moves a seeded
 * or preloaded record through the list, detail, audit, report or scoring screens. It then checks
 * the toast, the state label the list row shows and the stored JSON. The last test walks the add
 * form's validation order.
 */
package com.bririzo.ecloundmome_te.view.ui.section.section;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.bririzo.ecloundmome_te.view.ui.section.SectionTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SectionActiveTest extends SectionTestCase {

    /** A teaching activity of 王芳 (with 赵敏) that 张伟 reviews, in the given state. */
    private void seedActive(String id, int state, String more) {
        // more is spliced in just before the closing brace, so it must start with a comma. A key
        // it repeats, such as useCar, then appears twice in the JSON.
        seed("sectionActives", "{'id':'" + id + "','userId':'1001','userName':'王芳','time':1727000000000,'currentState':" + state + ","
                + "'photos':[],'startTime':1728972000000,'endTime':1728979200000,'theme':'作文教学研讨','address':'会议室A',"
                + "'teacherList':[{'id':'1001','name':'王芳'},{'id':'1004','name':'赵敏'}],'useCar':-1,'useClassRoom':-1,"
                + "'auditPersonId':'1003','auditPersonName':'张伟','busNumList':[],'roomNameList':[]" + more + "}");
    }

    @Test
    public void createsActivityAndSeesItListed() throws Exception {
        SectionActiveActivity list = enter(HEAD_TEACHER, ACTIVE, SectionActiveActivity.class);
        list.add(null);
        AddSectionActiveActivity form = next(list, AddSectionActiveActivity.class);
        form.mTheme.set("古诗词教学研讨");
        form.mAddress.set("区教研中心");
        form.selectStartTime(null);
        pickTime(2024, 10, 15, 14, 0);
        form.selectEndTime(null);
        pickTime(2024, 10, 15, 16, 30);
        // Spinner position 1 is stored as useCar 0, while the untouched classroom spinner keeps
        // -1.
        form.mBinding.typeSpinnerUseCar.setSelection(1);
        form.addTeacher(null);
        pickTeachers(form, asList(group("g1", "语文组", contact("1001", "王芳"), contact("1004", "赵敏"))));
        form.selectReceiver(null);
        pickContact(form, contact("1003", "张伟"));
        form.submit(null);

        assertEquals("提交成功", toast());
        back(list, form);
        // A row's text joins theme, state label and owner name with '|'.
        waitFor(() -> rows(list, "待审批").toString().contains("古诗词教学研讨|未审批|王芳|"));
        JsonObject a = last("sectionActives");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals(f.parse("2024-10-15 14:00").getTime(), a.get("startTime").getAsLong());
        assertEquals(f.parse("2024-10-15 16:30").getTime(), a.get("endTime").getAsLong());
        assertEquals(0, a.get("useCar").getAsInt());
        assertEquals(-1, a.get("useClassRoom").getAsInt());
        assertEquals(2, a.getAsJsonArray("teacherList").size());
    }

    @Test
    public void reviewerApprovesAndTheListShowsTheNewState() {
        // Seeded with useCar 0, so approval has a car request to fill.
        seedActive("a1", 0, ",'useCar':0");
        SectionActiveActivity list = enter(REVIEWER, ACTIVE, SectionActiveActivity.class);
        tapRow(list, "待审批", "作文教学研讨|未审批|");
        AuditSectionActiveActivity audit = next(list, AuditSectionActiveActivity.class);
        // a read-only grid: the teachers without any delete control
        waitFor(() -> texts(audit.mBinding.getRoot()).contains("赵敏|"));
        assertTrue(texts(audit.mBinding.getRoot()), texts(audit.mBinding.getRoot()).contains("王芳|赵敏|"));
        audit.mRemark.set("同意，注意安全");
        button(audit.mBinding.getRoot(), "同意").performClick();

        assertEquals("审核成功", toast());
        back(list, audit);
        // After approval the row moves to the report-pending label.
        waitFor(() -> rows(list, "待审批").toString().contains("作文教学研讨|提交报告|"));
        JsonObject a = row("sectionActives", "a1");
        assertEquals("同意，注意安全", a.get("auditOpinion").getAsString());
        // Approving a record with useCar 0 fills busNumList with one entry.
        assertEquals("[\"粤A12345\"]", a.get("busNumList").toString());
    }

    @Test
    public void ownerGoesOnWithoutTheRefusedCar() {
        SectionActiveActivity list = enter(HEAD_TEACHER, ACTIVE, SectionActiveActivity.class);
        // Uses the preloaded record sa1, whose row carries the no-car label rather than a seeded
        // one.
        tapRow(list, "待审批", "高一语文集体备课|无车辆安排|");
        SectionActiveDetailActivity detail = next(list, SectionActiveDetailActivity.class);
        // Opening this detail shows an alert at once; its positive button continues without the
        // car.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("教研活动已继续", toast());
        detail.finish();
        back(list, detail);
        waitFor(() -> rows(list, "待审批").toString().contains("高一语文集体备课|提交报告|"));
        JsonObject a = row("sectionActives", "sa1");
        // Continuing moves the record to state 2 and leaves useCar at -1.
        assertEquals(2, a.get("currentState").getAsInt());
        assertEquals(-1, a.get("useCar").getAsInt());
    }

    @Test
    public void ownerStopsAfterTheRefusal() {
        SectionActiveActivity list = enter(HEAD_TEACHER, ACTIVE, SectionActiveActivity.class);
        tapRow(list, "待审批", "高一语文集体备课");
        SectionActiveDetailActivity detail = next(list, SectionActiveDetailActivity.class);
        // The negative button ends the activity instead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertEquals("该教研活动已结束", toast());
        detail.audit(null);
        // Once the activity has ended, audit starts no further screen.
        assertTrue(shadowOf(detail).getNextStartedActivity() == null);
        detail.finish();
        back(list, detail);
        waitFor(() -> rows(list, "已完成").toString().contains("高一语文集体备课|未通过|"));
        // An ended activity is stored in state 5 and listed under the finished tab.
        assertEquals(5, row("sectionActives", "sa1").get("currentState").getAsInt());
    }

    @Test
    public void ownerSubmitsReportWithPhoto() throws Exception {
        seedActive("a2", 2, "");
        SectionActiveActivity list = enter(HEAD_TEACHER, ACTIVE, SectionActiveActivity.class);
        tapRow(list, "待审批", "作文教学研讨|提交报告|");
        SectionActiveDetailActivity detail = next(list, SectionActiveDetailActivity.class);
        detail.audit(null);
        SubmitSectionActiveReportActivity report = next(detail, SubmitSectionActiveReportActivity.class);
        // right() is the report's submit; without a summary it only toasts.
        report.right(null);
        assertEquals("请填写活动概要", toast());
        report.mContent.set("研讨了三种作文教学模式");
        // One picked photo ends up as the single entry of the stored photos array.
        pickPhoto(report);
        report.right(null);

        assertEquals("提交报告成功", toast());
        // A successful report closes its own screen.
        assertTrue(report.isFinishing());
        back(list, detail);
        waitFor(() -> rows(list, "待审批").toString().contains("作文教学研讨|未打分|"));
        JsonObject a = row("sectionActives", "a2");
        assertEquals("研讨了三种作文教学模式", a.get("activitySummary").getAsString());
        assertEquals(1, a.getAsJsonArray("photos").size());
    }

    @Test
    public void refusedReportUploadClosesItsProgressDialog() throws Exception {
        seedActive("a2", 2, "");
        SectionActiveActivity list = enter(HEAD_TEACHER, ACTIVE, SectionActiveActivity.class);
        tapRow(list, "待审批", "作文教学研讨");
        SectionActiveDetailActivity detail = next(list, SectionActiveDetailActivity.class);
        detail.audit(null);
        SubmitSectionActiveReportActivity report = next(detail, SubmitSectionActiveReportActivity.class);
        // Moves the stored record to state 3 between opening and submitting the report, so the
        // server refuses it. The progress dialog must still close and the screen stay open.
        server.store().find("sectionActives", "id", "a2").addProperty("currentState", 3);
        report.mContent.set("总结");
        pickPhoto(report);
        report.right(null);

        assertEquals("获取数据失败", toast());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        assertFalse(report.isFinishing());
    }

    @Test
    public void reviewerScoresEveryTeacherAndSeesTheDetails() {
        seedActive("a3", 3, ",'activitySummary':'研讨了三种作文教学模式'");
        SectionActiveActivity list = enter(REVIEWER, ACTIVE, SectionActiveActivity.class);
        // A record in state 3 lists with the unscored label, and its comment screen shows the
        // activity summary.
        tapRow(list, "待审批", "作文教学研讨|未打分|");
        CommentSectionActiveActivity comment = next(list, CommentSectionActiveActivity.class);
        assertTrue(texts(comment.mBinding.getRoot()).contains("研讨了三种作文教学模式"));
        comment.comment(null);
        CommentSectionActiveScoreActivity score = next(comment, CommentSectionActiveScoreActivity.class);
        ListView teachers = score.mBinding.expandListView;
        waitFor(() -> texts(teachers).contains("材料完整"));
        tick(teachers, "王芳", "材料完整");
        score.submit(null);
        // Scoring only one of the two teachers is rejected.
        assertEquals("还有教师未打结果，请打完后在提交", toast());
        tick(teachers, "赵敏", "按时参加");
        score.mRemark.set("准备充分");
        score.submit(null);

        assertEquals("教研活动评价打分成功", toast());
        // Two back steps, since the score screen was opened from the comment screen.
        back(comment, score);
        back(list, comment);
        tapRow(list, "已完成", "作文教学研讨|已完成|");
        SectionActiveDetailActivity detail = next(list, SectionActiveDetailActivity.class);
        waitFor(() -> texts(detail.mBinding.expandListView).contains("按时参加"));
        // The detail shows the ticked items per teacher with their scores, and the remark under
        // its label.
        assertEquals("王芳|材料完整 10|赵敏|按时参加 5|", texts(detail.mBinding.expandListView));
        assertTrue(texts(detail.mBinding.getRoot()).contains("活动评语|准备充分|"));
        // Scoring moves the record to state 4.
        assertEquals(4, row("sectionActives", "a3").get("currentState").getAsInt());
    }

    @Test
    public void addFormAsksForThemeAddressReviewerAndAValidTime() {
        AddSectionActiveActivity form = open(AddSectionActiveActivity.class, new Intent());
        form.submit(null);
        assertEquals("请填写教研主题", toast());
        form.mTheme.set("研讨");
        form.submit(null);
        assertEquals("请填写教研地点", toast());
        form.mAddress.set("会议室A");
        form.submit(null);
        assertEquals("请选择审核人", toast());
        form.mBinding.setReceiver(contact("1003", "张伟"));
        form.submit(null);
        assertEquals("请选择活动时间", toast());
        form.selectStartTime(null);
        // With only the start time set, the time check still fails.
        pickTime(2024, 10, 15, 16, 0);
        form.submit(null);
        assertEquals("请选择活动时间", toast());
        form.selectEndTime(null);
        // An end before the start is rejected with its own message.
        pickTime(2024, 10, 15, 14, 0);
        form.submit(null);
        assertEquals("结束时间早于开始时间", toast());
        // None of the rejected submits reached the activity service.
        assertTrue(server.store().calls("TeachingActiveCheckService").isEmpty());
    }
}
