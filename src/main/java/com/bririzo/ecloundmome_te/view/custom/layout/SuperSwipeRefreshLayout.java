/*
 * Lays out one content child with an optional header directly above its top edge and moves both
 * down together by mOffset. A downward drag is taken over only when the content cannot scroll up
 * and no refresh runs; half the finger travel becomes the offset, and the listener hears the
 * distance and each threshold crossing. Release past the threshold enters refreshing and calls
 * onRefresh; otherwise the views animate back to 0. onLayout reapplies the refresh offset so a
 * layout pass does not undo it.
 */
package com.bririzo.ecloundmome_te.view.custom.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新布局：包住一个内容View（如RecyclerView），下拉时把头部View从顶部拉出。
 * 拉过头部高度后松手即开始刷新（回调onRefresh），头部停在顶部直到setRefreshing(false)。
 */
public class SuperSwipeRefreshLayout extends ViewGroup
{
    public interface OnPullRefreshListener
    {
        /** 松手开始刷新 */
        void onRefresh();

        /** 下拉距离（像素） */
        void onPullDistance(int distance);

        /** true: 已拉过刷新阈值，松手即刷新；false: 未到阈值 */
        void onPullEnable(boolean enable);
    }

    /** 手指移动距离与头部拉出距离之比 */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Pull distance used as the threshold while the header is absent or not yet measured; at
     * density 3 it is 192 px.
     */
    private static final int DEFAULT_THRESHOLD_DP = 64;

    private View mHeaderView;
    private View mTarget;
    private OnPullRefreshListener mListener;
    /**
     * Only one animation runs at a time; animateTo and every new drag cancel the previous one.
     */
    private ValueAnimator mAnimator;

    /**
     * Minimum downward finger travel before a drag counts.
     */
    private final int mTouchSlop;
    /** 内容当前向下的偏移，即头部露出的高度 */
    private int mOffset;
    /**
     * While true, touch events are neither intercepted nor handled, so the header cannot be
     * dragged during a refresh.
     */
    private boolean mRefreshing;
    /**
     * True from the move that passes the slop until up or cancel.
     */
    private boolean mBeingDragged;
    /**
     * Last threshold state sent through onPullEnable, so the listener hears only changes.
     */
    private boolean mPullEnable;
    /**
     * Y of the down event, moved forward by the slop once the drag starts.
     */
    private float mInitialY;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * An old header is removed first; the new one goes in at index 0 with full width and
     * wrap-content height.
     */
    public void setHeaderView(View view)
    {
        if (mHeaderView != null)
            removeView(mHeaderView);
        mHeaderView = view;
        if (view != null)
        {
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Hidden until the offset exposes it, the same rule as onLayout and moveTo.
            view.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener)
    {
        mListener = listener;
    }

    /**
     * Shows (true) or hides (false) the header as refreshing. Unlike a pull, this does not call
     * onRefresh.
     */
    public void setRefreshing(boolean refreshing)
    {
        mRefreshing = refreshing;
        // During a drag only the flag changes. Otherwise the header slides over 200 ms to the
        // threshold or back to 0.
        if (!mBeingDragged)
            animateTo(refreshing ? getThreshold() : 0);
    }

    private View getTarget()
    {
        // Re-resolves the content when none is cached or the cached view has left this layout. The
        // result is the first child that is not the header, or null when there is none.
        if (mTarget == null || mTarget.getParent() != this)
        {
            mTarget = null;
            for (int i = 0; i < getChildCount(); i++)
            {
                if (getChildAt(i) != mHeaderView)
                {
                    mTarget = getChildAt(i);
                    break;
                }
            }
        }
        return mTarget;
    }

    private int getThreshold()
    {
        // The header height is both the pull needed to refresh and the resting offset while
        // refreshing. A 120 px header needs a 120 px offset, which is 240 px of finger travel at
        // DRAG_RATE 0.5.
        int height = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        return height > 0 ? height : (int) (DEFAULT_THRESHOLD_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        View target = getTarget();
        // The content gets exactly the padded width and height, so it fills the layout and the
        // header occupies the space above it.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        if (target != null)
            target.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
        // The header height is unspecified, so it reports its natural height, which getThreshold
        // then reads.
        if (mHeaderView != null)
            mHeaderView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Takes the full size from both parent specs, whatever their mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // A refresh started before the first layout could not know the header height yet.
        if (mRefreshing && !mBeingDragged && (mAnimator == null || !mAnimator.isRunning()))
            mOffset = getThreshold();
        int left = getPaddingLeft();
        // The content top is shifted by the offset and the header ends exactly there. A layout
        // pass therefore reproduces the positions that moveTo reached by offsetting.
        int top = getPaddingTop() + mOffset;
        View target = getTarget();
        if (target != null)
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        if (mHeaderView != null)
        {
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), top);
            mHeaderView.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Moves content and header to the given offset without a new layout pass.
     */
    private void moveTo(int offset)
    {
        // Works on the difference so it can shift views already laid out; going from offset 40 to
        // 100 moves both views down 60 px.
        int delta = offset - mOffset;
        mOffset = offset;
        // getTarget refreshes mTarget before the field is used directly.
        if (getTarget() != null)
            mTarget.offsetTopAndBottom(delta);
        if (mHeaderView != null)
        {
            mHeaderView.offsetTopAndBottom(delta);
            mHeaderView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        invalidate();
    }

    /**
     * Cancels any running animation, even when the views are already in place, then animates from
     * the current offset over 200 ms with each frame passing through moveTo.
     */
    private void animateTo(int offset)
    {
        if (mAnimator != null)
            mAnimator.cancel();
        if (offset == mOffset)
            return;
        mAnimator = ValueAnimator.ofInt(mOffset, offset);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private boolean canChildScrollUp()
    {
        // Content that can still scroll towards its top keeps the gesture, so a pull begins only
        // at the top of the list.
        return getTarget() != null && mTarget.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Returning false leaves every event to the content while the layout is disabled,
        // refreshing, or the content can still scroll up.
        if (!isEnabled() || mRefreshing || canChildScrollUp())
            return false;
        switch (ev.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        // Once a move passes the slop, true takes the rest of the gesture for onTouchEvent.
        return mBeingDragged;
    }

    private void startDragIfNeeded(float y)
    {
        // Only downward travel counts; moving up never starts a drag.
        if (!mBeingDragged && y - mInitialY > mTouchSlop)
        {
            mBeingDragged = true;
            // The pull starts from here, so the header does not jump by the slop.
            mInitialY += mTouchSlop;
            if (mAnimator != null)
                mAnimator.cancel();
            // Each new drag starts below the threshold, and the listener is told so even if the
            // last drag ended above it.
            mPullEnable = false;
            if (mListener != null)
                mListener.onPullEnable(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (!isEnabled() || mRefreshing || canChildScrollUp())
            return false;
        switch (ev.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mBeingDragged = false;
                // Claiming the down event lets later moves reach this view when no child took the
                // touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getY());
                if (mBeingDragged)
                {
                    // Example: slop 16 and a down at y=100 make mInitialY 116 once dragging, so at
                    // y=356 the offset is (356-116)*0.5 = 120. Moving back above the start clamps
                    // the offset to 0.
                    int distance = (int) Math.max(0, (ev.getY() - mInitialY) * DRAG_RATE);
                    moveTo(distance);
                    // Compared with the last reported state so onPullEnable fires only on a
                    // crossing.
                    boolean enable = distance >= getThreshold();
                    if (mListener != null)
                    {
                        mListener.onPullDistance(distance);
                        if (enable != mPullEnable)
                            mListener.onPullEnable(enable);
                    }
                    mPullEnable = enable;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged)
                {
                    mBeingDragged = false;
                    // Only an up at or past the threshold refreshes, never a cancel. mBeingDragged
                    // was cleared just before, so setRefreshing animates the header to the
                    // threshold, and mRefreshing is already true when onRefresh runs.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= getThreshold())
                    {
                        setRefreshing(true);
                        if (mListener != null)
                            mListener.onRefresh();
                    } else
                    {
                        // A short pull or a cancel slides the header back out of sight.
                        animateTo(0);
                    }
                }
                return true;
        }
        // Other actions, such as extra pointers, are not consumed.
        return false;
    }
}
