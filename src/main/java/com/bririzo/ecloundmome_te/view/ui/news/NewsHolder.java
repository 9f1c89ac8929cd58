/*
 * Binds one news-wall post to its list row and handles every tap on it. bind stores the post and
 * its position; the click handlers read both later, so a tap acts on whatever was bound last. A
 * single mOnClickListener serves the row buttons, the two dialogs and the popup, and tells them
 * apart by view id. Work that needs the server is passed to NewsListener: new or reply comments,
 * praise, and deletes of posts, praise or comments. A tap on a Rectification row instead opens
 * NewsDetailActivity with the post as the "news" extra.
 */
package com.bririzo.ecloundmome_te.view.ui.news;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.DrawableRes;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ItemNewsBinding;
import com.bririzo.ecloundmome_te.model.news.BaseNews;
import com.bririzo.ecloundmome_te.model.news.Comment;
import com.bririzo.ecloundmome_te.model.news.Good;
import com.bririzo.ecloundmome_te.model.news.Rectification;
import com.bririzo.ecloundmome_te.view.custom.praise.ISpanClick;
import com.bririzo.ecloundmome_te.view.custom.praise.PraiseListAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

public class NewsHolder extends BaseHolder<BaseNews> {

    ItemNewsBinding mBinding;
    NewsListener mListener;
    Context mContext;
    BaseNews mBaseNews;
    /**
     * The tapped own comment waiting for the delete dialog's confirmation; cleared once the
     * dialog's delete is handled.
     */
    private Comment mDeleteComment;
    /**
     * True when the full text is shown or fits in two lines; the post in bind resets it after
     * layout.
     */
    boolean isExpanded;
    private Dialog mDialog;
    private Dialog mDeleteDialog;
    /**
     * List position of the bound post, passed to every listener call so the owner can update that
     * row.
     */
    private int position;

    public NewsHolder(View itemView, NewsListener mListener) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
        this.mListener = mListener;
        mContext = itemView.getContext();

        // Both dialogs are created once per holder. Their views are inflated again each time they
        // are shown.
        mDialog = new AlertDialog.Builder(mContext).setCustomTitle(null).create();
        mDeleteDialog = new AlertDialog.Builder(mContext).setCustomTitle(null).create();

        mBinding.deleteNews.setOnClickListener(mOnClickListener);
        mBinding.chat.setOnClickListener(mOnClickListener);
        mBinding.allContent.setOnClickListener(mOnClickListener);

        // 整改现象点开整改详情
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBaseNews instanceof Rectification)
                    mContext.startActivity(new Intent(mContext, NewsDetailActivity.class).putExtra("news", mBaseNews));
            }
        });

        mBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping one of your own comments, matched by fromId against the current teacher,
                // offers to delete it. Any other comment starts a reply carrying the post position
                // and the comment's index. The parameter position shadows the field here, hence
                // NewsHolder.this.position.
                Comment mComment = (Comment) mBaseNews.getCommentList().get(position);
                if (mComment != null && MyApplication.getTeacher().getId().equals(mComment.getFromId())) {
                    //删除当前评论
                    mDeleteComment = mComment;

                    // show() comes before initDialog because AlertDialog installs its own layout
                    // when first shown, which would replace a content view set earlier.
                    mDialog.show();
                    initDialog();
                } else {
                    mListener.comment(0, new CommentConfig((Comment) mBaseNews.getCommentList().get(position), NewsHolder.this.position, position));
                }
            }
        });
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        // Wires only the delete button; the dialog closes on an outside touch or through that
        // button's handler.
        View mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        mDialogView.findViewById(R.id.delete).setOnClickListener(mOnClickListener);

        mDialog.setCanceledOnTouchOutside(true);

        Window mWindow = mDialog.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // The width is applied to the window after it is shown, taken from a dimension resource.
        mParams.width = mContext.getResources().getDimensionPixelOffset(R.dimen.default_dialog_delete);
        mWindow.setAttributes(mParams);

        mDialog.setContentView(mDialogView);
    }

    /**
     * 初始化删除新闻dialog
     */
    private void initDeleteDialog() {
        // Both buttons go to the shared click listener, which tells them apart as cancel and
        // delete_conform.
        View mDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_conform, null);
        mDialogView.findViewById(R.id.cancel).setOnClickListener(mOnClickListener);
        mDialogView.findViewById(R.id.delete_conform).setOnClickListener(mOnClickListener);

        mDeleteDialog.setCanceledOnTouchOutside(true);

        Window mWindow = mDeleteDialog.getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mParams.width = mContext.getResources().getDimensionPixelOffset(R.dimen.default_dialog_delete_conform);
        mWindow.setAttributes(mParams);

        mDeleteDialog.setContentView(mDialogView);
    }

    @Override
    public void bind(BaseNews mBaseNews, int position) {
        this.position = position;
        this.mBaseNews = mBaseNews;
        mBinding.setNews(mBaseNews);

        // The comment area is hidden only when both the praise and the comment lists are empty.
        if (StringUtils.isEmpty(mBaseNews.getPraiseList()) && StringUtils.isEmpty(mBaseNews.getCommentList())) {
            mBinding.commentLayout.setVisibility(View.GONE);
        } else {
            mBinding.commentLayout.setVisibility(View.VISIBLE);
        }

        // New adapters are created on every bind, so a recycled row never keeps the previous
        // post's photos or comments.
        mBinding.gridView.setAdapter(new NewPhotoGridAdapter(mContext, mBaseNews.getPhotos()));
        mBinding.listView.setAdapter(new CommentAdapter(mContext, mBaseNews.getCommentList()));

        // Every bind starts collapsed at two lines, and the button text is reset to match.
        mBinding.content.setMaxLines(2);
        mBinding.allContent.setText("全文");

        //获取行高判断是否需要全部按钮
        mBinding.content.post(new Runnable() {
            @Override
            public void run() {
                Layout mLayout = mBinding.content.getLayout();
                mBinding.allContent.setVisibility(View.GONE);
                isExpanded = true;
                if (mLayout != null) {
                    int lines = mLayout.getLineCount();
                    if (lines > 0) {
                        if (mLayout.getEllipsisCount(lines -1) > 0) {
                            //内容过长有省略号隐藏，显示全文按钮
                            isExpanded = false;
                            mBinding.allContent.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        initPraiseView(mBaseNews);
    }

    /**
     * 初始化点赞
     */
    private void initPraiseView(BaseNews mNews) {
        // The praise row is shown only for a non-empty praise list; taps on individual names do
        // nothing.
        if (mNews != null && !StringUtils.isEmpty(mNews.getPraiseList())) {
            mBinding.goods.setSpanClickListener(new ISpanClick() {
                @Override
                public void onClick(int position) {

                }
            });

            PraiseListAdapter mPraiseListAdapter = new PraiseListAdapter();
            mBinding.goods.setAdapter(mPraiseListAdapter);
            mPraiseListAdapter.setGoodList(mNews.getPraiseList());
            mBinding.goods.setVisibility(View.VISIBLE);
        } else {
            mBinding.goods.setVisibility(View.GONE);
        }
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.chat:
                    // Sends comment type 8 with no config before the popup is toggled.
                    mListener.comment(8, null);
                    // The popup is built again on each click that opens it, with the label that
                    // matches the praise state at that moment.
                    if (!isShowing) {
                        // Type 0 posts get praise or cancel; other types get the rectification
                        // labels. The label depends on whether the current teacher has already
                        // praised.
                        if (mBaseNews.getType() == 0)
                            initPopWindow(getGood() == null ? "赞" : "取消", R.drawable.zan);
                        else
                            initPopWindow(getGood() == null ? "整改完成": "整改未完成", R.drawable.zengai);
                    }

                    //显示或隐藏
                    if (! isShowing) {
                        isShowing = true;
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        // Places the popup left of the button and centres it on the button's
                        // height. Example: a button at (900, 400) with height 60 and a 300x80
                        // popup gives x 600 and y 400 - 40 + 30 = 390.
                        mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - mPopupWindow.getContentView().getMeasuredWidth(), 
                                location[1] - mPopupWindow.getContentView().getMeasuredHeight() / 2 + v.getMeasuredHeight() / 2);
                    } else {
                        mPopupWindow.dismiss();
                    }
                    break;
                case R.id.all_content: {
                    // Toggles between the two-line cap and no cap, then flips the flag so the next
                    // tap reverses it.
                    if (isExpanded) {
                        mBinding.content.setMaxLines(2);
                        mBinding.allContent.setText("全文");
                    } else {
                        mBinding.content.setMaxLines(Integer.MAX_VALUE);
                        mBinding.allContent.setText("收起");
                    }
                    isExpanded = !isExpanded;
                } break;
                case R.id.delete_news: //删除按钮
                    // The guard stops a second show, which would inflate and set the content again
                    // over the open dialog.
                    if (!mDeleteDialog.isShowing()) {
                        mDeleteDialog.show();
                        initDeleteDialog();
                    }
                    break;
                case R.id.delete:
                    //删除dialog
                    mDialog.dismiss();
                    // A null mDeleteComment sends nothing, though the dialog still closes.
                    if (mDeleteComment != null)
                        mListener.delete(position, mBaseNews.getId(), NewsHelper.DELETE_COMMENT, mDeleteComment.getId());
                    mDeleteComment = null;
                    break;
                case R.id.cancel:
                    //删除新闻dialog取消按钮
                    mDeleteDialog.dismiss();
                    break;
                case R.id.delete_conform://删除新闻确认对话框
                    //发送删除新闻的消息
                    mDeleteDialog.dismiss();
                    // Deleting a whole post sends DELETE_NEWS with no pId.
                    mListener.delete(position, mBaseNews.getId(), NewsHelper.DELETE_NEWS, null);
                    break;
                //点赞popupWindow
                case R.id.left: { //赞
                    // The existing praise, if any, decides the action: with none, praise is added;
                    // otherwise that praise's pId is sent for deletion.
                    Good mGood = getGood();
                    //解除焦点获取
                    mPopupWindow.setFocusable(false);
                    mPopupWindow.dismiss();
                    if (mGood == null) {
                        //添加
                        mListener.good(position, mBaseNews.getId());
                    } else {
                        //删除
                        mListener.delete(position, mBaseNews.getId(), NewsHelper.DELETE_GOOD, mGood.getpId());
                    }
                } break;
                case R.id.right: { //评论
                    mPopupWindow.dismiss();
                    // A new top-level comment carries the post id as pId and -1 in place of a
                    // comment index, unlike replies from the list, which pass the tapped index.
                    Comment mComment = new Comment();
                    mComment.setpId(mBaseNews.getId());
                    mListener.comment(0, new CommentConfig(mComment, position, -1));
                } break;
            }
        }
    };

    /**
     * 获取自己是否点过赞，没有点过赞返回null
     */
    private Good getGood() {
        // Returns the first praise whose fromId equals the current teacher's id, or null when the
        // list is empty or has no such entry.
        if (StringUtils.size(mBaseNews.getPraiseList()) > 0) {
            for (Good e : mBaseNews.getPraiseList()) {
                if (MyApplication.getTeacher().getId().equals(e.getFromId())) {
                    return e;
                }
            }
        }
        return null;
    }

    PopupWindow mPopupWindow;
    /**
     * Tracks whether the popup is open; set when it is shown and cleared only by its dismiss
     * listener.
     */
    private boolean isShowing = false;
    private void initPopWindow(String text, @DrawableRes int leftRes) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_comment_goods, null);
        TextView left = (TextView) mView.findViewById(R.id.left);
        left.setText(text);
        left.setCompoundDrawablesWithIntrinsicBounds(leftRes, 0, 0, 0);
        // Measured with UNSPECIFIED specs so the chat handler can read the content's width and
        // height before showing it.
        mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        mView.findViewById(R.id.left).setOnClickListener(mOnClickListener);
        mView.findViewById(R.id.right).setOnClickListener(mOnClickListener);

        mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowing = false;
            }
        });
        // Focusable and outside-touchable, so a touch outside closes it, and the dismiss listener
        // then clears isShowing.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
        // Sets a transparent background for the popup's window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(R.style.social_pop_anim);
    }
}
