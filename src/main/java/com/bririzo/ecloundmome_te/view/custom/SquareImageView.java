package com.bririzo.ecloundmome_te.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 正方形ImageView：高度等于测量出的宽度。
 */
public class SquareImageView extends ImageView
{
    public SquareImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Lets a binding attribute set the image; id must be a drawable resource id.
     */
    public void setImageID(int id)
    {
        setImageResource(id);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
