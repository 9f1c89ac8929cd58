/*
 * Covers the preparation check flow. A head teacher creates a check with subject, time, teachers
 * and a remark; a reviewer ticks items per teacher and reopens the completed check read-only; the
 * list survives activity recreation; the result screen blocks submit until every teacher has an
 * item; and the add form rejects missing fields in order. Tests act through activity handlers and
 * SectionTestCase pickers, then assert on toasts, list tab rows and the stored JSON, with
 * teacherIds sorting ids so order does not matter.
 */
package com.bririzo.ecloundmome_te.view.ui.section.preparation;

import android.content.Intent;
import android.widget.ListView;

import com.bririzo.ecloundmome_te.model.section.PreparationCheck;
import com.bririzo.ecloundmome_te.model.subject.Subject;
import com.bririzo.ecloundmome_te.view.ui.section.SectionTestCase;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.TreeSet;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PreparationCheckTest extends SectionTestCase {

    /**
     * Open check in state 0 with two teachers and no scores. It is used both as a seeded store row
     * and, parsed by Gson, as the data extra of the result screen.
     */
    static final String OPEN = "{'id':'p1','userId':'1003','userName':'张伟','time':1726120800000,'currentState':0,'courseName':'语文',"
            + "'teacherList':[{'id':'1001','name':'王芳'},{'id':'1004','name':'赵敏'}]}";

    @Test
    public void addsCheckAndSeesItListed() throws Exception {
        PreparationCheckActivity list = enter(HEAD_TEACHER, PREPARATION, PreparationCheckActivity.class);
        list.add(null);
        AddPreparationCheckActivity form = next(list, AddPreparationCheckActivity.class);
        form.selectSubject(null);
        pickSubject(form, "语文");
        waitFor(() -> texts(form.mBinding.getRoot()).contains("语文"));
        form.selectTime(null);
        pickTime(2024, 9, 12, 14, 0);
        form.addTeacher(null);
        // Picks a group of two teachers plus two single contacts, one of them already in the
        // group; the stored list then holds three distinct ids, so the duplicate collapses.
        pickTeachers(form, asList(group("g1", "语文组", contact("1001", "王芳"), contact("1004", "赵敏"))), contact("1004", "赵敏"), contact("1002", "李强"));
        form.mRemark.set("第三周");
        form.submit(null);

        assertEquals("新增备课检查成功", toast());
        back(list, form);
        waitFor(() -> rows(list, "未评价").toString().contains("语文备课检查"));
        JsonObject p = last("preparationChecks");
        assertEquals("[1001, 1002, 1004]", teacherIds(p));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-09-12 14:00").getTime(), p.get("time").getAsLong());
        // The remark is stored under _remarks.
        assertEquals("第三周", p.get("_remarks").getAsString());
    }

    @Test
    public void scoresEveryTeacherAndSeesTheResult() {
        seed("preparationChecks", OPEN);
        PreparationCheckActivity list = enter(REVIEWER, PREPARATION, PreparationCheckActivity.class);
        tapRow(list, "未评价", "语文备课检查");
        PreparationCheckResultActivity result = next(list, PreparationCheckResultActivity.class);
        ListView teachers = result.mBinding.expandListView;
        waitFor(() -> texts(teachers).contains("有课后反思"));
        tick(teachers, "王芳", "教案完整");
        tick(teachers, "王芳", "重难点突出");
        tick(teachers, "赵敏", "有课后反思");
        // After two ticks the first teacher's group header shows the count, with four spaces
        // before it.
        assertTrue(texts(teachers).contains("王芳    已选中：2个"));
        result.mRemark.set("整体良好");
        result.submit(null);

        assertEquals("提交备课检查结果成功", toast());
        back(list, result);
        tapRow(list, "已完成", "语文备课检查");
        PreparationCheckResultActivity done = next(list, PreparationCheckResultActivity.class);
        waitFor(() -> texts(done.mBinding.expandListView).contains("有课后反思"));
        // The completed check lists only ticked items with their scores, grouped under each
        // teacher.
        assertEquals("王芳|教案完整 10|重难点突出 10|赵敏|有课后反思 5|", texts(done.mBinding.expandListView));
        assertEquals("整体良好", done.mBinding.editText.getText().toString());
        assertFalse(done.mBinding.editText.isEnabled());
        // Scores are keyed by teacher id, each key holding an array of the picked items.
        JsonObject scores = row("preparationChecks", "p1").getAsJsonObject("scores");
        assertEquals(2, scores.getAsJsonArray("1001").size());
        assertEquals("pb3", scores.getAsJsonArray("1004").get(0).getAsJsonObject().get("id").getAsString());
    }

    /** Turning the device rebuilds the screen; the tabs it brings back get the list. */
    @Test
    public void listComesBackWhenTheScreenIsRebuilt() {
        seed("preparationChecks", OPEN);
        login(REVIEWER);
        // Built with Robolectric directly rather than through enter, so recreate is available;
        // setup runs the activity up to resumed.
        ActivityController<PreparationCheckActivity> screen = Robolectric.buildActivity(PreparationCheckActivity.class, new Intent()).setup();
        waitFor(() -> rows(screen.get(), "未评价").toString().contains("语文备课检查"));
        // Destroys and rebuilds the activity; the second wait proves the rebuilt tabs load the
        // list again.
        screen.recreate();
        waitFor(() -> rows(screen.get(), "未评价").toString().contains("语文备课检查"));
    }

    @Test
    public void refusesToSubmitUntilEveryTeacherHasAnItem() {
        login(REVIEWER);
        // Opens the result screen with the check passed as the data extra, bypassing the list.
        PreparationCheckResultActivity result = open(PreparationCheckResultActivity.class, new Intent()
                .putExtra("data", new Gson().fromJson(OPEN, PreparationCheck.class)));
        ListView teachers = result.mBinding.expandListView;
        waitFor(() -> texts(teachers).contains("有课后反思"));
        result.submit(null);
        assertEquals("还有教师未打结果，请打完后在提交", toast());
        tick(teachers, "王芳", "教案完整");
        tick(teachers, "赵敏", "教案完整");
        // A second tap on the same item unticks it, so this teacher has no items again and its
        // header shows no count.
        tick(teachers, "赵敏", "教案完整");
        assertFalse(texts(teachers).contains("赵敏    已选中"));
        result.submit(null);
        assertEquals("还有教师未打结果，请打完后在提交", toast());
        // Neither rejected submit reached the score service.
        assertTrue(server.store().calls("PrepareCheckScoreService").isEmpty());
    }

    @Test
    public void addFormAsksForSubjectTimeAndTeachers() {
        AddPreparationCheckActivity form = open(AddPreparationCheckActivity.class, new Intent());
        form.submit(null);
        assertEquals("请选择需要检查的科目", toast());
        // Setting the subject on the binding skips the subject picker.
        form.mBinding.setSubject(new Gson().fromJson("{'id':'k1','name':'语文'}", Subject.class));
        form.submit(null);
        assertEquals("请选择检查时间", toast());
        form.selectTime(null);
        pickTime(2024, 9, 12, 14, 0);
        form.submit(null);
        assertEquals("请选择需要检查的教师", toast());
        // a group without teachers is no teacher either
        form.addTeacher(null);
        // A group with no members adds nobody, so the teacher check still fails.
        pickTeachers(form, asList(group("g9", "空组")));
        form.submit(null);
        assertEquals("请选择需要检查的教师", toast());
        assertTrue(server.store().calls("PrepareCheckReceiveService").isEmpty());
    }

    /**
     * The TreeSet sorts and removes duplicate ids, and its toString gives the form "[1001, 1002,
     * 1004]" with comma-space separators.
     */
    static String teacherIds(JsonObject check) {
        TreeSet<String> ids = new TreeSet<>();
        for (JsonElement e : check.getAsJsonArray("teacherList")) ids.add(e.getAsJsonObject().get("id").getAsString());
        return ids.toString();
    }
}
