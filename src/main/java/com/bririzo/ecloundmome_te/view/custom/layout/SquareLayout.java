package com.bririzo.ecloundmome_te.view.custom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 正方形RelativeLayout：以宽度作为高度测量，子View按正方形排列。
 */
public class SquareLayout extends RelativeLayout
{
    public SquareLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The width decides; the height spec is replaced so the children are laid out in a square.
        int width = getDefaultSize(0, widthMeasureSpec);
        int spec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }
}
