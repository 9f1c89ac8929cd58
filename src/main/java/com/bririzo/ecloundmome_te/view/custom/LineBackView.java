/*
 * Draws evenly spaced horizontal guide lines once setHeightDistance supplies a positive spacing.
 * Each line has a dashed middle part and short solid ticks at both ends. The dash pattern is
 * derived from a tenth of the width and cached in mEffect. The single paint is switched between
 * dashed and solid for every line.
 */
package com.bririzo.ecloundmome_te.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.bririzo.ecloundmome_te.R;

public class LineBackView extends View
{
    private int mLineColor;
    private int mHeightDistance;
    private Paint mPaint;
    private PathEffect mEffect;

    public LineBackView(Context context)
    {
        this(context, null);
    }

    public LineBackView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LineBackView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Styled attribute index 0 gives the line colour, with a fixed fallback.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LineBackView, defStyle, 0);
        mLineColor = mTypedArray.getColor(0, Color.parseColor("#36A3F7"));
        mTypedArray.recycle();
        init();
    }

    private void init()
    {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mLineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
    }

    /**
     * 设置背景虚线间距
     */
    public void setHeightDistance(int distance)
    {
        this.mHeightDistance=distance;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // A spacing of zero or less draws nothing, which also keeps the loop below from never
        // ending.
        if (mHeightDistance>0)
        {
            int mMeasuredHeight = getMeasuredHeight();
            int mMeasuredWidth = getMeasuredWidth();

            // w is a tenth of the width: dashes are 0.6w long with 0.4w gaps, the dashed part
            // spans 0.7w to width - 0.7w, and the ticks cover 0 to 0.3w and width - 0.3w to width.
            // The effect is built on the first draw and reused afterwards.
            float w=mMeasuredWidth*1.0f/10;
            if(mEffect==null)
                mEffect = new DashPathEffect(new float[] { w*0.6f, w*0.4f,w*0.6f,w*0.4f }, 0);
            float mWidth=mMeasuredWidth-w*0.7f;
            // i grows before the test, so no line is drawn at y = 0 or at the height; height 100
            // with spacing 30 gives lines at 30, 60 and 90.
            for (int i = 0;(i+=mHeightDistance)<mMeasuredHeight;)
            {
                mPaint.setColor(mLineColor);
                Path mPath = new Path();
                mPath.moveTo(w*0.7f, i);
                mPath.lineTo(mWidth, i);
                mPaint.setPathEffect(mEffect);
                canvas.drawPath(mPath, mPaint);
                // The effect is cleared so the end ticks come out solid; it is set again before
                // each dashed part.
                mPaint.setPathEffect(null);
                canvas.drawLine(0, i, w*0.3f, i, mPaint);
                canvas.drawLine((float) (mMeasuredWidth - w * 0.3), i, mMeasuredWidth, i, mPaint);
            }
        }
    }
}
