/*
 * Drives the lecture screens end to end through the SectionTestCase helpers. A head teacher files
 * an application on the add form, a reviewer scores one from the unscored tab, the judge screen's
 * checks and read-only view are tried, and the add form's field-by-field checks are walked in
 * turn. Each test calls the activities' handlers directly, then compares the toast, the list tab
 * rows and the JSON record the test server stores. The two private helpers tick list rows by label
 * and flatten a lecture's scores to an id list.
 */
package com.bririzo.ecloundmome_te.view.ui.section.lecture;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.inspection.Room;
import com.bririzo.ecloundmome_te.view.ui.section.SectionTestCase;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LectureTest extends SectionTestCase {

    /**
     * Lecture in state 0 with an empty scores array, so it lists under the unscored tab. The third
     * test derives a second record from it by string replacement, which depends on each replaced
     * fragment appearing exactly once.
     */
    private static final String UNSCORED = "{'id':'l1','userId':'1001','userName':'王芳','time':1725931800000,'currentState':0,"
            + "'roomName':'多媒体教室101','lectureTeacherName':'李强','auditPersonId':'1003','auditPersonName':'张伟','scores':[]}";

    @Test
    public void appliesForLectureAndSeesItListed() throws Exception {
        LectureActivity list = enter(HEAD_TEACHER, LECTURE, LectureActivity.class);
        list.add(null);
        AddLectureActivity form = next(list, AddLectureActivity.class);
        // Handlers are called with a null view, so they must not dereference their argument.
        form.selectTime(null);
        pickTime(2024, 9, 10, 9, 30);
        form.selectAddress(null);
        // The room picker must be started with type 1; its result is then delivered directly with
        // RESULT_OK and a Room built from JSON, so no picker screen runs.
        Intent rooms = waitForStart(form);
        assertEquals(1, rooms.getIntExtra("type", 0));
        Room room = new Gson().fromJson("{'id':'r1','name':'多媒体教室101'}", Room.class);
        shadowOf(form).receiveResult(rooms, Activity.RESULT_OK, new Intent().putExtra("room", room));
        form.selectTeacher(null);
        pickContact(form, contact("1002", "李强"));
        form.selectReceiver(null);
        pickContact(form, contact("1003", "张伟"));
        form.submit(null);

        assertEquals("提交成功", toast());
        // Returns to the list so it can reload before its unscored tab is polled.
        back(list, form);
        waitFor(() -> rows(list, "未评价").toString().contains("我的听课申请"));
        JsonObject l = last("lectures");
        // The stored time is the picked minute as epoch milliseconds in the default zone, the same
        // value SimpleDateFormat parses from the same pattern.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-09-10 09:30").getTime(), l.get("time").getAsLong());
        assertEquals("多媒体教室101", l.get("roomName").getAsString());
        assertEquals("李强", l.get("lectureTeacherName").getAsString());
        // The receiver picked second becomes the audit person.
        assertEquals("1003", l.get("auditPersonId").getAsString());
    }

    @Test
    public void reviewerScoresLectureAndItMovesToScored() {
        seed("lectures", UNSCORED);
        LectureActivity list = enter(REVIEWER, LECTURE, LectureActivity.class);
        tapRow(list, "未评价", "王芳的听课申请");
        JudgeLectureActivity judge = next(list, JudgeLectureActivity.class);
        // check() only reaches laid-out rows, so it waits for all three score items first.
        waitFor(() -> judge.mBinding.listView.getChildCount() == 3);
        check(judge.mBinding.listView, "教学目标明确");
        check(judge.mBinding.listView, "板书规范");
        judge.mRemark.set("重点突出");
        judge.submit(null);

        assertEquals("打分成功", toast());
        back(list, judge);
        waitFor(() -> rows(list, "已评价").toString().contains("王芳的听课申请"));
        assertFalse(rows(list, "未评价").toString().contains("王芳"));
        JsonObject l = row("lectures", "l1");
        // Ticking the first and third of the three items stores ids lb1 and lb3 in that order.
        assertEquals("[\"lb1\",\"lb3\"]", ids(l));
        assertEquals("重点突出", l.get("comment").getAsString());
    }

    @Test
    public void judgeScreenAsksForItemsAndShowsScoredLectureReadOnly() {
        seed("lectures", UNSCORED);
        // Second record l2 with an earlier time, a comment and one saved score, which puts it
        // under the scored tab.
        seed("lectures", UNSCORED.replace("'l1'", "'l2'").replace("1725931800000", "1725000000000")
                .replace("'scores':[]", "'comment':'很好','scores':[{'id':'lb2','type':'课堂效果','name':'课堂气氛活跃','score':'10'}]"));
        LectureActivity list = enter(REVIEWER, LECTURE, LectureActivity.class);
        tapRow(list, "未评价", "王芳的听课申请");
        JudgeLectureActivity open = next(list, JudgeLectureActivity.class);
        // Submitting before the items load and again after they load but with nothing ticked both
        // give the same toast.
        open.submit(null);
        assertEquals("请选择得分项", toast());
        waitFor(() -> open.mBinding.listView.getChildCount() == 3);
        open.submit(null);
        assertEquals("请选择得分项", toast());
        open.finish();
        back(list, open);

        // Counts item-catalogue fetches before opening the scored lecture; the last assertion
        // shows that its saved scores are displayed without a new fetch.
        int fetched = server.store().calls("GetBonusItemsService").size();
        tapRow(list, "已评价", "王芳的听课申请");
        JudgeLectureActivity scored = next(list, JudgeLectureActivity.class);
        waitFor(() -> scored.mBinding.listViewResult.getChildCount() == 1);
        // The saved item appears as a checked but disabled checkbox whose text joins name and
        // score.
        View item = scored.mBinding.listViewResult.getChildAt(0).findViewById(R.id.checkbox);
        assertEquals("课堂气氛活跃 10|", texts(item));
        assertTrue(((CheckBox) item).isChecked());
        assertFalse(item.isEnabled());
        assertTrue(texts(scored.mBinding.getRoot()).contains("很好"));
        assertEquals(fetched, server.store().calls("GetBonusItemsService").size());
    }

    @Test
    public void addFormAsksForEachFieldInTurn() {
        AddLectureActivity form = open(AddLectureActivity.class, new Intent());
        form.submit(null);
        assertEquals("请选择听课时间！", toast());
        form.selectTime(null);
        pickTime(2024, 9, 10, 9, 30);
        form.submit(null);
        assertEquals("请选择听课地点！", toast());
        // Setting binding fields directly skips the pickers; a Room holding only an id passes the
        // address check.
        form.mBinding.setAddress(new Gson().fromJson("{'id':'r1'}", Room.class));
        form.submit(null);
        assertEquals("请选择上课教师", toast());
        form.mBinding.setTeacher(contact("1002", "李强"));
        form.submit(null);
        assertEquals("请选择打分人", toast());
        // None of the rejected submits reached the application service.
        assertTrue(server.store().calls("LectureApplicationCheckService").isEmpty());
    }

    /**
     * Clicks the checkbox of every laid-out row whose text starts with name; a name that prefixes
     * another label ticks both rows.
     */
    private static void check(ListView list, String name) {
        for (View row : laidOutRows(list)) {
            if (texts(row).startsWith(name)) row.findViewById(R.id.checkbox).performClick();
        }
    }

    /**
     * Builds for example ["lb1","lb3"]. A comma is added only once the builder holds more than the
     * opening bracket, so the first id gets none; an empty scores array gives [].
     */
    private static String ids(JsonObject lecture) {
        StringBuilder b = new StringBuilder("[");
        for (JsonElement e : lecture.getAsJsonArray("scores")) {
            b.append(b.length() > 1 ? "," : "").append('"').append(e.getAsJsonObject().get("id").getAsString()).append('"');
        }
        return b.append(']').toString();
    }
}
