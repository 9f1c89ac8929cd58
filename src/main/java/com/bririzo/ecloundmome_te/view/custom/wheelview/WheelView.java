/*
 * Shows a vertical wheel picker. Item views from a WheelViewAdapter are placed in an off-window
 * LinearLayout around the current item, measured and laid out by buildItems, then drawn by onDraw,
 * shifted so the current row sits in the middle. The position is the pair mCurrentItem plus
 * mScrollingOffset. Drags feed doScroll directly, while release and animated setCurrentItem go
 * through scrollBy, whose ValueAnimator also steps doScroll. Row height is learned from the first
 * built child, so buildItems must run before that height is trusted, which is why onMeasure calls
 * it first. Adapter data changes arrive through a DataSetObserver that cancels scrolling and
 * re-clamps the index.
 */
package com.bririzo.ecloundmome_te.view.custom.wheelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.bririzo.ecloundmome_te.view.custom.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：当前项显示在中间（其后画centerDrawable），拖动按项滚动，松手对齐到最近的一项；
 * 点击某一项通知OnWheelClickedListener该项的索引。循环模式下首尾相接。
 */
public class WheelView extends View {

    /** 未测量时显示的项数 */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Last-resort row height, converted with the display density (40 at density 2 gives 80 px),
     * used only while no row is measured and the view has no height yet.
     */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private WheelViewAdapter mAdapter;
    /**
     * Adapter index of the centred row, kept in 0..count-1 whenever the adapter has items; with no
     * items, setCurrentItem may park any non-negative value here until onDataChanged clamps it.
     */
    private int mCurrentItem;
    private boolean mCyclic;
    private Drawable mCenterDrawable;

    /** 承载可见项的布局，不挂到窗口上，只用来测量并画到本View上 */
    private final LinearLayout mItemsLayout;
    /** mItemsLayout中第一项相对当前项的位置（负数） */
    private int mFirstOffset;
    /**
     * Row height in pixels, 0 until buildItems measures a first child taller than zero; all offset
     * arithmetic treats every row as this tall.
     */
    private int mItemHeight;
    /** 内容相对于“当前项居中”的位移，向下为正 */
    private int mScrollingOffset;

    /**
     * Iterated through a copy on click, so a listener may add or remove listeners inside its
     * callback.
     */
    private final List<OnWheelClickedListener> mClickingListeners = new ArrayList<>();
    /**
     * The settle or setCurrentItem animation in flight, or null; stopAnimation cancels it so only
     * one animation drives doScroll at a time.
     */
    private ValueAnimator mAnimator;
    /**
     * Distance in pixels a finger must move from the press point before the gesture counts as a
     * drag rather than a click.
     */
    private final int mTouchSlop;
    /**
     * Press point, used only for the slop test.
     */
    private float mDownY;
    /**
     * Finger position already applied to the scroll; advanced by the whole-pixel delta so
     * sub-pixel remainders carry into the next move.
     */
    private float mLastY;
    /**
     * True once the current gesture has passed the slop; a release while false is handled as a
     * click.
     */
    private boolean mDragging;

    /**
     * A data change and an invalidation get the same reset.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout gets no layout pass from the view hierarchy, so buildItems measures and lays
        // it out itself.
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Unregistering first stops the previous adapter's changes from resetting this wheel; the
     * final onDataChanged clamps the current index to the new count, or sets 0 with no adapter.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        // Item views of the old adapter may have another layout, so none is reused.
        mItemsLayout.removeAllViews();
        onDataChanged();
    }

    /**
     * Only redraws: onDraw rebuilds the rows each frame, so the new mode shows on the next draw,
     * and the current index, already in range, is kept.
     */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /**
     * 设置画在当前项后面的背景
     */
    public void setCenterDrawable(Drawable drawable) {
        mCenterDrawable = drawable;
        invalidate();
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        mClickingListeners.remove(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Jumps without animation.
     */
    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * 设置当前项；animated为true时滚动过去。非循环模式下超出范围的索引取最近的一端，循环模式下取模。
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            // Kept until an adapter arrives, which clamps it.
            mCurrentItem = Math.max(0, index);
            return;
        }
        index = normalize(index, count);
        stopAnimation();
        // Animation needs a measured row height, so before the first measure the index is set
        // directly. When animating, mCurrentItem changes only as the scroll crosses each half row,
        // so getCurrentItem returns the old index until then.
        if (animated && mItemHeight > 0) {
            int delta = index - mCurrentItem;
            // In cyclic mode the shorter way round is taken: with 10 items, going from 1 to 9
            // gives delta 8, which exceeds 5 and becomes -2, passing through 0.
            if (mCyclic && Math.abs(delta) > count / 2) {
                delta += delta > 0 ? -count : count;
            }
            // A positive distance moves the content down and makes earlier items current, hence
            // the minus sign; subtracting the present offset makes the scroll end exactly centred.
            scrollBy(-delta * mItemHeight - mScrollingOffset);
        } else {
            mCurrentItem = index;
            mScrollingOffset = 0;
            invalidate();
        }
    }

    /**
     * Cyclic mode wraps, the second modulo making negatives positive (-1 with 5 items gives 4);
     * otherwise the index is clamped (7 with 5 items gives 4).
     */
    private int normalize(int index, int count) {
        if (mCyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /**
     * Cancels any animation because its remaining distance was computed for the old items;
     * requestLayout makes onMeasure rebuild the rows.
     */
    private void onDataChanged() {
        stopAnimation();
        int count = getItemsCount();
        mCurrentItem = count == 0 ? 0 : normalize(mCurrentItem, count);
        mScrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the content by delta pixels; crossing half an item makes the neighbour current.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        int height = getItemHeight();
        if (count == 0) {
            return;
        }
        mScrollingOffset += delta;
        // Example with 80 px rows: offset 0 plus delta 50 gives 50, above 40, so the previous item
        // becomes current and the offset becomes -30. In non-cyclic mode at item 0 the loop cannot
        // step, and the clamp below resets the offset to 0.
        while (mScrollingOffset > height / 2 && (mCyclic || mCurrentItem > 0)) {
            mCurrentItem = normalize(mCurrentItem - 1, count);
            mScrollingOffset -= height;
        }
        while (mScrollingOffset < -height / 2 && (mCyclic || mCurrentItem < count - 1)) {
            mCurrentItem = normalize(mCurrentItem + 1, count);
            mScrollingOffset += height;
        }
        // No scrolling past the first or last item.
        if (!mCyclic && ((mCurrentItem == 0 && mScrollingOffset > 0)
                || (mCurrentItem == count - 1 && mScrollingOffset < 0))) {
            mScrollingOffset = 0;
        }
        invalidate();
    }

    /**
     * Animates the content by distance pixels.
     */
    private void scrollBy(int distance) {
        stopAnimation();
        if (distance == 0) {
            return;
        }
        // Runs from 0 to distance; each update passes doScroll only the change since the previous
        // frame, so the steps add up to exactly distance.
        mAnimator = ValueAnimator.ofInt(0, distance);
        // 150 ms plus 1 ms per pixel, capped at 600 ms: 200 px takes 350 ms.
        mAnimator.setDuration(Math.min(600, 150 + Math.abs(distance)));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Pixels already applied by this animator.
            int mDone;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                doScroll(value - mDone);
                mDone = value;
            }
        });
        mAnimator.start();
    }

    /**
     * Cancelling leaves the content where it is, possibly between rows; callers that want
     * alignment start a new scrollBy.
     */
    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /**
     * Uses the measured row first, then a fifth of the view height, then the density-scaled
     * default.
     */
    private int getItemHeight() {
        if (mItemHeight > 0) {
            return mItemHeight;
        }
        if (getHeight() > 0) {
            return getHeight() / DEFAULT_VISIBLE_ITEMS;
        }
        return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * Fills mItemsLayout with the items around the current one (reusing its views) and measures
     * it to the given width.
     */
    private void buildItems(int width) {
        // Old children are collected in order and handed back to the adapter as convertView for
        // the new slots, so a view may be reused at a different index.
        List<View> recycled = new ArrayList<>();
        for (int i = 0; i < mItemsLayout.getChildCount(); i++) {
            recycled.add(mItemsLayout.getChildAt(i));
        }
        mItemsLayout.removeAllViews();
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        int height = getHeight() > 0 ? getHeight() : itemHeight * DEFAULT_VISIBLE_ITEMS;
        // One spare item on each side for the partly shown ones while scrolling.
        int half = height / itemHeight / 2 + 2;
        // Example: 400 px tall with 80 px rows gives 400/80/2+2 = 4, so nine slots from -4 to 4;
        // onDraw uses mFirstOffset to put the current slot in the middle.
        mFirstOffset = -half;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            View convert = recycled.isEmpty() ? null : recycled.remove(0);
            View view;
            // Outside the list in non-cyclic mode a blank item fills the slot, so the first and
            // last items can still reach the centre with space around them.
            if (mCyclic || (index >= 0 && index < count)) {
                view = mAdapter.getItem(normalize(index, count), convert, mItemsLayout);
            } else {
                view = mAdapter.getEmptyItem(convert, mItemsLayout);
            }
            // A null from the adapter becomes an empty view one row tall, so the rows below keep
            // their positions.
            if (view == null) {
                view = new View(getContext());
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            }
            mItemsLayout.addView(view);
        }
        // Exact width and unbounded height, so each row takes its natural height.
        mItemsLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mItemsLayout.layout(0, 0, mItemsLayout.getMeasuredWidth(), mItemsLayout.getMeasuredHeight());
        // The first slot exists here because count is nonzero.
        View first = mItemsLayout.getChildAt(0);
        if (first.getMeasuredHeight() > 0) {
            mItemHeight = first.getMeasuredHeight();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        buildItems(width - getPaddingLeft() - getPaddingRight());
        int wanted = getItemHeight() * DEFAULT_VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        buildItems(width);
        int itemHeight = getItemHeight();
        int center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        if (mCenterDrawable != null) {
            mCenterDrawable.setBounds(0, center - itemHeight / 2, getWidth(), center + itemHeight / 2);
            mCenterDrawable.draw(canvas);
        }
        if (mItemsLayout.getChildCount() > 0) {
            canvas.save();
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            // Places the layout so the current row is centred: centre 200, row 80, first offset -4
            // and scroll 0 give a top of 200-40-320 = -160, so slot 4 spans 160 to 240.
            canvas.translate(getPaddingLeft(), center - itemHeight / 2 + mFirstOffset * itemHeight + mScrollingOffset);
            mItemsLayout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled or empty lets the touch go to other views.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                mDownY = mLastY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture once the finger moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Only whole pixels are applied; the remainder stays in the gap between the
                    // event position and mLastY.
                    int delta = (int) (event.getY() - mLastY);
                    mLastY += delta;
                    doScroll(delta);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Settles on the nearest item; a clicking listener may start its own scroll after.
                scrollBy(-mScrollingOffset);
                if (!mDragging) {
                    int center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
                    // The tapped row is the distance from the centre in rows, rounded: centre 200,
                    // row 80 and a tap at 290 give 1.125, so the item after the current one.
                    // mCurrentItem has not moved yet, since the settle animation only steps on
                    // later frames.
                    int index = mCurrentItem + Math.round((event.getY() - center) / (float) getItemHeight());
                    int count = getItemsCount();
                    // In non-cyclic mode, taps on blank slots past either end are ignored.
                    if (mCyclic || (index >= 0 && index < count)) {
                        index = normalize(index, count);
                        for (OnWheelClickedListener listener : new ArrayList<>(mClickingListeners)) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles too, but never counts as a click.
                scrollBy(-mScrollingOffset);
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
