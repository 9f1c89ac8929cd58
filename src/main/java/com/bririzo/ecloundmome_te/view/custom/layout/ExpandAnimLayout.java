/*
 * Shows a text label beside an image and plays loaded animations on the image to mark expanding
 * and collapsing. XML attributes are read in the constructor but applied only in onFinishInflate,
 * after the layout's own children have been inflated into it.
 */
package com.bririzo.ecloundmome_te.view.custom.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;

/**
 *  展开伸缩View
 **/
public class ExpandAnimLayout extends RelativeLayout {

    private ImageView mImageView;
    private TextView mTextView;

    private String mText;
    /**文字颜色*/
    private int mTextColor;
    /**文字的大小*/
    private int mTextSize;
    /**展开收缩按钮 默认白色*/
    private int mImageRes;

    public ExpandAnimLayout(Context context) {
        this(context, null);
    }

    public ExpandAnimLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandAnimLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandAnimLayout, defStyle, 0);

        // These values are held until onFinishInflate. A text size of 0 leaves the inflated
        // layout's own size unchanged.
        mText = ta.getString(0);
        mTextColor = ta.getColor(1, Color.BLACK);
        mTextSize = ta.getDimensionPixelOffset(2, 0);
        mImageRes = ta.getResourceId(3, R.drawable.arrow_next_white);
        ta.recycle();
    }

    /**
     * 设置文字内容
     * @param text 文字内容
     */
    public void setText(String text){
        mText = text;
        // Before inflation the text is only stored; onFinishInflate applies it later.
        if(mTextView != null){
            mTextView.setText(mText);
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is inflated with this view as its parent, so findViewById below finds its
        // text and image.
        LayoutInflater.from(getContext()).inflate(R.layout.expand_anim_layout, this);
        mTextView = (TextView) findViewById(R.id.text);
        mImageView = (ImageView) findViewById(R.id.image);

        mTextView.setText(mText);
        mTextView.setTextColor(mTextColor);
        if (mTextSize > 0) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
        mImageView.setImageResource(mImageRes);

    }

    /**展开动画*/
    public void expandAnim(){
        // Requires onFinishInflate to have run, because mImageView is set only there. setFillAfter
        // keeps the image in the animation's end state after it finishes.
        Animation mAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.expand_anim);
        mAnimation.setFillAfter(true);
        mImageView.startAnimation(mAnimation);
    }

    /** 收起布局动画*/
    public void closeAnim(){
        Animation mAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.expand_close_anim);
        mAnimation.setFillAfter(true);
        mImageView.startAnimation(mAnimation);
    }
}
