/*
 * Draws an optional filled circle and an optional circular border ring behind a TextView's text,
 * both centered in the view. Colors come from styled attributes or from the setters, and a value
 * of -1 in either field means that shape is skipped. The text is drawn last, so it sits on top of
 * both shapes.
 */
package com.bririzo.ecloundmome_te.view.custom.circle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;

public class CircleTextView extends TextView {
    /**
     * -1 acts as "not set": onDraw skips the matching shape while a field holds this value.
     */
    private int mCircleColor = -1;
    private int mBorderColor = -1;


    public CircleTextView(Context context){
        this(context,null);
    }

    public CircleTextView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }
    public CircleTextView(Context context, AttributeSet attrs ,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The transparent background leaves the drawn circles as the only visible backdrop behind
        // the text.
        setBackgroundColor(Color.TRANSPARENT);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView, defStyleAttr, 0);
        mBorderColor = array.getColor(0, -1);
        mCircleColor = array.getColor(1, -1);
        array.recycle();

    }

    /**
     * 圆形背景的颜色
     * @param circleColor 颜色值
     */
    public void setCircleColor(int circleColor){
        this.mCircleColor = circleColor;
        // postInvalidate schedules a redraw so the new color shows, and it may be called off the
        // UI thread.
        postInvalidate();
    }

    /**
     * 边框颜色
     * @param borderColor 颜色值
     */
    public void setBorderColor(int borderColor){
        this.mBorderColor = borderColor;
        postInvalidate();
    }

    public void setBorderColor(String corlor){
        this.mBorderColor = Color.parseColor(corlor);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getMeasuredWidth()/2f;
        float height = getMeasuredHeight()/2f;
        // Example for a 100x80 view: the center is (50, 40) and the smaller half-size is 40. The
        // fill radius is 40-5-2 = 33 and the border radius is 40-2 = 38 with a 5-pixel stroke, so
        // the fill stops inside the ring.
        int mBorderWidth = 5;

        if(mCircleColor != -1){
            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mCircleColor);

            float mRadius =( Math.min(width, height)-mBorderWidth-2);
            canvas.drawCircle(width, height, mRadius, mPaint);
        }

        if(mBorderColor != -1){
            Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setColor(mBorderColor);
            float mRadius =( Math.min(width, height)-2);
            canvas.drawCircle(width, height, mRadius, mBorderPaint);
        }

        // Called after the circles so the text is painted over them.
        super.onDraw(canvas);
    }
}
