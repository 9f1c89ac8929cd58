/*
 * Draws a circular progress ring as a view. It first draws a full circle with the border paint,
 * then draws an arc with the fill paint that starts at the top and sweeps clockwise by
 * progress/max of 360 degrees, and caps both arc ends with round dots. Widths, colors, progress
 * and max are read from XML attributes in the three-argument constructor and can be changed later
 * through setters, each of which calls invalidate. Optional percent strings are resolved against
 * the parent's measured size on every draw and, when they give a positive size, replace the pixel
 * widths. A width of -1 makes the matching paint fill instead of stroke.
 */
package com.bririzo.ecloundmome_te.view.custom.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;

public class CircleProgressBar extends View
{
    /**
     * The value -1 switches the border paint to FILL in onDraw, but the constructor replaces it
     * with DEFAULT_WIDTH when the attribute is absent.
     */
    private int mBorderWidth = -1;//边框宽度，可自定义宽度
    /**
     * The constructor keeps -1 when the attribute is absent, and onDraw then falls back to the
     * border width.
     */
    private int mFillWidth = -1;//填充圆弧宽度，可自定义宽度
    private final int DEFAULT_WIDTH = 10;
    private final int DEFAULT_BORDER_COLOR = Color.WHITE;
    private final int DEFAULT_FILL_COLOR = Color.BLUE;
    private int mBorderColor;//边框颜色
    private int mFillColor;//填充圆弧颜色
    /**
     * Accepted forms are "10%", "10%w" and "10%h"; getSize parses them.
     */
    private String mBorderPercent;//边框宽度占父容器尺寸的比例
    private String mFillPercent;//填充圆弧宽度占父容器尺寸的比例
    private Paint mBorderPaint;//边框画笔
    private Paint mFillPaint;//圆弧画笔
    /**
     * Paints the round dots at both arc ends in the fill color, so the arc looks as if it has
     * rounded caps.
     */
    private Paint mCornerPaint;//圆角画笔
    private int mProgress = 0;//默认进度
    private int mMax = 100;//默认最大值
    public int getMax()
    {
        return mMax;
    }

    public void setMax(int max)
    {
        this.mMax = max;
        invalidate();
    }

    public int getProgress()
    {
        return mProgress;
    }

    public void setProgress(int progress)
    {
        this.mProgress = progress;
        invalidate();
    }

    public CircleProgressBar(Context context)
    {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // The attributes are recycled before init so that the paints are built with the colors
        // just read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, defStyleAttr, 0);
        mBorderWidth = array.getDimensionPixelSize(R.styleable.CircleProgressBar_borderWidth, DEFAULT_WIDTH);
        mBorderColor = array.getColor(R.styleable.CircleProgressBar_borderColor, DEFAULT_BORDER_COLOR);
        mFillWidth = array.getDimensionPixelSize(R.styleable.CircleProgressBar_fillWidth, -1);
        mFillColor = array.getColor(R.styleable.CircleProgressBar_fillColor, DEFAULT_FILL_COLOR);
        mBorderPercent = array.getString(R.styleable.CircleProgressBar_borderPercent);
        mFillPercent = array.getString(R.styleable.CircleProgressBar_fillPercent);
        mProgress = array.getInt(R.styleable.CircleProgressBar_progress, 0);
        mMax = array.getInt(R.styleable.CircleProgressBar_max, 100);
        array.recycle();
        init();
    }

    /**
     * 获取边框和填充圆弧的宽度
     * @param sizePercent 宽度占比
     * @param type 0：按父容器的宽度计算，1：按父容器的高度计算
     */
    private int getSize(String sizePercent, int type)
    {
        // A result of 0 tells onDraw to keep the pixel width, so a missing or malformed percent
        // never overrides it.
        if (StringUtils.isEmpty(sizePercent) || !sizePercent.contains("%"))
        {
            return 0;
        }
        int size = 0;
        sizePercent = sizePercent.toLowerCase();
        // The "%w" and "%h" suffixes override the type argument; for example, "12.5%h" with a
        // parent height of 400 gives 50.
        if (sizePercent.endsWith("%"))
        {
            sizePercent = sizePercent.replace("%", "");
        }
        else if (sizePercent.endsWith("w"))
        {
            type = 0;
            sizePercent = sizePercent.toLowerCase().replace("%w", "");
        }
        else if (sizePercent.endsWith("h"))
        {
            type = 1;
            sizePercent = sizePercent.toLowerCase().replace("%h", "");
        }
        // Any other suffix, such as "10%x", leaves text that Float.parseFloat rejects, so the
        // stack trace is printed and 0 is returned.
        try
        {
            float percent = Float.parseFloat(sizePercent);
            ViewGroup viewGroup = (ViewGroup) getParent();
            // Before the view has a parent, size stays 0. For example, "10%" with a parent width
            // of 300 gives 30.
            if (viewGroup != null)
            {
                if (type == 0)
                {
                    size = (int) (percent * viewGroup.getMeasuredWidth() / 100);
                }
                else if (type == 1)
                {
                    size = (int) (percent * viewGroup.getMeasuredHeight() / 100);
                }
            }

        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 初始化画笔
     */
    private void init()
    {
        // Recreating the paints lets the color setters take effect; style and stroke width are
        // left to onDraw, which sets them on every draw.
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(mBorderColor);
        mFillPaint.setColor(mFillColor);
        mCornerPaint.setColor(mFillColor);
    }
    public int getBorderColor()
    {
        return mBorderColor;
    }

    public void setBorderColor(int mBorderColor)
    {
        this.mBorderColor = mBorderColor;
        init();
        invalidate();
    }
    public int getFillColor()
    {
        return mFillColor;
    }

    public void setFillColor(int mFillColor)
    {
        this.mFillColor = mFillColor;
        init();
        invalidate();
    }
    public int getBorderWidth()
    {
        return mBorderWidth;
    }

    public void setBorderWidth(int mBorderWidth)
    {
        this.mBorderWidth = mBorderWidth;
        init();
        invalidate();
    }
    public int getFillWidth()
    {
        return mFillWidth;
    }

    public void setFillWidth(int mFillWidth)
    {
        this.mFillWidth = mFillWidth;
        init();
        invalidate();
    }
    /**
     * 测量View的大小，高度与宽度相等
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The assignment inside the first argument runs before the second argument is read, so
        // both specs become EXACTLY the first-pass width, and View.onMeasure then sets a square;
        // for example, a width of 200 gives 200×200.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        super.onMeasure(widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
                MeasureSpec.EXACTLY), widthMeasureSpec);
    }
    @Override
    protected void onDraw(Canvas canvas)
    {
        //如果设置了边框或圆弧的百分比，则优先使用百分比计算出边框和圆弧的宽度
        int borderSize = getSize(this.mBorderPercent, 0);
        // The percent result is written back into the field, so it also replaces any width set
        // through setBorderWidth.
        if (borderSize > 0)
        {
            this.mBorderWidth = borderSize;
        }
        int fillSize = getSize(this.mFillPercent, 0);
        if (fillSize > 0)
        {
            this.mFillWidth = fillSize;
        }
        //边框和圆弧如果未设置宽度，则强制填充
        if (mBorderWidth == -1)
        {
            mBorderPaint.setStyle(Paint.Style.FILL);
        }
        else
        {
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
        }
        // The fill width falls back to the border width when it is unset, or when it is wider than
        // a set border; for example, border 10 and fill 16 give 10.
        if (mFillWidth == -1 || (mFillWidth > mBorderWidth && mBorderWidth != -1))
        {
            mFillWidth = mBorderWidth;
            if (mFillWidth == -1)
            {
                mFillPaint.setStyle(Paint.Style.FILL);
            }
            else
            {
                mFillPaint.setStyle(Paint.Style.STROKE);
                mFillPaint.setStrokeWidth(mFillWidth);
            }

        }
        else
        {
            mFillPaint.setStyle(Paint.Style.STROKE);
            mFillPaint.setStrokeWidth(mFillWidth);
        }
        float centerX = getMeasuredWidth() / 2F;
        float centerY = getMeasuredHeight() / 2F;
        float radius;
        // A view wider than tall uses half its height with no inset; otherwise the border width
        // and 1.5 px are taken off, so a 200×200 view with border 10 gets radius 88.5.
        if (centerX > centerY)
        {
            radius = centerY;
        }
        else
        {
            radius = centerX - mBorderWidth - 1.5f;
        }
        //先绘制边框，再在同一位置绘制圆弧
        canvas.drawCircle(centerX, centerY, radius, mBorderPaint);
        //每次扫过圆弧的角度
        float degree = ((float) mProgress) * 1F / mMax * 360F;
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Canvas angles run clockwise from 3 o'clock, so a start angle of 270 is 12 o'clock.
        canvas.drawArc(rectF, 270, degree, false, mFillPaint);
        //圆弧两端添加圆形
        if(degree>0&&degree<360)
        {
            //圆弧起点位于最顶部
            float cx0 = centerX;
            float cy0 = centerY - radius;
            // A dot of diameter mFillWidth centred on the stroke line matches the stroke's
            // thickness.
            canvas.drawCircle(cx0, cy0, mFillWidth / 2F, mCornerPaint);
            //添加终点位置的圆形
            float cy = (float) (centerY - radius * Math.cos(degree * Math.PI / 180));
            float cx = (float) (centerX + radius * Math.sin(degree * Math.PI / 180));
            canvas.drawCircle(cx, cy, mFillWidth / 2F, mCornerPaint);
        }
    }
}
