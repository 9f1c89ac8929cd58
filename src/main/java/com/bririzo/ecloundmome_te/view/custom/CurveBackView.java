/*
 * Draws a smoothed value curve, with a translucent fill under it, through the centre of the view.
 * The curve runs half a width past both edges. setItem stores this item's value, its two
 * neighbours' values and the item count, then invalidates. onDraw turns each value into a y
 * position and calls onDrawCurve for one or two cubic segments. onDrawCurve strokes each segment,
 * then onDrawCurveBg fills beneath it. Colours are read from styled attributes before init builds
 * the two paints, so that order must hold.
 */
package com.bririzo.ecloundmome_te.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.bririzo.ecloundmome_te.R;

public class CurveBackView extends View
{
    private Paint mCurvePaint;
    private float mStart;
    private float mCurrent;
    private float mNext;
    private Paint mBackgroundPaint;
    private int mHItemCount;
    private int mCurveColor;
    private int mBackgroundColor;

    public CurveBackView(Context context)
    {
        this(context, null);
    }

    public CurveBackView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CurveBackView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Attribute index 0 gives the curve colour and index 1 the fill colour; the fixed colours
        // apply when an attribute is absent.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CurveBackView, defStyle, 0);
        mCurveColor = mTypedArray.getColor(0, Color.parseColor("#36A3F7"));
        mBackgroundColor = mTypedArray.getColor(1, Color.parseColor("#3698AEF4"));
        mTypedArray.recycle();
        init();
    }

    private void init()
    {
        mCurvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurvePaint.setStyle(Paint.Style.STROKE);
        mCurvePaint.setStrokeWidth(1.5f);
        mCurvePaint.setColor(mCurveColor);
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(mBackgroundColor);
    }

    /**
     * 设置当前节点数据
     */
    public void setItem(float start, float current, float next, int hItemCount)
    {
        // A negative start or next marks a missing neighbour; onDraw chooses its segments from
        // these signs.
        mStart = start;
        mCurrent = current;
        mNext = next;
        this.mHItemCount = hItemCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Nothing is drawn when the item count is zero or less, which also keeps the divisions
        // from dividing by zero, or when both neighbours are missing. Each value maps to y = value
        // / mHItemCount * height, so height 200, 10 items and value 3 give y = 60. Larger values
        // sit lower because canvas y grows downward.
        if (mHItemCount > 0 && !(mStart < 0 && mNext < 0))
        {
            // Without a start, only the segment from the centre left to the next value is drawn.
            // Without a next, only the segment from the start value on the right into the centre
            // is drawn.
            if (mStart < 0)
                onDrawCurve(canvas, getMeasuredWidth() * 1.0f / 2, mCurrent * 1.0f / mHItemCount * getMeasuredHeight(), -getMeasuredWidth() * 1.0f / 2, mNext * 1.0f / mHItemCount * getMeasuredHeight());
            else if (mNext < 0)
                onDrawCurve(canvas, getMeasuredWidth() * 3.0f / 2, mStart * 1.0f / mHItemCount * getMeasuredHeight(), getMeasuredWidth() * 1.0f / 2, mCurrent * 1.0f / mHItemCount * getMeasuredHeight());
            else
            {
                // With both neighbours, the next value lies half a width left of the view and the
                // start value half a width right of it.
                onDrawCurve(canvas, -getMeasuredWidth() * 1.0f / 2, mNext * 1.0f / mHItemCount * getMeasuredHeight(), getMeasuredWidth() * 1.0f / 2, mCurrent * 1.0f / mHItemCount * getMeasuredHeight());
                onDrawCurve(canvas, getMeasuredWidth() * 1.0f / 2, mCurrent * 1.0f / mHItemCount * getMeasuredHeight(), getMeasuredWidth() * 3.0f / 2, mStart * 1.0f / mHItemCount * getMeasuredHeight());
            }
        }

    }

    /**
     * Both control points sit at the middle x, one at each end's height, so the curve leaves and
     * arrives level and passes through the average height at halfx. For sx = 50 and cx = -50, that
     * point is x = 0, the view edge.
     */
    private void onDrawCurve(Canvas canvas, float sx, float sy, float cx, float cy)
    {
        float halfx = (sx + cx) / 2;
        Path mPath = new Path();
        mPath.reset();
        mPath.moveTo(sx, sy);
        mPath.cubicTo(halfx, sy, halfx, cy, cx, cy);
        canvas.drawPath(mPath, mCurvePaint);
        onDrawCurveBg(canvas, sx, sy, cx, cy);
    }

    /**
     * Rebuilds the same curve, then closes it along the bottom edge so the area under it is
     * filled. The fill is drawn after the stroke, so it covers the line.
     */
    private void onDrawCurveBg(Canvas canvas, float sx, float sy, float cx, float cy)
    {
        float halfx = (sx + cx) / 2;
        Path mPath = new Path();
        mPath.reset();
        mPath.moveTo(sx, sy);
        mPath.cubicTo(halfx, sy, halfx, cy, cx, cy);
        mPath.lineTo(cx, getMeasuredHeight());
        mPath.lineTo(sx, getMeasuredHeight());
        mPath.lineTo(sx, sy);
        mPath.close();
        canvas.drawPath(mPath, mBackgroundPaint);
    }
}
