/*
 * Arranges ChildLayout items as square cells, four per row, each inflated into a text, an image
 * and a count badge, and draws separator lines between columns and rows. setList and addChild keep
 * mList and the child views in the same order. onMeasure sets the cell size and the padding
 * offsets that onLayout and onDraw reuse.
 */
package com.bririzo.ecloundmome_te.view.custom.layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.view.ChildLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>网格布局 最多4列，每项为正方形</p>
 **/
public class GridLayout extends LinearLayout {

    /**
     * Holds one entry per child view, in child order; onLayout and onDraw use the list size to
     * walk the children.
     */
    List<ChildLayout> mList = new ArrayList<ChildLayout>();

    //********** onMeasure 确定后，控制了 onLayout 的位置*********
    /** item 的宽高 */
    private int mItemWidth;
    private int mPaddingLeft;
    private int mPaddingTop;

    public GridLayout(Context context) {
        this(context, null);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        /**
         * 计算item的宽高，以及gridlayout的高度
         */
        int mVWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int mCount = mList == null ? 0 : mList.size();
        if(mCount > 0){
            // There are as many columns as items, up to 4. For example, 400 pixels of content
            // width and 6 items give 100-pixel cells.
            mItemWidth =  mVWidth/(mCount > 4 ? 4 : mCount);
            int mVHeight;

            mPaddingLeft = getPaddingLeft();
            mPaddingTop = getPaddingTop();

            if(mCount <= 4){
                mVHeight = mItemWidth + mPaddingTop + getPaddingBottom();
            }else{
                // Rows = (count - 1) / 4 + 1, so 6 items make 2 rows and a height of 200 pixels
                // plus vertical padding.
                mVHeight = mItemWidth * ((mCount - 1)/4 +1) +  mPaddingTop + getPaddingBottom();
            }

            int w_h = View.MeasureSpec.makeMeasureSpec(mItemWidth, MeasureSpec.EXACTLY);
            mCount = getChildCount();
            for (int i = 0; i < mCount; i++) {
                View mView = getChildAt(i);
                mView.measure(w_h, w_h);
            }
            //设置整体的高宽。
            setMeasuredDimension(getMeasuredWidth(), mVHeight);
        }

    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no items, ordinary LinearLayout placement is used.
        if(StringUtils.isEmpty(mList)){
            super.onLayout(changed, l, t, r, b);
            return;
        }

        final int mCount = mList.size();

        for (int i = 0; i < mCount; i++) {
            View childView = getChildAt(i);
            // Item i goes to column i % 4 and row i / 4, so item 5 lands in column 1 of row 1.
            int cl = mPaddingLeft + mItemWidth * (i % 4);
            int ct = mPaddingTop + mItemWidth * (i / 4);

            childView.layout(cl, ct, cl + mItemWidth, ct + mItemWidth);
        }
    }

    public void setList(List<ChildLayout> list){
        // A null list keeps the current items, which are still rebuilt from scratch below.
        if(list != null){
            mList = list;
        }
        removeAllViews();

        for (final ChildLayout mChildLayout : mList) {
            addTextView(mChildLayout);
        }
    }

    public void addChild(ChildLayout child){
        // Appends the data and the view together so list indexes keep matching child indexes.
        mList.add(child);
        addTextView(child);
    }

    private void addTextView(final ChildLayout mChildLayout){
        View v = LayoutInflater.from(getContext()).inflate(R.layout.grid_child_text,null);

        TextView mTextView = (TextView) v.findViewById(R.id.textView);
        mTextView.setText(mChildLayout.getText());

        ImageView mImageView = (ImageView) v.findViewById(R.id.image);
        mImageView.setImageResource(mChildLayout.getImageID());

        TextView mFlagText = (TextView) v.findViewById(R.id.flag);
        // The badge is hidden for zero or negative counts.
        if(mChildLayout.getNum() <= 0){
            mFlagText.setVisibility(View.GONE);
        }else{
            mFlagText.setVisibility(View.VISIBLE);
            mFlagText.setText(mChildLayout.getNum() +"");
        }

        // Items that carry an activity class name open that activity on click; a class that cannot
        // be found is only printed.
        if(!StringUtils.isEmpty(mChildLayout.getActivity()))
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        getContext().startActivity(new Intent(getContext(), Class.forName(mChildLayout.getActivity())));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        addView(v);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if(StringUtils.isEmpty(mList))
            return;
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#4DFFFFFF"));
        // Vertical separators go between the columns of the first row and are inset by a quarter
        // cell at the top and bottom.
        int count = (mList.size() > 4? 4 : mList.size());
        int vHeight = getMeasuredHeight();
        int vWidth = getMeasuredWidth();
        int paddingBottom = getPaddingBottom();
        int paddingRight = getPaddingRight();
        for (int i = 1; i < count; i++) {
            int x = mPaddingLeft + i * mItemWidth;
            int y = mPaddingTop + (mItemWidth / 4);
            canvas.drawLine(x, y, x, vHeight - paddingBottom - (mItemWidth / 4)
                    , mPaint);
        }


        // Horizontal separators go between rows, so a single row draws none.
        count = ((mList.size() -1) / 4 + 1);
        for (int i = 1; i < count; i++) {
            int x = vWidth - paddingRight;
            int y = mPaddingTop + i * mItemWidth;
            canvas.drawLine(0, y, x, y
                    , mPaint);
        }

    }


}
