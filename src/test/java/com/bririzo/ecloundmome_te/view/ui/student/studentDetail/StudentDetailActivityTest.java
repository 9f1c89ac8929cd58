/*
 * Checks the student detail screens against AppTestCase's data. It covers the score tab's
 * per-subject summary and the moral tab's radar and records per level. It feeds hand-built results
 * through flush to test the rank-to-percent rule and the radar mapping, and checks the student
 * moral list, including reuse of a bound row. Wheel popups are driven by tap, and radar contents
 * are read from RadarView's private fields. texts flattens a view tree into pipe-joined TextView
 * texts, which most assertions compare against.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentDetail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.score.MoralScore;
import com.bririzo.ecloundmome_te.model.score.StudentScore;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.custom.RadarView;
import com.bririzo.ecloundmome_te.view.custom.wheelview.WheelView;
import com.bririzo.ecloundmome_te.view.ui.base.BaseTabFragment;
import com.bririzo.ecloundmome_te.view.ui.student.studentList.ListStudentActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudentDetailActivityTest extends AppTestCase {

    /** A student of my class → rank summary per subject, then the moral radar and records per level. */
    @Test
    public void studentDetailShowsScoresAndMoralPerLevel() {
        login(HEAD_TEACHER);
        final ListStudentActivity list = start(ListStudentActivity.class, new Intent());
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // Builds and binds the first row by hand because the RecyclerView is not laid out; its
        // click makes the list start the detail, whose intent is then reused.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        final StudentDetailActivity activity = start(StudentDetailActivity.class, shadowOf(list).getNextStartedActivity());

        // 陈晨's newest 语文 (the teacher's subject): 91, first of 3; class average 82.7, highest 91.
        waitFor(() -> text(activity, R.id.percent).length() > 0 && text(activity, R.id.subject).length() > 0);
        // Summary fields are subject, full mark, rank, score, percent beaten, class average and
        // highest, joined by '|'.
        assertEquals("语文|满分：100|第1名|91.0分|100%|82.7|91", summary(activity));
        // the subject list comes with its own request: tap until the wheel opens
        waitFor(() -> activity.findViewById(R.id.subject).performClick() && activity.mWheelView != null);
        tap(activity.mWheelView, 1);
        // Choosing the second wheel item switches the summary to that subject.
        assertEquals("数学|满分：100|第2名|84.0分|50%|82.7|99", summary(activity));

        activity.mBinding.tabLayout.getTabAt(1).select();
        waitFor(() -> radarValues(activity) != null);
        String[] levels = activity.getResources().getStringArray(R.array.moral_level);
        View type = activity.findViewById(R.id.type);
        // Pairs the first moral level's name with the second text of the type binding's root.
        assertEquals(levels[0] + "|总分：5", text(activity, R.id.type) + "|" + texts(DataBindingUtil.findBinding(type).getRoot()).split("\\|")[1]);
        assertRadar(activity, new String[]{"品德表现"}, 5);
        activity.selectMoralLevel(type);
        tap(activity.mWheelView, 2);
        assertEquals(levels[2], text(activity, R.id.type));
        // Choosing level 2 replaces the radar with that level's single type and score.
        assertRadar(activity, new String[]{"课堂纪律"}, -2);
        activity.selectMoralLevel(type); // a second level popup, then a subject tap: the level stays
        // Opens the subject wheel from the adapter's list at index 0.
        activity.showSubjectPopupWindow(activity.mAdapter.mList, 0);
        tap(activity.mWheelView, 0);
        assertEquals(levels[2], text(activity, R.id.type));
        ListView behaviours = (ListView) activity.findViewById(R.id.list_view);
        assertEquals(1, behaviours.getAdapter().getCount());
        behaviours.performItemClick(behaviours.getAdapter().getView(0, null, behaviours), 0, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The detail binding lives in a private field of the moral fragment at index 1.
        // executePendingBindings applies data binding's deferred updates before its text is read.
        ViewDataBinding dialog = ReflectionHelpers.getField(activity.mList.get(1), "mMoralDetailBinding");
        dialog.executePendingBindings();
        assertTrue(texts(dialog.getRoot()).contains("|班级|高一(1)班|分数|-2|行为|上课迟到|备注|无|老师|李强|"));
    }

    /** The percentage beaten follows the rank (first 100 %, last 0 %); the radar pairs each behaviour type with its score. */
    @Test
    public void rankPercentAndRadarFollowTheScores() {
        login(HEAD_TEACHER);
        Student student = new Student();
        student.setEnrollmentNum("2023010101");
        final StudentDetailActivity activity = start(StudentDetailActivity.class, new Intent().putExtra("student", student));
        waitFor(() -> text(activity, R.id.percent).length() > 0);
        BaseTabFragment scores = activity.mList.get(0);
        Gson gson = new Gson();
        // The pairs fit (total − rank) / (total − 1): rank 4 of 31 gives 27 / 30, that is 90%,
        // rank 1 gives 100% and the last rank gives 0%.
        String[][] cases = {{"1", "100%"}, {"4", "90%"}, {"31", "0%"}};
        for (String[] c : cases) {
            StudentScore score = gson.fromJson("{courseName:'语文',classRanking:" + c[0] + ",totalNum:31,subjectScore:60,mark:100}", StudentScore.class);
            // flush with code 1 and a list feeds the fragment a result directly, without a
            // request.
            scores.flush("StudentResultService", 1, Collections.singletonList(score));
            assertEquals(c[1], text(activity, R.id.percent));
        }
        // the only student of the class ranks first
        scores.flush("StudentResultService", 1, Collections.singletonList(gson.fromJson("{courseName:'语文',classRanking:1,totalNum:1,subjectScore:60,mark:100}", StudentScore.class)));
        // A total of 1 would zero that denominator, yet the expected value is 100%.
        assertEquals("100%", text(activity, R.id.percent));
        // A failing result (code -1) shows a fixed toast rather than the given message, and hides
        // layout_1.
        scores.flush("StudentResultService", -1, "获取数据失败");
        assertEquals("暂未获取到该生成绩", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_1).getVisibility());

        activity.mBinding.tabLayout.getTabAt(1).select();
        waitFor(() -> radarValues(activity) != null);
        // Gson keeps the typeMap keys in document order, and the radar is expected to list the
        // types in that order, including a zero score.
        MoralScore moral = gson.fromJson("{classMap:{typeMap:{'课堂纪律':-3,'品德表现':5,'环境卫生':0},behaviorList:[],total:'2'}}", MoralScore.class);
        activity.mList.get(1).flush("StudentMoralResultService", 1, moral);
        assertRadar(activity, new String[]{"课堂纪律", "品德表现", "环境卫生"}, -3, 5, 0);
        // With an empty behaviorList, the layout is expected to be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layout).getVisibility());
    }

    /** A student's moral records, newest first (the screen reads the "student" extra). */
    @Test
    public void studentMoralListsTheStudentsRecords() {
        login(HEAD_TEACHER);
        Student student = new Student();
        student.setEnrollmentNum("2023010101");
        final StudentMoralActivity activity = start(StudentMoralActivity.class, new Intent().putExtra("student", student));
        final RecyclerView list = activity.mBinding.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            DataBindingUtil.getBinding(row.itemView).executePendingBindings();
            // The first bound row holds the newest record.
            assertTrue(texts(row.itemView).contains(i == 0 ? "|行为|上课迟到|检查人|李强|" : "|行为|拾金不昧|检查人|王芳|"));
        }
        // Gives record 0 a photo, then binds one holder to record 0 and then record 1; the grid
        // must end empty or without an adapter, so the rebind drops the earlier photo.
        activity.mList.get(0).setPhotos(Collections.singletonList("a.jpg")); // a row reused for a record without photos
        MoralHolder row = (MoralHolder) list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        list.getAdapter().bindViewHolder(row, 1);
        assertTrue(row.mBinding.gridView.getAdapter() == null || row.mBinding.gridView.getAdapter().isEmpty());
    }

    /**
     * Arrays.toString makes the double comparison textual, for example [-3.0, 5.0, 0.0]; int
     * arguments widen to double in the varargs.
     */
    private static void assertRadar(StudentDetailActivity activity, String[] titles, double... values) {
        RadarView radar = (RadarView) activity.findViewById(R.id.polyView);
        assertEquals(Arrays.toString(titles), Arrays.toString((String[]) ReflectionHelpers.getField(radar, "mTitles")));
        assertEquals(Arrays.toString(values), Arrays.toString(radarValues(activity)));
    }

    private static double[] radarValues(StudentDetailActivity activity) {
        View radar = activity.findViewById(R.id.polyView);
        // Gives null while polyView is not yet in the hierarchy, which callers use as a waitFor
        // condition.
        return radar == null ? null : (double[]) ReflectionHelpers.getField(radar, "mValues");
    }

    /** Taps the given item of the popup wheel. */
    private static void tap(WheelView wheel, int item) {
        // Sets the current item, then sends a down and an up event with one timestamp at x 0 and
        // the wheel's vertical centre, forming a click.
        wheel.setCurrentItem(item);
        long now = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, y, 0));
    }

    /**
     * Appends six fields after the subject, each preceded by '|'.
     */
    private static String summary(StudentDetailActivity activity) {
        StringBuilder sb = new StringBuilder(text(activity, R.id.subject));
        for (int id : new int[]{R.id.fullMark, R.id.rank, R.id.score, R.id.percent, R.id.class_average, R.id.highest}) {
            sb.append('|').append(text(activity, id));
        }
        return sb.toString();
    }

    private static String text(StudentDetailActivity activity, int id) {
        // Throws a ClassCastException if the id does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree depth first. A TextView contributes its text plus '|', a ViewGroup its
     * children's texts in order, and any other view nothing; a row with name and score TextViews
     * gives "name|score|".
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
