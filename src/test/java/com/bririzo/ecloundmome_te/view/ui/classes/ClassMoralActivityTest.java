/*
 * Opens the class moral screen from home grid cell 3 as head teacher and checks the records in
 * each of its three tabs. rows() returns -1 while a tab has no RecyclerView yet, so the waits keep
 * polling. text() binds a fresh view holder for one row and flattens its TextViews into a single
 * "text|" string, which lets a test look for a labelled value such as "|分数|5|".
 */
package com.bririzo.ecloundmome_te.view.ui.classes;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ClassMoralActivityTest extends AppTestCase {

    /** Home grid "班级德育" → the student, class and my moral tabs list the records. */
    @Test
    public void classMoralTabsListTheRecords() {
        HomeActivity home = start(HomeActivity.class, login(HEAD_TEACHER));
        GridView grid = (GridView) home.findViewById(R.id.grid_view);
        grid.getAdapter().getView(3, null, grid).performClick();
        Intent next = waitForStart(home);
        assertEquals(ClassMoralActivity.class.getName(), next.getComponent().getClassName());
        final ClassMoralActivity activity = start(ClassMoralActivity.class, next);
        // The first two tabs load without being selected; the third is selected before its rows
        // are awaited.
        waitFor(() -> rows(activity, 0) == 2 && rows(activity, 1) == 1);
        assertTrue(text(activity, 0, 0).contains("上课迟到"));
        assertTrue(text(activity, 0, 1).contains("拾金不昧"));
        assertTrue(text(activity, 0, 1), text(activity, 0, 1).contains("|分数|5|"));
        assertTrue(text(activity, 1, 0).contains("高一(1)班"));
        activity.mBinding.tabLayout.getTabAt(2).select();
        waitFor(() -> rows(activity, 2) == 1);
        assertTrue(text(activity, 2, 0).contains("优质公开课"));
    }

    private static int rows(ClassMoralActivity activity, int tab) {
        RecyclerView list = (RecyclerView) activity.mList.get(tab).mRecyclerView;
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(ClassMoralActivity activity, int tab, int row) {
        RecyclerView list = activity.mList.get(tab).mRecyclerView;
        // A holder made and bound by hand can read any row without the list being laid out;
        // executePendingBindings applies the data binding at once instead of on the next frame.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, row);
        DataBindingUtil.getBinding(holder.itemView).executePendingBindings();
        return texts(holder.itemView);
    }

    static String texts(View view) {
        // Each TextView's text is followed by "|", so neighbouring fields stay apart in the
        // flattened string.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder sb = new StringBuilder();
        // Children are visited depth-first in order; a view that is neither a TextView nor a
        // ViewGroup adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
