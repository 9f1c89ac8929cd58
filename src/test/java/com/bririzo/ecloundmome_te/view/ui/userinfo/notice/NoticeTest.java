/*
 * Checks that a notice reaches its detail screen by three paths: a row of the home screen's
 * dynamic list, a row of the notice list opened from home, and a push message turned into an
 * intent by JPushBeanUtils.getIntent. Every path ends in shown. shown asserts that the intent
 * targets NoticeDetailActivity, starts that screen from it, and checks that the visible texts
 * contain the notice's title, content, sender and formatted time.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo.notice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.JPushBeanUtils;
import com.bririzo.ecloundmome_te.model.notice.Notice;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NoticeTest extends AppTestCase {

    @Test
    public void listsNoticesAndShowsOneFromHomeListAndPush() throws Exception {
        HomeActivity home = start(HomeActivity.class, login(HEAD_TEACHER));
        final ListView rows = (ListView) home.findViewById(R.id.dynamic_list_view);
        // The list fills asynchronously; the test waits until the first item is non-null, not just
        // until the count is positive.
        waitFor(() -> rows.getAdapter().getCount() > 0 && rows.getAdapter().getItem(0) != null);
        // performItemClick on a freshly built row view fires the list's item click for position 0
        // without any layout.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertEquals("期末考试定于6月28日开始，请各班主任做好考前动员。", shown(waitForStart(home)).getContent());

        home.notice(null);
        final NoticeActivity list = start(NoticeActivity.class, waitForStart(home));
        final RecyclerView notices = (RecyclerView) list.findViewById(R.id.recycler_view);
        // The notice list must hold exactly three notices before row 1, the second one, is tapped.
        waitFor(() -> notices.getAdapter().getItemCount() == 3);
        notices.findViewHolderForAdapterPosition(1).itemView.performClick();
        Notice holiday = shown(waitForStart(list));
        assertEquals("端午节放假通知", holiday.getTitle());
        assertEquals("校长室", holiday.getFrom());

        // A type-1 push carries the notice fields in pushData; getIntent must turn it into a
        // NoticeDetailActivity intent, which shown then checks.
        JSONObject push = new JSONObject().put("pushType", 1).put("pushData", new JSONObject()
                .put("title", "停电通知").put("content", "周六全校停电。").put("from", "总务处").put("time", 1719705600000L));
        assertEquals("停电通知", shown(JPushBeanUtils.getIntent(RuntimeEnvironment.getApplication(), push)).getTitle());
    }

    /** Opens the detail screen with this intent, checks it shows the notice's texts and returns the notice. */
    private static Notice shown(Intent intent) {
        assertEquals(NoticeDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The notice comes from the intent's "notice" extra, so the screen is compared against
        // what the caller actually sent.
        Notice notice = (Notice) intent.getSerializableExtra("notice");
        NoticeDetailActivity detail = start(NoticeDetailActivity.class, intent);
        String text = Screens.text(detail.getWindow().getDecorView());
        // parseTime gives the time text the notice formats for itself, so this check follows
        // Notice's own format; the message prints the whole screen text on failure.
        assertTrue(text, text.contains(notice.getTitle()) && text.contains(notice.getContent())
                && text.contains(notice.getFrom()) && text.contains(notice.parseTime()));
        return notice;
    }
}
