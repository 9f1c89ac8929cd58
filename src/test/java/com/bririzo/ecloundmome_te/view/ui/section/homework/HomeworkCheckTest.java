/*
 * Robolectric tests of the homework-check screens: an office user adds a check with subject, time
 * and teachers, and scores every listed teacher against benchmarks. A further test walks through
 * the add form's checks in order. Pickers are answered through the base class, and results are
 * read back from the rows the test server stored under homeworkChecks.
 */
package com.bririzo.ecloundmome_te.view.ui.section.homework;

import android.content.Intent;
import android.widget.ListView;

import com.bririzo.ecloundmome_te.model.subject.Subject;
import com.bririzo.ecloundmome_te.view.ui.section.SectionTestCase;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeworkCheckTest extends SectionTestCase {

    @Test
    public void addsCheckAndSeesItListed() throws Exception {
        HomeworkCheckActivity list = enter(MORAL_OFFICE, HOMEWORK, HomeworkCheckActivity.class);
        list.add(null);
        AddHomeworkCheckActivity form = next(list, AddHomeworkCheckActivity.class);
        // The add screen shows its title text as soon as it opens.
        assertTrue(texts(form.mBinding.getRoot()).contains("添加作业检查"));
        form.selectSubject(null);
        // The subject comes from the real picker screen, while the time is set in a popup.
        pickSubject(form, "数学");
        form.selectTime(null);
        pickTime(2024, 10, 8, 16, 30);
        form.addTeacher(null);
        // One group of two members plus one single contact, three teachers in all.
        pickTeachers(form, asList(group("g2", "数学组", contact("1002", "李强"), contact("1003", "张伟"))), contact("1001", "王芳"));
        form.submit(null);

        assertEquals("新增作业检查成功", toast());
        back(list, form);
        waitFor(() -> rows(list, "未评价").toString().contains("数学作业检查"));
        JsonObject h = last("homeworkChecks");
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : h.getAsJsonArray("teacherList")) ids.append(e.getAsJsonObject().get("id").getAsString()).append(' ');
        // Group members are stored before single contacts, each in pick order.
        assertEquals("1002 1003 1001 ", ids.toString());
        // The stored time equals the picked wall-clock values parsed in the default time zone, so
        // picker month 10 maps back to month 10 here.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-10-08 16:30").getTime(), h.get("time").getAsLong());
    }

    @Test
    public void scoresEveryTeacherAndSeesTheResult() {
        seed("homeworkChecks", "{'id':'h1','userId':'1002','userName':'李强','time':1728376200000,'currentState':0,'courseName':'数学',"
                + "'teacherList':[{'id':'1002','name':'李强'},{'id':'1003','name':'张伟'}]}");
        HomeworkCheckActivity list = enter(MORAL_OFFICE, HOMEWORK, HomeworkCheckActivity.class);
        tapRow(list, "未评价", "数学作业检查");
        HomeworkCheckResultActivity result = next(list, HomeworkCheckResultActivity.class);
        ListView teachers = result.mBinding.expandListView;
        // Ticking waits until the benchmark rows of the teachers have loaded.
        waitFor(() -> texts(teachers).contains("有订正记录"));
        tick(teachers, "李强", "批改及时");
        result.submit(null);
        // Submit is refused while any teacher has no ticked benchmark.
        assertEquals("还有教师未打结果，请打完后在提交", toast());
        tick(teachers, "张伟", "批语规范");
        tick(teachers, "张伟", "有订正记录");
        result.mRemark.set("按时批改");
        result.submit(null);

        assertEquals("提交作业检查结果成功", toast());
        back(list, result);
        tapRow(list, "已完成", "数学作业检查");
        HomeworkCheckResultActivity done = next(list, HomeworkCheckResultActivity.class);
        waitFor(() -> texts(done.mBinding.expandListView).contains("有订正记录"));
        // The done view lists each teacher followed by that teacher's ticked benchmarks and their
        // points, all joined by bars.
        assertEquals("李强|批改及时 10|张伟|批语规范 5|有订正记录 5|", texts(done.mBinding.expandListView));
        assertEquals("按时批改", done.mBinding.editText.getText().toString());
        // Scores are stored per teacher id, so the second teacher holds two entries.
        assertEquals(2, row("homeworkChecks", "h1").getAsJsonObject("scores").getAsJsonArray("1003").size());
    }

    @Test
    public void addFormAsksForSubjectTimeAndTeachers() {
        // Opened directly with an empty intent and no login; each submit reports the first missing
        // field.
        AddHomeworkCheckActivity form = open(AddHomeworkCheckActivity.class, new Intent());
        form.submit(null);
        assertEquals("请选择需要检查的科目", toast());
        form.mBinding.setSubject(new Gson().fromJson("{'id':'k2','name':'数学'}", Subject.class));
        form.submit(null);
        assertEquals("请选择检查时间", toast());
        form.selectTime(null);
        pickTime(2024, 10, 8, 16, 30);
        form.submit(null);
        assertEquals("请选择需要检查的教师", toast());
        // a group without teachers is no teacher either
        form.addTeacher(null);
        pickTeachers(form, asList(group("g9", "空组")));
        form.submit(null);
        assertEquals("请选择需要检查的教师", toast());
        assertFalse(form.isFinishing());
        // Failed validation sends nothing to the server.
        assertTrue(server.store().calls("CorrectingCheckReceiveService").isEmpty());
    }
}
