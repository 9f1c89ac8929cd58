/*
 * Exercises the news wall reached from home's grid: listing, posting with photos and a type,
 * praising, commenting and replying, deleting one's own comment and post, submitting a
 * rectification result, and the models' relative time texts. openWall logs in, opens the wall and
 * waits until the first post's holder is laid out. The other helpers reach a post through its
 * NewsHolder at an adapter position. Results are checked both on screen and in the stub server's
 * "news" table, where n1 is row 0 and n2 is row 1, while the wall shows n2 at position 0 and n1 at
 * position 1.
 */
package com.bririzo.ecloundmome_te.view.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.news.BaseNews;
import com.bririzo.ecloundmome_te.model.news.Honor;
import com.bririzo.ecloundmome_te.model.news.Rectification;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.google.gson.JsonObject;
import com.obletra.imageselect.ui.ImageListActivity;
import com.obletra.imageselect.ui.ShowBigImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends AppTestCase {

    /** Opens the wall from home's grid (entry 8) and waits for its posts: n2 (rectification) first, then n1. */
    private NewsActivity openWall(String phone) {
        HomeActivity home = start(HomeActivity.class, login(phone));
        GridView grid = home.findViewById(R.id.grid_view);
        // The view for grid entry 8 is built from the adapter and clicked directly; no layout pass
        // is needed.
        grid.getAdapter().getView(8, null, grid).performClick();
        Intent next = waitForStart(home);
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        final NewsActivity news = start(NewsActivity.class, next);
        // Items must exist and holder 0 must be laid out, because findViewHolderForAdapterPosition
        // returns null until layout happens.
        waitFor(() -> news.mAdapter.getItemCount() > 0 && holder(news, 0) != null);
        return news;
    }

    private static NewsHolder holder(NewsActivity news, int position) {
        // Returns null for a position that is not laid out, for example just after
        // notifyItemChanged. That is why polling lambdas check for null before reading the holder.
        return (NewsHolder) news.mBinding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The comment lines of a post as shown. */
    private static List<String> comments(NewsActivity news, int position) {
        NewsHolder h = holder(news, position);
        List<String> out = new ArrayList<>();
        // Each comment row view is built from the list's adapter and its text is read. The result
        // follows the adapter data even if the list view has not been laid out.
        for (int i = 0; i < h.mBinding.listView.getAdapter().getCount(); i++)
            out.add(text(h.mBinding.listView.getAdapter().getView(i, null, h.mBinding.listView), R.id.text));
        return out;
    }

    /** Taps the post's chat icon and returns the popup's left label (praise / rectification). */
    private static TextView popupLeft(NewsActivity news, int position) {
        NewsHolder h = holder(news, position);
        // Tapping the chat icon opens a popup on the holder. Its left label is praise or cancel,
        // and its right button starts a comment.
        h.mBinding.chat.performClick();
        return (TextView) h.mPopupWindow.getContentView().findViewById(R.id.left);
    }

    private static void comment(NewsActivity news, int position, int replyTo, String text) {
        NewsHolder h = holder(news, position);
        // A negative replyTo comments on the post through the popup's right button. Any other
        // value taps that comment row, which replies to its author.
        if (replyTo < 0) {
            h.mBinding.chat.performClick();
            h.mPopupWindow.getContentView().findViewById(R.id.right).performClick();
        } else {
            h.mBinding.listView.performItemClick(null, replyTo, replyTo);
        }
        // The edit bar must be visible before the message is set and sent.
        assertEquals(View.VISIBLE, news.mBinding.editLayout.getVisibility());
        news.mMessage.set(text);
        news.send(null);
    }

    @Test
    public void browsesWall() {
        NewsActivity news = openWall(HEAD_TEACHER);
        assertEquals(2, news.mAdapter.getItemCount());
        View n2 = holder(news, 0).itemView, n1 = holder(news, 1).itemView;
        assertEquals("A栋三楼走廊灭火器过期，请后勤处限期更换。", text(n2, R.id.content));
        assertEquals("高一(1)班在校运会上获得团体第一名！", text(n1, R.id.content));
        assertEquals("李强", holder(news, 1).mBinding.getNews().getTeacherName());
        // type 0 is an honour, type 1 a rectification
        assertTrue(holder(news, 1).mBinding.getNews() instanceof Honor);
        assertTrue(holder(news, 0).mBinding.getNews() instanceof Rectification);
        // The praise line already names 王芳, the head teacher, on n1.
        assertTrue(text(n1, R.id.goods).contains("王芳"));
        assertEquals("[张伟：祝贺！]", comments(news, 1).toString());
        assertEquals(View.VISIBLE, holder(news, 1).mBinding.commentLayout.getVisibility());
        // n2 has no comments, so its comment area is hidden.
        assertEquals(View.GONE, holder(news, 0).mBinding.commentLayout.getVisibility());
        // not her posts: no delete button
        assertEquals(View.GONE, holder(news, 1).mBinding.deleteNews.getVisibility());
        // a post longer than two lines offers 全文 and expands on it
        holder(news, 1).mBinding.getNews().setContent("高一(1)班\n在校运会上\n获得团体第一名！");
        // The content is replaced with three lines and the item is rebound. More than two lines
        // makes the 全文 button appear, and tapping it switches the text to 收起.
        news.mAdapter.notifyItemChanged(1);
        // The holder can be null while the item is rebinding.
        waitFor(() -> holder(news, 1) != null && holder(news, 1).mBinding.allContent.getVisibility() == View.VISIBLE);
        holder(news, 1).mBinding.allContent.performClick();
        assertEquals("收起", holder(news, 1).mBinding.allContent.getText().toString());
    }

    @Test
    public void postsNewsWithPhotos() throws Exception {
        NewsActivity news = openWall(HEAD_TEACHER);
        news.add(null);
        AddNewsActivity add = start(AddNewsActivity.class, shadowOf(news).getNextStartedActivity());
        // the add cell opens the photo popup; the album returns two pictures
        add.mBinding.gridView.performItemClick(null, 0, 0);
        // With the grid holding only the add cell, item 0 opens the photo popup, and fromSD starts
        // the album picker.
        add.fromSD(null);
        Intent picker = shadowOf(add).getNextStartedActivity();
        assertEquals(ImageListActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> urls = new ArrayList<>();
        urls.add(picture("a.jpg"));
        urls.add(picture("b.jpg"));
        // The album result is fed back with RESULT_OK: two photos plus the add cell make 3 grid
        // entries.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("urls", urls));
        assertEquals(3, add.mBinding.gridView.getAdapter().getCount());
        // viewing a photo keeps the add cell
        add.mBinding.gridView.performItemClick(null, 0, 0);
        assertEquals(ShowBigImageActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, add.mBinding.gridView.getAdapter().getCount());
        add.mContent.set("校园一角");
        // without a type the post is refused
        add.right(null);
        // No publish type has been chosen yet, so publishing is refused.
        assertEquals("请选择以布类型", ShadowToast.getTextOfLatestToast());
        // publish type from TypeSelectActivity: row 2 (整改)
        add.selectType(null);
        Intent select = shadowOf(add).getNextStartedActivity();
        TypeSelectActivity type = start(TypeSelectActivity.class, select);
        // Row 2 of the type list is 整改. The type screen's result code and intent are passed back
        // into the add screen by hand.
        type.mBinding.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(add).receiveResult(select, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
        add.right(null);
        waitFor(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The new post is the third stored row: type 1 for a rectification and _visual "1".
        JsonObject row = server.store().rows("news").get(2);
        assertEquals("校园一角", row.get("content").getAsString());
        assertEquals(1, row.get("type").getAsInt());
        assertEquals("1", row.get("_visual").getAsString());
        assertEquals(2, row.getAsJsonArray("photos").size());
        // marked 仅自己可见, the post is listed for its author alone
        server.store().table("news").get(2).addProperty("_visual", "0");
        // With _visual set to "0", another teacher still sees only the two older posts, while the
        // author's wall grows to three.
        assertEquals(2, openWall(MORAL_OFFICE).mAdapter.getItemCount());
        NewsActivity own = openWall(HEAD_TEACHER);
        waitFor(() -> own.mAdapter.getItemCount() == 3);
    }

    private static String picture(String name) throws Exception {
        // Writes a 40×30 JPEG at quality 90 into the temp directory, replacing any file of the
        // same name, and returns its absolute path.
        File f = new File(System.getProperty("java.io.tmpdir"), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void praisesAndUnpraises() {
        NewsActivity news = openWall(HEAD_TEACHER);
        // n1 already has her praise: the popup offers to take it back
        TextView left = popupLeft(news, 1);
        // n1 already has her praise, so the left label offers 取消.
        assertEquals("取消", left.getText().toString());
        left.performClick();
        // Store row 0 is n1; taking the praise back empties its praiseList, and the praise line is
        // hidden.
        waitFor(() -> server.store().rows("news").get(0).getAsJsonArray("praiseList").size() == 0);
        waitFor(() -> holder(news, 1) != null && holder(news, 1).mBinding.goods.getVisibility() == View.GONE);
        left = popupLeft(news, 1);
        assertEquals("赞", left.getText().toString());
        left.performClick();
        // Praising again shows the praise line with her name, and the popup goes back to offering
        // 取消.
        waitFor(() -> holder(news, 1) != null && holder(news, 1).mBinding.goods.getVisibility() == View.VISIBLE);
        assertTrue(text(holder(news, 1).itemView, R.id.goods).contains("王芳"));
        assertEquals("取消", popupLeft(news, 1).getText().toString());
    }

    @Test
    public void commentsAndReplies() {
        NewsActivity news = openWall(HEAD_TEACHER);
        comment(news, 1, -1, "同喜");
        waitFor(() -> comments(news, 1).size() == 2);
        comment(news, 1, 0, "谢谢");
        waitFor(() -> comments(news, 1).size() == 3);
        // A reply is shown as author回复target; a plain comment is shown as author：text.
        assertEquals("[张伟：祝贺！, 王芳：同喜, 王芳回复张伟：谢谢]", comments(news, 1).toString());
        // The reply stores the replied-to author's id as toId in the third comment.
        assertEquals("1003", server.store().rows("news").get(0).getAsJsonArray("commentList").get(2).getAsJsonObject().get("toId").getAsString());
    }

    @Test
    public void deletesOwnCommentAndPost() {
        NewsActivity news = openWall(MORAL_OFFICE);
        comment(news, 1, -1, "第一条");
        waitFor(() -> comments(news, 1).size() == 2);
        comment(news, 1, -1, "第二条");
        waitFor(() -> comments(news, 1).size() == 3);
        // tapping his own first comment offers to delete it
        holder(news, 1).mBinding.listView.performItemClick(null, 1, 1);
        // Row 1 is his first comment, after 张伟's. Tapping one's own comment opens a dialog whose
        // delete button removes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        waitFor(() -> comments(news, 1).size() == 2);
        assertEquals("[张伟：祝贺！, 李强：第二条]", comments(news, 1).toString());
        // his own post n1
        holder(news, 1).mBinding.deleteNews.performClick();
        // Deleting his own post n1 needs a second confirmation. Afterwards the store holds one row
        // and the list has a single child.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_conform).performClick();
        waitFor(() -> server.store().rows("news").size() == 1);
        waitFor(() -> news.mBinding.recyclerView.getChildCount() == 1);
        assertEquals(1, news.mAdapter.getItemCount());
    }

    @Test
    public void submitsRectificationResult() {
        NewsActivity news = openWall(HEAD_TEACHER);
        holder(news, 0).itemView.performClick();
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        Rectification r = (Rectification) next.getSerializableExtra("news");
        assertEquals(1719280800000L, r.getDeadline());
        // One photo URL on the stub server is set, so the detail page's image view gets a
        // controller.
        r.setPhotos(java.util.Collections.singletonList(server.url() + "/files/a.jpg")); // each page loads its photo
        NewsDetailActivity detail = start(NewsDetailActivity.class, next.putExtra("news", r));
        assertTrue(((com.facebook.drawee.view.DraweeView) detail.mImageViews.get(0)).hasController());
        // done submits result 2. noDo, used further down, submits result 1.
        detail.done(null);
        waitFor(detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().rows("news").get(1).get("result").getAsInt());
        // the post is gone meanwhile: the result is refused and the screen stays
        server.store().remove("news", server.store().table("news").get(1));
        // With the post removed from the store, the result is refused and the screen stays open.
        NewsDetailActivity again = start(NewsDetailActivity.class, next);
        again.noDo(null);
        waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        // The second update call still sends result "1".
        assertEquals("1", server.store().calls("RectificationWallUpdateService").get(1).getAsJsonObject("params").get("result").getAsString());
    }

    @Test
    public void showsTimesAsTheyAge() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 8);
        yesterday.set(Calendar.MINUTE, 0);
        long now = System.currentTimeMillis();
        // Worked cases: 30.5 s ago shows "30秒前", 90 s shows "1分钟前", 3599 s shows "59分钟前", a time
        // one minute in the future shows an empty text, and yesterday at 08:00 shows the full date
        // with the time.
        long[] times = {now - 30500, now - 90000, now - 3599000, now + 60000, yesterday.getTimeInMillis()};
        String[] shown = {"30秒前", "1分钟前", "59分钟前", "", new SimpleDateFormat("yyyy-MM-dd 08:00").format(yesterday.getTime())};
        BaseNews post = new BaseNews();
        for (int i = 0; i < times.length; i++) {
            post.setTime(times[i]);
            assertEquals(shown[i], post.getTimeText());
        }
        // a rectification's time left, in its largest unit
        Rectification r = new Rectification();
        // The time left is shown in its largest whole unit, rounded down: 0 gives "0天", 30000 ms
        // gives "30秒", 90000 ms gives "1分", 7200000 ms gives "2小时", and three days gives "3天".
        long[] left = {0, 30000, 90000, 7200000, 3 * 86400000L};
        String[] units = {"0天", "30秒", "1分", "2小时", "3天"};
        for (int i = 0; i < left.length; i++) {
            r.setDueTime(left[i]);
            assertEquals(units[i], r.getDueTimeText().toString());
        }
    }
}
