/*
 * Draws a horizontal progress bar as one rounded rectangle that starts at the left edge and is
 * progress/max of the view width wide. Its corner radius is half the view height, so both ends are
 * semicircles. Nothing is drawn while mMax is -1. The setters call postInvalidate, so they may be
 * called from threads other than the UI thread.
 */
package com.bririzo.ecloundmome_te.view.custom.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CornerProgressBar extends View
{

    private int mMax = -1;
    private int mProgress = -1;
    private Paint mPaint;
    /**
     * -1 is 0xFFFFFFFF, which is opaque white as an ARGB color.
     */
    private int mProgressColor = -1;

    public CornerProgressBar(Context context)
    {
        this(context, null);
    }

    public int getProgress()
    {
        return mProgress;
    }

    public void setProgress(int mProgress)
    {
        this.mProgress = mProgress;
        postInvalidate();
    }

    public void setMax(int max)
    {
        this.mMax = max;
        postInvalidate();
    }

    public void setProgressColor(int color)
    {
        this.mProgressColor = color;
        postInvalidate();
    }

    public int getMax()
    {
        return mMax;
    }

    public CornerProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    public CornerProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (mMax != -1)
        {
            // The paint is created once, on the first draw with a max set; only its color is
            // refreshed on each draw.
            if (mPaint == null)
            {
                mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mPaint.setStyle(Paint.Style.FILL);
            }
            mPaint.setColor(mProgressColor);
            // For example, progress 30 with max 120 on a 400 px wide view gives a bar 100 px wide.
            RectF mRectF = new RectF(0, 0, mProgress * 1f / mMax * this.getMeasuredWidth(), this.getMeasuredHeight());
            canvas.drawRoundRect(mRectF, this.getMeasuredHeight() / 2, this.getMeasuredHeight() / 2, mPaint);
        }
    }
}
