/*
 * Drives the student list from start to finish. The test logs in as MORAL_OFFICE, taps the third
 * home grid cell, waits for six students, and checks that the StudentListService request sent both
 * class ids joined by a comma. It then binds one row by hand and checks its texts, its call button
 * (sent through RequestPermissionActivity), its SMS button and a tap on the row itself. Last, a
 * phone search narrows the dropdown to one match, and picking it opens StudentDetailActivity and
 * fills mName.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentList;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.ui.RequestPermissionActivity;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.bririzo.ecloundmome_te.view.ui.student.studentDetail.StudentDetailActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ListStudentActivityTest extends AppTestCase {

    /** Home grid "我的班级" lists the students of all my classes; search, call, SMS, open detail. */
    @Test
    public void myClassListsSearchesCallsAndTexts() {
        HomeActivity home = start(HomeActivity.class, login(MORAL_OFFICE));
        GridView grid = (GridView) home.findViewById(R.id.grid_view);
        // Building the cell at adapter position 2 and clicking it needs no grid layout, and the
        // class-name assertion below checks that this position still leads to the student list.
        grid.getAdapter().getView(2, null, grid).performClick();
        Intent next = waitForStart(home);
        assertEquals(ListStudentActivity.class.getName(), next.getComponent().getClassName());
        final ListStudentActivity activity = start(ListStudentActivity.class, next);
        final RecyclerView list = activity.mBinding.recyclerView;
        // The students load asynchronously, so the test polls until the adapter holds all six
        // instead of reading the count at once.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        List<JsonObject> calls = server.store().calls("StudentListService");
        // Only the last recorded StudentListService call is read, so earlier calls do not matter;
        // "c1,c2" shows that the ids of all the teacher's classes go out in one request.
        assertEquals("c1,c2", calls.get(calls.size() - 1).getAsJsonObject("params").get("banjiid").getAsString());

        // Creating and binding a holder by hand lets row 1 be read without laying out or scrolling
        // the list.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 1);
        // Data binding applies updates later, so the pending bindings run here to fill the row's
        // TextViews before they are read.
        DataBindingUtil.getBinding(row.itemView).executePendingBindings();
        // texts walks the row depth-first, so the pipe-separated order follows the layout: name,
        // class, phone, then the two button labels.
        assertEquals("刘洋|高一(1)班|电话：13900000002|电话|短信|", texts(row.itemView));
        // The call button does not dial itself: it starts RequestPermissionActivity with the
        // permission name and the dial intent as a Parcelable extra.
        row.itemView.findViewById(R.id.call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(RequestPermissionActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(Manifest.permission.CALL_PHONE, call.getStringExtra("permission"));
        assertEquals("tel:13900000002", ((Intent) call.getParcelableExtra("intent")).getData().toString());
        row.itemView.findViewById(R.id.chat).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000002", sms.getData().toString());
        // A tap on the row body starts the detail screen with the Student as a Serializable
        // "student" extra.
        row.itemView.performClick();
        assertEquals("刘洋", ((Student) shadowOf(activity).getNextStartedActivity().getSerializableExtra("student")).getStudentName());

        // Search by phone, then pick the match from the dropdown.
        activity.mBinding.searchAuto.setText("0005");
        // The adapter is held before waiting because filtering finishes later and changes the
        // count of this same adapter.
        final ListAdapter found = activity.mBinding.searchAuto.getAdapter();
        waitFor(() -> found.getCount() == 1);
        // Calling the listener with null views at position 0 picks the only match without showing
        // the dropdown.
        activity.mBinding.searchAuto.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("周婷", ((Student) detail.getSerializableExtra("student")).getStudentName());
        // mName takes the chosen student's name, so the search field shows the selection.
        assertEquals("周婷", activity.mName.get());
    }

    /**
     * Flattens a view tree depth-first: a TextView (a Button too) adds its text plus "|", a
     * ViewGroup joins its children's results, and any other view adds nothing; two TextViews "a"
     * and "b" give "a|b|".
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder sb = new StringBuilder();
        // The instanceof test sits in the loop condition, so a plain View ends the loop at once
        // and yields "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
