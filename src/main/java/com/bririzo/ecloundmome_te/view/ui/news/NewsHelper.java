/*
 * Builds and sends the news-wall requests: posting, listing, reviewing, commenting, praising and
 * deleting. It also runs bitmap encoding off the UI thread. Each public method fills a
 * RequestParams and passes it to one of BaseHelper's request overloads under a service name.
 * Posting, deleting and praising add the logged-in teacher's id as uid or fromId. Background work
 * goes through startThread to the run override, keyed by the service name. uiThread then reports
 * back to the owning activity's flush with status 1.
 */
package com.bririzo.ecloundmome_te.view.ui.news;

import android.app.Activity;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.control.utils.BitmapUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.news.BaseNews;
import com.bririzo.ecloundmome_te.model.news.Comment;
import com.bririzo.ecloundmome_te.model.news.Good;
import com.bririzo.ecloundmome_te.model.news.NewsDeserializerList;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class NewsHelper extends BaseHelper {

    /**
     * Delete types. deleteWall sends the value as delType and also uses it to pick the reply type;
     * NewsHolder passes these constants.
     */
    static final int DELETE_NEWS = 1;
    static final int DELETE_GOOD = 2;
    static final int DELETE_COMMENT = 3;

    public NewsHelper(Activity mActivity) {
        super(mActivity);
    }

    /**
     * Posts a wall entry. With a null or empty photo list only the text fields are sent; otherwise
     * the photos go as files in the same request.
     */
    public void addWall(String content, int type, int visual, List<String> photos) {
        RequestParams mParams = new RequestParams();
        mParams.put("content", content);
        mParams.put("type", type);
        mParams.put("visual", visual);
        mParams.put("uid", MyApplication.getTeacher().getId());

        //上传文字
        if (photos == null || photos.size() <= 0) {
            request("CampusSpaceReceiveService", mParams, - 1, String.class, false, "正在提交数据,请稍候...");
        } else {
            int size = photos.size();
            // A trailing empty entry is dropped from the upload count, e.g. ["a.jpg", "b.jpg", ""]
            // gives size 2 and a two-file array.
            if (StringUtils.isEmpty(photos.get(size -1))) {
                //最后一项为空时不上传
                size --;
            }
            //上传全部文件
            File[] mFiles = new File[size];
            for (int i = 0; i < size; i++) {
                String path = photos.get(i);
                if (!StringUtils.isEmpty(path)) {
                    // Only non-empty paths become File objects.
                    mFiles[i] = new File(path);
                }
            }
            request("CampusSpaceReceiveService", mParams, mFiles);
        }
    }

    /**
     * 请求所有数据
     */
    public void requestWall() {
        RequestParams mParams = new RequestParams();
        mParams.put("page", 1);
        mParams.put("limit", 1000);
        // Fetches page 1 with a limit of 1000 in a single call, and parses the list with
        // NewsDeserializerList registered for a List of BaseNews.
        request("CampusSpaceService", mParams, 1, BaseNews.class, new GsonBuilder().registerTypeAdapter(typeList(BaseNews.class), new NewsDeserializerList()));
    }

    /**
     * 提交审核结果
     */
    public void sendResult(String id, int result) {
        // result is the value chosen on the detail screen: 2 for done, 1 for not done.
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("result", result);
        request("RectificationWallUpdateService", mParams, 0, JSONObject.class, false, "正在提交结果");
    }

    /**
     * 提交评论
     */
    public void sendComment(Comment mComment, String key) {
        RequestParams mParams = new RequestParams();
        // Replies address the post by its pId and carry both sender and receiver ids.
        mParams.put("id", mComment.getpId());
        mParams.put("fromId", mComment.getFromId());
        mParams.put("toId", mComment.getToId());
        mParams.put("comment", mComment.getComment());
        // The "" + key concatenation turns a null key into the text "null" instead of passing
        // null.
        request("CampusSpaceCommentService", mParams, "" + key, 1, Comment.class, null, false, null);
    }

    public void deleteWall(String id, int type, String pId, String key) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("delType", type);
        mParams.put("pId", pId);
        mParams.put("uid", MyApplication.getTeacher().getId());

        // Only the three delete constants send a request; any other type returns without doing
        // anything. A post delete expects a String reply and passes a waiting message. Praise and
        // comment deletes expect a Good or Comment.
        switch (type) {
            case DELETE_NEWS:
                request("CampusSpaceDeleteService", mParams, key, - 1, String.class, null, false, "正在删除现象");
                break;
            case DELETE_GOOD:
                request("CampusSpaceDeleteService", mParams, key, 1, Good.class, null, false, null);
                break;
            case DELETE_COMMENT:
                request("CampusSpaceDeleteService", mParams, key, 1, Comment.class, null, false, null);
                break;
        }
    }

    /**
     * 点赞服务
     */
    public void good(String id, String key) {
        // Adds the current teacher's praise to post id; taking it back goes through deleteWall
        // with DELETE_GOOD.
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("fromId", MyApplication.getTeacher().getId());
        request("CampusSpacePraiseService", mParams, key, 1, Good.class, null, false, null);
    }



    /**
     * The service name given here must match the one checked in run, or the encode work falls
     * through to the base class.
     */
    public void startEncodeBitmap(List<String> mList) {
        startThread("encodeBitmap", mList);
    }

    @Override
    protected Object[] run(String service, Object... args) {
        // Returns whatever BitmapUtils.encode produces for the list passed to startEncodeBitmap;
        // other services are left to BaseHelper.
        if ("encodeBitmap".equals(service)) {
            return BitmapUtils.encode((List<String>) args[0]);
        }
        return super.run(service, args);
    }

    @Override
    protected void uiThread(String service, Object... args) {
        // Always reports status 1 with the background results. When the stored activity is neither
        // base type, or get() returns null, nothing is delivered.
        if (mActivity.get() instanceof BaseActivity) {
            ((BaseActivity) mActivity.get()).flush(service, 1, args);
        } else if (mActivity.get() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity.get()).flush(service, 1, args);
        }
    }
}
