/*
 * Robolectric tests of the bonus-item screens: a head teacher fills the add form and sees the item
 * pending, and a reviewer agrees with or rejects a seeded pending item. A further test runs the
 * add form's checks in their fixed order. Each flow enters through the section grid or opens a
 * screen directly, answers pickers through the base class, and checks both the toast and the row
 * the test server stored. The seeded item starts at state 0, and the tests read 1 from the store
 * after agreeing and 2 after disagreeing.
 */
package com.bririzo.ecloundmome_te.view.ui.section.bonusItems;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.section.BonusItemsBenchmark;
import com.bririzo.ecloundmome_te.view.ui.section.SectionTestCase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BonusItemsTest extends SectionTestCase {

    /**
     * Pending item at currentState 0 whose auditPersonId is 1003, written with single quotes for
     * seed; its scores object holds type bt3, whose name the result screen later shows.
     */
    private static final String PENDING = "{'id':'b1','userId':'1001','userName':'王芳','time':1726120800000,'currentState':0,"
            + "'name':'区级公开课','projectSummary':'高一语文公开课','photos':[],'teacherList':[{'id':'1001','name':'王芳'}],"
            + "'scores':{'id':'bt3','name':'市级公开课'},'auditPersonId':'1003','auditPersonName':'张伟'}";

    @Test
    public void addsBonusItemWithPhotoAndSeesItListed() throws Exception {
        BonusItemsActivity list = enter(HEAD_TEACHER, BONUS, BonusItemsActivity.class);
        list.add(null);
        AddBonusItemsActivity form = next(list, AddBonusItemsActivity.class);
        // The type popup is opened only after the form has loaded its type list.
        waitFor(() -> form.mList != null);
        form.selectSubject(null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView types = popup.findViewById(R.id.recycler_view);
        // The popup lists three types; ticking the one labelled 竞赛指导 is what the store later shows
        // as type bt2.
        waitFor(() -> types.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            if (texts(types.getChildAt(i)).contains("竞赛指导")) types.getChildAt(i).findViewById(R.id.checkbox).performClick();
        }
        button(popup, "确定").performClick();
        form.mName.set("市级数学竞赛指导");
        form.mRemark.set("指导学生获一等奖");
        form.addTeacher(null);
        // Two single contacts and no groups give a stored teacherList of two.
        pickTeachers(form, Collections.emptyList(), contact("1001", "王芳"), contact("1004", "赵敏"));
        form.selectReceiver(null);
        pickContact(form, contact("1003", "张伟"));
        pickPhoto(form);
        form.submit(null);

        assertEquals("提交加分项目成功", toast());
        back(list, form);
        // The new row appears on the 待审批 tab under a title built from the submitter's name.
        waitFor(() -> rows(list, "待审批").toString().contains("王芳的加分项目"));
        JsonObject b = last("bonusItems");
        assertEquals("bt2", b.getAsJsonObject("scores").get("id").getAsString());
        assertEquals("市级数学竞赛指导", b.get("name").getAsString());
        assertEquals(2, b.getAsJsonArray("teacherList").size());
        assertEquals(1, b.getAsJsonArray("photos").size());
        assertEquals("1003", b.get("auditPersonId").getAsString());
    }

    @Test
    public void reviewerAgreesAndItemIsDone() {
        seed("bonusItems", PENDING);
        BonusItemsActivity list = enter(REVIEWER, BONUS, BonusItemsActivity.class);
        tapRow(list, "待审批", "王芳的加分项目");
        BonusItemsResultActivity result = next(list, BonusItemsResultActivity.class);
        // The result screen shows the type name taken from scores, followed by its separator bar.
        assertTrue(texts(result.mBinding.getRoot()).contains("市级公开课|"));
        result.mRemark.set("同意加分");
        button(result.mBinding.getRoot(), "同意").performClick();

        assertEquals("打分成功", toast());
        back(list, result);
        waitFor(() -> rows(list, "已完成").toString().contains("王芳的加分项目"));
        JsonObject b = row("bonusItems", "b1");
        // Agreeing stores state 1 and keeps the remark as auditOpinion.
        assertEquals(1, b.get("currentState").getAsInt());
        assertEquals("同意加分", b.get("auditOpinion").getAsString());
    }

    @Test
    public void onlyTheReviewerOfAPendingItemMayAudit() {
        seed("bonusItems", PENDING);
        BonusItemsActivity list = enter(REVIEWER, BONUS, BonusItemsActivity.class);
        tapRow(list, "待审批", "王芳的加分项目");
        BonusItemsResultActivity pending = next(list, BonusItemsResultActivity.class);
        // The disagree button is visible while the item is pending.
        assertTrue(button(pending.mBinding.getRoot(), "不同意").isShown());
        pending.mRemark.set("材料不足");
        pending.noAgree(null);
        assertEquals("打分成功", toast());
        back(list, pending);

        // Reopened from 已完成, the item is read-only: the remark is shown but cannot be edited, and
        // the agree button is hidden.
        tapRow(list, "已完成", "王芳的加分项目");
        BonusItemsResultActivity done = next(list, BonusItemsResultActivity.class);
        assertTrue(texts(done.mBinding.getRoot()).contains("未通过|"));
        assertEquals("材料不足", done.mBinding.editText.getText().toString());
        assertTrue(done.mBinding.editText.isShown());
        assertFalse(done.mBinding.editText.isEnabled());
        assertFalse(button(done.mBinding.getRoot(), "同意").isShown());
        // Disagreeing stores state 2.
        assertEquals(2, row("bonusItems", "b1").get("currentState").getAsInt());
    }

    @Test
    public void addFormAsksForEachFieldInTurnAndSurvivesAFailedUpload() throws Exception {
        // The form is opened directly, so login has to run here instead of through enter.
        login(HEAD_TEACHER);
        AddBonusItemsActivity form = open(AddBonusItemsActivity.class, new Intent());
        // Messages in the order submit checks the fields; one more field is filled before each
        // submit, so at i = 0 nothing is set and at i = 4 only the reviewer is missing.
        String[] asks = {"请选择项目类型", "请填写项目名称", "请简要概述一下你的项目", "请选择参与的教师", "请选择项目审核人"};
        for (int i = 0; i < asks.length; i++) {
            if (i == 1) form.mBinding.setSubject(new Gson().fromJson("{'id':'bt1','name':'优秀论文'}", BonusItemsBenchmark.class));
            if (i == 2) form.mName.set("论文");
            if (i == 3) form.mRemark.set("省级刊物");
            if (i == 4) {
                form.addTeacher(null);
                pickTeachers(form, Collections.emptyList(), contact("1001", "王芳"));
            }
            form.submit(null);
            assertEquals(asks[i], toast());
        }
        form.selectReceiver(null);
        pickContact(form, contact("1003", "张伟"));
        // a group without teachers is no teacher either
        form.addTeacher(null);
        pickTeachers(form, Collections.singletonList(group("g9", "空组")));
        form.submit(null);
        assertEquals("请选择参与的教师", toast());
        form.addTeacher(null);
        pickTeachers(form, Collections.emptyList(), contact("1001", "王芳"));
        pickPhoto(form);
        // Stopping the server makes the upload fail; the toast is consumed whatever its text.
        server.stop();
        form.submit(null);
        toast();
        // After the failure the progress dialog is closed, the form stays open, and no audit
        // request reached the store.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
        assertTrue(server.store().calls("BonusProjectCheckService").isEmpty());
    }
}
