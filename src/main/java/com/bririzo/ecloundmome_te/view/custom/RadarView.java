/*
 * Draws a radar chart from two parallel arrays given to set, which stores them and requests a
 * redraw. onDraw derives a radius from the view size less room for two label lines, draws four
 * concentric polygons and the spokes, then fills and outlines the value polygon scaled against the
 * largest value. Last, it places each title and its formatted value just outside the web.
 * onMeasure keeps the view square unless the height is fixed exactly.
 */
package com.bririzo.ecloundmome_te.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 雷达图（蜘蛛网图）：每个标题一条轴，从正上方起顺时针排列；数值按其中的最大值缩放到半径，
 * 0及负数落在中心。
 */
public class RadarView extends View
{
    /** 网格层数 */
    private static final int LEVELS = 4;

    /**
     * Only the first min(mTitles.length, mValues.length) entries are drawn; extra entries in the
     * longer array are ignored.
     */
    private String[] mTitles;
    private double[] mValues;

    private Paint mWebPaint;
    private Paint mValuePaint;
    private Paint mTextPaint;

    public RadarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Paints are built once and reused by every draw; mValuePaint switches style and colour
        // twice per draw, for fill and then outline.
        mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setStrokeWidth(1.5f);
        mWebPaint.setColor(Color.parseColor("#CCCCCC"));
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setStrokeWidth(3.0f);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    /**
     * 设置各轴的标题和数值，titles[i]与values[i]对应
     */
    public void set(String[] titles, double[] values)
    {
        // The arrays are kept by reference, so later changes to them show up at the next redraw.
        mTitles = titles;
        mValues = values;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Square unless the layout fixes the height.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Example: width 600 with a wrap_content height measures 600x600; an exact height of 300
        // gives 600x300, and onDraw then uses 150, the smaller half, as its base.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // A null array or an empty one draws nothing.
        int count = mTitles == null || mValues == null ? 0 : Math.min(mTitles.length, mValues.length);
        if (count == 0)
            return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float textHeight = mTextPaint.getFontSpacing();
        // Room for two lines of label (title and value) outside the web.
        float radius = Math.min(cx, cy) - textHeight * 2.5f;
        // Example: a 600x600 view with a font spacing of 30 px gives radius 300 - 75 = 225. A view
        // whose smaller half is at most 2.5 font spacings draws nothing, not even the web.
        if (radius <= 0)
            return;
        // Angle between neighbouring axes; five titles give 72 degrees each.
        double step = 2 * Math.PI / count;

        // 网格与轴线
        for (int level = 1; level <= LEVELS; level++)
        {
            // Rings at 1/4, 2/4, 3/4 and the full radius; radius 225 gives 56.25, 112.5, 168.75
            // and 225.
            float r = radius * level / LEVELS;
            Path web = new Path();
            for (int i = 0; i < count; i++)
            {
                // Angle 0 points straight up. x uses sin and y uses minus cos because screen y
                // grows downward, so increasing i turns clockwise.
                float x = (float) (cx + r * Math.sin(i * step));
                float y = (float) (cy - r * Math.cos(i * step));
                if (i == 0)
                    web.moveTo(x, y);
                else
                    web.lineTo(x, y);
            }
            web.close();
            canvas.drawPath(web, mWebPaint);
        }
        for (int i = 0; i < count; i++)
        {
            canvas.drawLine(cx, cy, (float) (cx + radius * Math.sin(i * step)),
                    (float) (cy - radius * Math.cos(i * step)), mWebPaint);
        }

        // 数值区域
        double max = 0;
        for (int i = 0; i < count; i++)
            max = Math.max(max, mValues[i]);
        // When every value is zero or negative, max becomes 1 so the division below stays finite
        // and every point sits at the centre.
        if (max <= 0)
            max = 1;
        Path value = new Path();
        for (int i = 0; i < count; i++)
        {
            // Negative values are clamped to 0. Example: values {2, 4, -1} with radius 200 give
            // max 4 and radii 100, 200 and 0.
            float r = (float) (radius * Math.max(0, mValues[i]) / max);
            float x = (float) (cx + r * Math.sin(i * step));
            float y = (float) (cy - r * Math.cos(i * step));
            if (i == 0)
                value.moveTo(x, y);
            else
                value.lineTo(x, y);
        }
        value.close();
        // The same path is filled first and then stroked, so the outline lies on top of the fill.
        mValuePaint.setStyle(Paint.Style.FILL);
        mValuePaint.setColor(Color.parseColor("#6636A3F7"));
        canvas.drawPath(value, mValuePaint);
        mValuePaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setColor(Color.parseColor("#36A3F7"));
        canvas.drawPath(value, mValuePaint);

        // 标题与数值：右半边左对齐，左半边右对齐，正上/正下居中
        for (int i = 0; i < count; i++)
        {
            double sin = Math.sin(i * step);
            double cos = Math.cos(i * step);
            // The label anchor sits half a line beyond the outer ring, along the axis.
            float x = (float) (cx + (radius + textHeight / 2) * sin);
            float y = (float) (cy - (radius + textHeight / 2) * cos);
            // Axes within 0.01 of vertical are centred. Right-hand labels start at the anchor and
            // left-hand ones end there, so text always extends away from the web.
            mTextPaint.setTextAlign(Math.abs(sin) < 0.01 ? Paint.Align.CENTER
                    : sin > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            // Labels above the centre grow upwards, those below grow downwards.
            float top = cos > 0.01 ? y - textHeight * 2 : Math.abs(cos) <= 0.01 ? y - textHeight : y;
            // A null title prints as an empty line, but its value is still shown.
            String title = mTitles[i] == null ? "" : mTitles[i];
            // Near-horizontal axes (|cos| <= 0.01) take a top one line above the anchor, which
            // centres the two lines on it. Subtracting the negative ascent turns each line top
            // into a baseline, and the value sits one font spacing below the title.
            canvas.drawText(title, x, top - mTextPaint.ascent(), mTextPaint);
            canvas.drawText(formatValue(mValues[i]), x, top + textHeight - mTextPaint.ascent(), mTextPaint);
        }
    }

    private static String formatValue(double value)
    {
        // Whole numbers print without a decimal point: 3.0 shows as 3, while 2.5 stays 2.5.
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
