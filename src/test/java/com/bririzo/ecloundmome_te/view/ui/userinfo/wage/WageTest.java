/*
 * Checks the wage screens. One test opens wages from home grid cell 7, waits for both tab lists
 * (two slips and one), checks the update times saved to preferences, then reads the first detail
 * of each tab. The other test builds a wage push whose totals are zero and checks the detail
 * screen and the reuse of a list row. detail taps a tab's first row, checks the named extra and
 * returns the detail screen's texts one per line, so assertions match label, count and amount as
 * consecutive lines.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo.wage;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.JPushBeanUtils;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.view.custom.tablayout.TabLayout;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.Screens;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WageTest extends AppTestCase {

    @Test
    public void showsBothTabsAndTheirDetails() {
        HomeActivity home = start(HomeActivity.class, login(HEAD_TEACHER));
        // Screens.all lists visible GridViews in layout order, so index 0 is the first visible
        // grid on the home screen.
        GridView grid = Screens.all(home.getWindow().getDecorView(), GridView.class).get(0);
        grid.getAdapter().getView(7, null, grid).performClick();
        final WageActivity activity = start(WageActivity.class, waitForStart(home));
        // Screens.all skips views that are not VISIBLE, so both pages' lists must be attached and
        // visible for indexes 0 and 1 to be the two tabs.
        final List<RecyclerView> tabs = Screens.all(activity.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> tabs.get(0).getAdapter().getItemCount() == 2 && tabs.get(1).getAdapter().getItemCount() == 1);
        // Each tab's latest update time is saved under its own key; the default of 0 makes a
        // missing key fail.
        assertEquals(1719705600000L, SharedPreferencesUtils.getLong(activity, "app_config", "wage_update", 0L));
        assertEquals(1719705600000L, SharedPreferencesUtils.getLong(activity, "app_config", "other_wage_update", 0L));

        String wage = detail(activity, tabs.get(0), "wage");
        assertTrue(wage, wage.contains("6120.50"));
        // Texts are joined with newlines, so "label\ncount\namount" matches one row's three
        // TextViews in order, and comparing indexOf results checks that 应发工资 comes before 绩效工资.
        assertTrue(wage, wage.indexOf("应发工资\n140\n7300元") < wage.indexOf("绩效工资\n140\n2100元"));
        assertTrue(wage, wage.contains("扣发工资\n1179.50元"));
        // Entries named 总额 or 教龄 must not appear as rows on the slip.
        assertFalse(wage, wage.contains("总额") || wage.contains("教龄"));

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        String other = detail(activity, tabs.get(1), "other");
        assertTrue(other, other.contains("课时津贴\n360元") && other.contains("早晚自习/周六辅导津贴\n50\n300元"));
        // The leading newline makes 合计 match only as a line of its own, not inside another label.
        assertFalse(other, other.contains("\n合计"));
    }

    /** A slip whose total is "0" (items netting out) still opens, with the zero total on top. */
    @Test
    public void zeroTotalStillShowsDetail() throws Exception {
        // Each item has a wave and a salary; the total is 0 while 补发 is -300 with wave 0 and 其它 is
        // +300 with wave 240, so the items sum to zero.
        String zero = "{\"总额\":{\"wave\":\"0\",\"salary\":\"0\"},\"补发\":{\"wave\":\"0\",\"salary\":\"-300\"},"
                + "\"其它\":{\"wave\":\"240\",\"salary\":\"300\"}}";
        // A type-2 push carries the slip in pushData; deductionWage reuses the same JSON with its
        // two item keys renamed through replace.
        JSONObject push = new JSONObject().put("pushType", 2).put("pushData", new JSONObject("{\"netPayroll\":\"0\","
                + "\"createAt\":1722384000000,\"wageYear\":\"2024\",\"wageMonth\":\"07\",\"shouldWage\":" + zero
                + ",\"deductionWage\":" + zero.replace("补发", "个人所得税").replace("其它", "其他扣发工资") + "}"));
        Intent intent = JPushBeanUtils.getIntent(org.robolectric.RuntimeEnvironment.getApplication(), push);
        WageDetailActivity detail = start(WageDetailActivity.class, intent);
        String shown = Screens.text(detail.getWindow().getDecorView());
        // The zero total still shows with 元, and the 补发 row has no count line because its wave is
        // "0".
        assertTrue(shown, shown.contains("应发工资\n0元\n补发\n-300元"));
        assertTrue(shown, shown.contains("扣发工资\n0元\n个人所得税\n-300元"));
        ListView should = (ListView) detail.findViewById(R.id.should_list_view);
        // Row 1 has wave 0, so its wave view is hidden; passing it as convertView for row 2 (wave
        // 240) checks that the adapter makes the wave view visible again.
        View row = should.getAdapter().getView(1, null, should); // a row of change 0 reused for +240
        assertEquals(View.VISIBLE, should.getAdapter().getView(2, row, should).findViewById(R.id.wave).getVisibility());
    }

    /** Taps the first row of a tab and returns what the detail screen it opens shows. */
    private static String detail(Activity activity, RecyclerView tab, String extra) {
        // Relies on the tab's list having laid out its first row, otherwise the view holder lookup
        // returns null.
        tab.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = waitForStart(activity);
        // The tab name doubles as the extra key: "wage" for the first tab and "other" for the
        // second.
        assertTrue(intent.hasExtra(extra));
        WageDetailActivity detail = start(WageDetailActivity.class, intent);
        return Screens.text(detail.getWindow().getDecorView());
    }
}
