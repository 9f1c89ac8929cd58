/*
 * Shows the news wall in a RecyclerView with pull-to-refresh, and sends likes, deletions and
 * comments through NewsHelper. Each action stores a new request key with its list position in
 * mUpdateMap, and flush reads the key back out of the service name to update the right item. The
 * activity also runs an inline comment box. updateEditTextBodyVisible measures the chosen item,
 * and a global layout listener uses those heights plus the keyboard height to scroll the item so
 * it ends just above the box. If a Comment arrives under "data", the news item with the matching
 * id is scrolled into view after loading.
 */
package com.bririzo.ecloundmome_te.view.ui.news;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StatusBarCompat;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityNewsBinding;
import com.bririzo.ecloundmome_te.model.news.BaseNews;
import com.bririzo.ecloundmome_te.model.news.Comment;
import com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsActivity extends BaseActivity implements NewsListener {
    ActivityNewsBinding mBinding;

    List<BaseNews> mList;
    BaseAdapter mAdapter;

    /**
     * These heights are measured in setViewTreeObserver and measureItemHighAndCommentItemOffset,
     * and getListViewOffset combines them.
     */
    private int mEditTextBodyHeight;
    private int mCurrentKeyboardH;
    private int mSelectCommentItemOffset;
    private int mSelectCircleItemH;
    private int mScreenHeight;

    BindString mMessage;

    // request key -> list position of the item being updated
    Map<String, Integer> mUpdateMap;

    NewsHelper mHelper;

    /**
     * Target id taken from the "data" extra in onCreate and onNewIntent. After a successful load,
     * flush scrolls to the news item with this id.
     */
    private String mToID;

    LinearLayoutManager mLinearLayoutManager;
    /**
     * The comment box's current target. It is null while the box is closed through
     * updateEditTextBodyVisible(GONE, null).
     */
    CommentConfig mConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_news);
        initViews();
    }

    private void initViews() {
        mBinding.setTitle("现象墙");

        if (getIntent() != null) {
            Comment comment = (Comment) getIntent().getSerializableExtra("data");
            if (comment != null)
                mToID = comment.getId();
        }

        mBinding.swipeRefreshLayout.setHeaderView(createHeadView());
        mBinding.swipeRefreshLayout.setOnPullRefreshListener(mListener);

        mHelper = new NewsHelper(this);
        mUpdateMap = new HashMap<>();

        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager = new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(
                new DividerItemDecoration(this, 1, R.drawable.e6e6e6_divider_line_shape));
        // mList is still null here; flush fills it in through setList.
        mBinding.recyclerView.setAdapter(mAdapter = new BaseAdapter<BaseNews, NewsHolder>(this, mList) {
            @Override
            public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsHolder(LayoutInflater.from(NewsActivity.this).inflate(R.layout.item_news, parent, false), NewsActivity.this);
            }
        });

        // Queued on the view rather than called directly. The indicator stays on until flush gets
        // a non-zero status for the list request.
        mBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefreshLayout.setRefreshing(true);
            }
        });

        // Touching the list while the comment box is open closes the box and consumes that touch,
        // so the tap does nothing else.
        mBinding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (mBinding.editLayout.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    result = true;
                }
                return result;
            }
        });

        mBinding.setMessage(mMessage = new BindString());
        setViewTreeObserver();
        mHelper.requestWall();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Comment comment = (Comment) intent.getSerializableExtra("data");
        if (comment != null) mToID = comment.getId();
        // A reused activity picks up the new target and reloads, so the scroll in flush runs
        // again.
        mHelper.requestWall();
    }

    @Override
    public void flush(String service, int status, Object... obj) {
        if ("CampusSpaceService".equals(service)) {
            // Status 0 leaves the refresh indicator spinning; any other status stops it.
            if (status != 0)
                mBinding.swipeRefreshLayout.setRefreshing(false);
            if (status == -1)
                showToast("获取数据失败");
            else if (!StringUtils.isEmpty(obj) && obj[0] instanceof List) {
                mAdapter.setList(mList = (List<BaseNews>) obj[0]);
                // Scrolling happens only on status 1 with a target set. index ends at the matching
                // item, and 0 means the first item, which is already at the top.
                if (status == 1 && mToID != null) {
                    int index = 0;
                    for (BaseNews news : mList) {
                        if (mToID.equals(news.getId())) break;
                        index++;
                    }
                    if (index > 0)
                        mLinearLayoutManager.scrollToPositionWithOffset(index, 0);
                }
            } else mAdapter.setList(mList = null);
        } else if (service.startsWith("CampusSpaceDeleteService")) {
            // Strips the service name to get the key delete() made, such as "N123", whose first
            // letter tells which kind of item was removed.
            String id = service.replace("CampusSpaceDeleteService", "");
            int position = mUpdateMap.get(id);
            if (status == 1) {
                if (id.startsWith("N")) {
                    // After the removal, every row from position onward is rebound, so the rows
                    // that moved up get their new positions.
                    mList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mAdapter.notifyItemRangeChanged(position, mList.size() - position);
                } else if (id.startsWith("G")) {
                    if (!StringUtils.isEmpty(obj) && obj[0] instanceof List)
                        mList.get(position).setPraiseList(((List) obj[0]));
                    else
                        mList.get(position).setPraiseList(null);
                    updateRecycler(position);
                } else if (id.startsWith("C")) {
                    if (!StringUtils.isEmpty(obj) && obj[0] instanceof List)
                        mList.get(position).setCommentList(((List<Comment>) obj[0]));
                    else mList.get(position).setCommentList(null);
                    updateRecycler(position);
                }
            } else if (status == -1) {
                if (id.startsWith("N"))
                    showToast("删除数据失败");
                else if (id.startsWith("G"))
                    showToast("取消占赞失败");
                else if (id.startsWith("C"))
                    showToast("删除评论失败");
            }
        } else if (service.startsWith("CampusSpacePraiseService")) {
            // Like keys carry no prefix, just the timestamp made in good().
            if (status == 1 && !StringUtils.isEmpty(obj) && obj[0] instanceof List) {
                String id = service.replace("CampusSpacePraiseService", "");
                int position = mUpdateMap.get(id);
                mList.get(position).setPraiseList(((List) obj[0]));
                updateRecycler(position);
            } else showToast("点赞失败");
        } else if (service.startsWith("CampusSpaceCommentService")) {
            if (status == 1 && !StringUtils.isEmpty(obj) && obj[0] instanceof List) {
                String id = service.replace("CampusSpaceCommentService", "");
                int position = mUpdateMap.get(id);
                mList.get(position).setCommentList(((List<Comment>) obj[0]));
                updateRecycler(position);
            } else showToast("评论失败");
        }
        // The superclass sees every service result, after the handling above.
        super.flush(service, status, obj);
    }

    /**
     * Only rows on screen are refreshed, from position through the last visible one. With rows 3–7
     * showing and position 5, rows 5, 6 and 7 rebind; an off-screen item binds fresh when it
     * scrolls in.
     */
    private void updateRecycler(int position) {
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (firstVisibleItem <= position && position <= lastVisibleItem)
            mAdapter.notifyItemRangeChanged(position, lastVisibleItem - position + 1);
    }

    public void send(View view) {
        // Sending needs non-empty text and an open box whose config carries a comment.
        if (StringUtils.isEmpty(mMessage.get()) || mConfig == null || mConfig.mComment == null) return;

        Comment comment = new Comment();
        // The new comment's parent is the news item, its recipient is the sender of the chosen
        // comment, and its sender is the current teacher.
        comment.setpId(mList.get(mConfig.position).getId());
        comment.setToId(mConfig.mComment.getFromId());
        comment.setFromId(MyApplication.getTeacher().getId());
        comment.setComment(mMessage.get());
        // The millisecond timestamp is the request key, so the reply can find this item's position
        // again.
        String id = "" + System.currentTimeMillis();
        mUpdateMap.put(id, mConfig.position);
        mHelper.sendComment(comment, id);
        // The text is cleared and the box closed straight away, without waiting for the server.
        mMessage.set("");
        updateEditTextBodyVisible(View.GONE, null);
    }

    public void add(View view) {
        startActivityForResult(new Intent(this, AddNewsActivity.class), 0);
    }

    @Override
    protected void startRefresh() {
        mHelper.requestWall();
    }

    @Override
    public void good(int position, String wallID) {
        // The timestamp key lets flush find the liked item's position.
        String id = "" + System.currentTimeMillis();
        mUpdateMap.put(id, position);
        mHelper.good(wallID, id);
    }

    @Override
    public void delete(int position, String id, int type, String pId) {
        // Type 1, 2 or 3 adds the prefix N, G or C. Any other type leaves a bare timestamp, which
        // flush's delete branch looks up without acting on the result.
        String name = "" + System.currentTimeMillis();
        // prefix tells flush which kind of item was deleted
        switch (type) {
            case 1:
                name = "N" + name;
                break;
            case 2:
                name = "G" + name;
                break;
            case 3:
                name = "C" + name;
                break;
        }
        mUpdateMap.put(name, position);
        mHelper.deleteWall(id, type, pId, name);
    }

    @Override
    public void comment(int visibility, CommentConfig obj) {
        updateEditTextBodyVisible(visibility, obj);
    }

    private void setViewTreeObserver() {
        ViewTreeObserver swipeRefreshLayoutVTO = mBinding.bodyLayout.getViewTreeObserver();
        swipeRefreshLayoutVTO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keyboard height is the root height minus the visible frame's height, with the
                // top forced to the status bar height. Root 1920, status bar 60 and bottom 1100
                // give a visible height of 1040 and a keyboard of 880.
                Rect r = new Rect();
                mBinding.bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = StatusBarCompat.getStatusBarHeight(NewsActivity.this);
                int screenH = mBinding.bodyLayout.getRootView().getHeight();
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                int keyboardH = screenH - (r.bottom - r.top);
                // Layout passes that don't change the keyboard height stop here, so the list isn't
                // scrolled again on every pass.
                if (keyboardH == mCurrentKeyboardH) return;

                mCurrentKeyboardH = keyboardH;
                mScreenHeight = screenH;
                // The box's height is read here, after layout has sized it.
                mEditTextBodyHeight = mBinding.editLayout.getHeight();
                if (mLinearLayoutManager != null && mConfig != null) {
                    // Puts the top of the chosen item at the computed offset, so its lower edge
                    // meets the comment box.
                    mLinearLayoutManager.scrollToPositionWithOffset(mConfig.position, getListViewOffset(mConfig));
                }
            }
        });
    }

    private int getListViewOffset(CommentConfig config) {
        if (config == null)
            return 0;
        // Top offset = screen − item height − keyboard − box − title bar. For example, 1920 − 300
        // − 880 − 120 − 150 = 470. A reply adds the space below the chosen comment, so that
        // comment's row meets the box instead of the item's bottom.
        int listViewOffset = mScreenHeight - mSelectCircleItemH - mCurrentKeyboardH - mEditTextBodyHeight - mBinding.titleLayout.getRoot().getHeight();
        if (config.commentPosition >= 0) listViewOffset += mSelectCommentItemOffset;
        return listViewOffset;
    }

    private void measureItemHighAndCommentItemOffset(CommentConfig config) {
        if (config == null)
            return;
        int firstPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
        // Children of the layout manager are only the visible rows, so the adapter position is
        // made relative to the first visible row.
        View selectCircleItem = mLinearLayoutManager.getChildAt(config.position - firstPosition);
        if (selectCircleItem != null)
            mSelectCircleItemH = selectCircleItem.getHeight();
        if (config.commentPosition >= 0) {
            ListViewInScrollView commentLv = ((ListViewInScrollView) selectCircleItem.findViewById(R.id.list_view));
            if (commentLv == null)
                return;
            View selectCommentItem = commentLv.getChildAt(config.commentPosition);
            if (selectCommentItem != null) {
                mSelectCommentItemOffset = 0;
                View parentView = selectCommentItem;
                // sum the space below the comment item up to the news item
                do {
                    // Each step adds the gap between a view's bottom and its parent's height. A
                    // comment row ending at 200 in a 260-tall list adds 60; a list ending at 500
                    // in a 540-tall item adds 40, for 100 in all.
                    int subItemBottom = parentView.getBottom();
                    parentView = (View) parentView.getParent();
                    if (parentView != null) {
                        mSelectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                    }
                } while (parentView != null && parentView != selectCircleItem);
            }
        }
    }

    public void updateEditTextBodyVisible(int visibility, CommentConfig config) {
        // The config is stored before measuring, so the layout listener that fires when the
        // keyboard opens uses this target.
        mConfig = config;
        mBinding.editLayout.setVisibility(visibility);
        measureItemHighAndCommentItemOffset(config);

        if (View.VISIBLE == visibility) {
            // A reply's hint names the sender of the chosen comment; a comment on the item gets
            // the general hint.
            if (config.commentPosition >= 0) {
                mBinding.message.setHint("回复" + config.mComment.getFromName() + "：");
            } else
                mBinding.message.setHint("说点什么呢");
            mBinding.message.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Showing the keyboard triggers the global layout listener, which does the scroll.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (View.GONE == visibility) {
            ViewUtils.hideKeyboard(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open comment box first and consumes the press. Only the first key-down
        // counts, not repeats.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && mBinding != null && mBinding.editLayout != null && mBinding.editLayout.getVisibility() == View.VISIBLE) {
            mBinding.editLayout.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
