/*
 * getItemOffsets reserves a gap after each item and onDraw fills that gap with the drawable. Both
 * use isLast and the drawable's intrinsic size clamped at zero, so they must change together or
 * the divider will overlap items or leave blank space. When the drawable resource does not load,
 * no gap is reserved and nothing is drawn.
 */
package com.obletra.imageselect.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分割线：在每个条目后面（最后一条除外）画出给定的drawable。
 * orientation为1(VERTICAL)时画在条目下方，高度取drawable的固有高度；否则画在右侧，宽度取固有宽度。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Only this value selects the vertical layout; any other orientation, such as 0, gives a
     * divider to the right of each item.
     */
    public static final int VERTICAL = 1;

    private final Drawable mDivider;
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation, @DrawableRes int drawableRes)
    {
        mDivider = ContextCompat.getDrawable(context, drawableRes);
        mOrientation = orientation;
    }

    private boolean isLast(View child, RecyclerView parent)
    {
        int position = parent.getChildAdapterPosition(child);
        // With no adapter every child counts as last, so no dividers appear; with 5 items only
        // position 4 is last.
        return parent.getAdapter() == null || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        if (mDivider == null || isLast(view, parent))
        {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL)
        {
            // Math.max keeps the offset from going negative for a drawable with no intrinsic size,
            // which reports -1.
            outRect.set(0, 0, 0, Math.max(0, mDivider.getIntrinsicHeight()));
        } else
        {
            outRect.set(0, 0, Math.max(0, mDivider.getIntrinsicWidth()), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        if (mDivider == null)
            return;
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            View child = parent.getChildAt(i);
            if (isLast(child, parent))
                continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL)
            {
                // The divider starts below the bottom margin and adds the translation, so it
                // follows items while they animate; it spans the parent's width inside its
                // padding.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + Math.max(0, mDivider.getIntrinsicHeight()));
            } else
            {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + Math.max(0, mDivider.getIntrinsicWidth()),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
