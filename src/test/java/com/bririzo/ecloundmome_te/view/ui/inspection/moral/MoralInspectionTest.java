/*
 * Exercises the moral inspection form in its student, moral-office, teacher and class variants,
 * each opened from an inspection hub tile, plus the path from a student's moral record to the
 * detail screen. Each inspection test ticks behaviours with check, picks a person or class in the
 * picker the form starts, sends, and reads the last row the stub server stored for that variant.
 * The assertions compare the behaviour, person or class ids and the photo count in that row. check
 * waits for the behaviour list to load, so it only works on a form that has already started.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.inspection.Moral;
import com.bririzo.ecloundmome_te.model.inspection.MoralBehavior;
import com.bririzo.ecloundmome_te.model.inspection.StudentMoral;
import com.bririzo.ecloundmome_te.stub.Store;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.InspectionActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.InspectionTestCase;
import com.bririzo.ecloundmome_te.view.ui.student.studentDetail.StudentMoralRecyclerAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoralInspectionTest extends InspectionTestCase {

    /** Student tile: a student from the local list, a behaviour and a photo go to MoralEducationCheckService. */
    @Test
    public void studentInspectionWithPhoto() throws Exception {
        MoralInspectionActivity form = start(MoralInspectionActivity.class, tap(hub(HEAD_TEACHER), "学生巡检"));
        // The tile's title is shown on the form it opens.
        assertNotNull(find(form.getWindow().getDecorView(), "学生巡检"));
        check(form, "上课迟到");
        form.searchStudent(null);
        pick(form, waitForStart(form), SearchStudentListActivity.class, "陈晨");
        String photo = addPhoto(form);

        // viewing the photo leaves the grid's add tile in place
        GridView grid = form.mBinding.gridView;
        // One added photo plus the add tile gives two grid entries.
        assertEquals(2, grid.getAdapter().getCount());
        // Item 0 is the photo. Tapping it starts a viewer whose "urls" extra holds only that
        // photo's path.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(Collections.singletonList(photo), waitForStart(form).getSerializableExtra("urls"));
        // The count is checked again, so opening the viewer must not drop the add tile from the
        // grid.
        assertEquals(2, grid.getAdapter().getCount());

        form.send(null);
        assertEquals("提交成功", waitForToast());
        assertTrue(form.isFinishing());
        JsonObject row = last("studentMorals");
        // The student tile stores _type "1"; the moral-office tile writes to the same
        // studentMorals table with "2".
        assertEquals("1", Store.s(row, "_type"));
        assertEquals("b1", Store.s(row.getAsJsonArray("behavior").get(0).getAsJsonObject(), "behaviorId"));
        assertEquals("2023010101", Store.s(row.getAsJsonArray("studentList").get(0).getAsJsonObject(), "enrollmentNum"));
        assertEquals(1, row.getAsJsonArray("photos").size());
    }

    /** Moral-office tile: a student and a behaviour are required before the record (type "2") is sent. */
    @Test
    public void moralOfficeInspectionNeedsStudentAndBehaviour() {
        MoralInspectionActivity form = start(MoralInspectionActivity.class, tap(hub(MORAL_OFFICE), "德育巡检"));
        // The form waits for the behaviour list first, so the refused send below fails on the
        // missing student and not on an empty list.
        waitFor(() -> form.mBinding.listView.getExpandableListAdapter().getGroupCount() > 0);
        form.send(null);
        // The student is checked before any behaviour, so with neither chosen only the student
        // message appears.
        assertEquals("请填写要评价的学生", toast());
        form.searchStudent(null);
        pick(form, waitForStart(form), SearchStudentListActivity.class, "黄磊");
        form.send(null);
        assertEquals("请至少选择一个违规项目", toast());
        // Neither refused send reached the student moral service.
        assertEquals(0, server.store().calls("MoralEducationCheckService").size());

        check(form, "乱扔垃圾");
        form.send(null);
        assertEquals("提交成功", toast());
        JsonObject row = last("studentMorals");
        assertEquals("2", Store.s(row, "_type"));
        assertEquals("2023010201", Store.s(row.getAsJsonArray("studentList").get(0).getAsJsonObject(), "enrollmentNum"));
    }

    /** Teacher tile: a teacher from the contact picker; with a photo it still goes to TeacherMoralCheckService. */
    @Test
    public void teacherInspectionWithPhoto() throws Exception {
        MoralInspectionActivity form = start(MoralInspectionActivity.class, tap(hub(HEAD_TEACHER), "教师巡检"));
        check(form, "优质公开课");
        form.searchStudent(null);
        // The same searchStudent handler opens the contacts ListActivity on the teacher tile
        // instead of the student search.
        pick(form, waitForStart(form), ListActivity.class, "张伟");
        addPhoto(form);
        form.send(null);
        assertEquals("提交成功", waitForToast());
        JsonObject row = last("teacherMorals");
        assertEquals("1003", Store.s(row.getAsJsonArray("teacherList").get(0).getAsJsonObject(), "teacherId"));
        assertEquals("tb2", Store.s(row.getAsJsonArray("behavior").get(0).getAsJsonObject(), "behaviorId"));
        assertEquals(1, row.getAsJsonArray("photos").size());
        // The teacher record goes to its own table, and nothing is sent to the student service
        // even with a photo attached.
        assertEquals(0, server.store().calls("MoralEducationCheckService").size());
    }

    /** Class inspection from the hub's 班级巡检: a class from the class picker goes to ClassMoralCheckService. */
    @Test
    public void classInspection() {
        InspectionActivity hub = hub(MORAL_OFFICE);
        find(hub.getWindow().getDecorView(), "班级巡检").performClick();
        Intent open = waitForStart(hub);
        // The hub passes the inspection_class string resource id as the int "type" extra. The form
        // is then started with that exact intent.
        assertEquals(R.string.inspection_class, open.getIntExtra("type", 0));
        MoralInspectionActivity form = start(MoralInspectionActivity.class, open);
        check(form, "课间喧哗");
        form.searchStudent(null);
        ListClassActivity picker = pick(form, waitForStart(form), ListClassActivity.class, "高一(2)班");
        // The class picker is titled 班级查询.
        assertEquals("班级查询", ((TextView) picker.findViewById(R.id.name)).getText().toString());
        form.send(null);
        assertEquals("提交成功", waitForToast());
        JsonObject row = last("classMorals");
        assertEquals("c2", Store.s(row.getAsJsonArray("classList").get(0).getAsJsonObject(), "id"));
        assertEquals("cb2", Store.s(row.getAsJsonArray("behavior").get(0).getAsJsonObject(), "behaviorId"));
    }

    /** A student's moral record row opens MoralDetailActivity with the record, behaviours included. */
    @Test
    public void moralRecordOpensDetail() {
        login(HEAD_TEACHER);
        MoralDetailActivity host = start(MoralDetailActivity.class);
        // The first stored studentMorals row is turned back into a StudentMoral through Store.out
        // and Gson, so the adapter gets the model the app itself would parse.
        Moral moral = new Gson().fromJson(Store.out(server.store().rows("studentMorals").get(0)), StudentMoral.class);
        // The adapter is driven by hand: a holder is created on a RecyclerView that has a layout
        // manager, bound at position 0, and its item view is clicked.
        RecyclerView.Adapter adapter = new StudentMoralRecyclerAdapter(host, Collections.singletonList(moral));
        RecyclerView parent = new RecyclerView(host);
        parent.setLayoutManager(new LinearLayoutManager(host));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(MoralDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The intent is written to a Parcel and read back, so the "moral" extra is really
        // serialised. The behaviour list must survive that round trip.
        Parcel parcel = Parcel.obtain();
        detail.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        List<MoralBehavior> behaviours = ((Moral) delivered.getSerializableExtra("moral")).getMoralBehaviorList();
        assertEquals("拾金不昧", behaviours.get(0).getName());
        MoralDetailActivity screen = start(MoralDetailActivity.class, delivered);
        // The detail screen accepts the delivered record and stays open.
        assertFalse(screen.isFinishing());
        assertNotNull(find(screen.getWindow().getDecorView(), "德育详情"));
    }

    /** Ticks the behaviour with this name once the behaviour list has arrived. */
    private static void check(MoralInspectionActivity form, final String name) {
        // The adapter is captured once in a final local so the wait lambda can use it; it must
        // already be set when check runs.
        final ExpandableListAdapter a = form.mBinding.listView.getExpandableListAdapter();
        waitFor(() -> a.getGroupCount() > 0);
        // Every group and child is searched by behaviour name, and the checkbox in a freshly built
        // child view is clicked. A name found under several groups is ticked each time it occurs.
        for (int g = 0; g < a.getGroupCount(); g++)
            for (int c = 0; c < a.getChildrenCount(g); c++)
                if (name.equals(((MoralBehavior) a.getChild(g, c)).getName()))
                    a.getChildView(g, c, false, null, form.mBinding.listView).findViewById(R.id.checkbox).performClick();
        // This only proves that at least one box is ticked, not which one.
        assertFalse(((InspectionListAdapter) a).getChecks().isEmpty());
    }
}
