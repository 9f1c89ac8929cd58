/*
 * Plots a list of scores as a smooth filled curve over horizontal grid lines, with one label and
 * one tappable dot per point. setText and setScores feed addView, which rebuilds the children as
 * pairs: even indexes are label TextViews and odd indexes are CircleView dots. onMeasure derives
 * the column width, the row height and the score per grid row. onLayout places labels along the
 * bottom strip and dots at their score height, and onDraw paints the grid, the ticks and the curve
 * segments between consecutive points.
 */
package com.bririzo.ecloundmome_te.view.custom.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CurveTrendLayout extends RelativeLayout {

    /**
     * Read by index alongside the dot children: the i-th dot's height comes from mScores.get(i).
     */
    private List<Float> mScores;
    /** 横纵轴相交点的高度 */
    private int mBottomHeight = 60;
    /** 曲线颜色*/
    private int mCurveColor;
    /** 曲线的宽度 */
    private int mCurveWidth;
    /** 边框颜色 */
    private int mLineColor;
    /** 边框宽度 */
    private int mLineWidth;
    /** 横轴内容的颜色 */
    private int mTextColor;
    /** 横轴字体大小 */
    private int mTextSize;
    /** 填充色 */
    private int mFillColor;
    /** 横线 内容 颜色 */
    private int mLineTextColor;
    /** 横线 内容 字体 大小 */
    private int mLineTextSize;
    /** 点的默认颜色 */
    private int mCircleColor;
    /** 点的边框颜色 */
    private int mCircleBorderColor;
    /**
     * Must be set before setText or setScores, because addCircleView attaches click handlers only
     * while it builds the dots; dots that already exist never get the new listener.
     */
    private ClickListener mListener;

    /**  item 横向item长度. */
    private float mWItem;
    /**  item 纵向item高度. */
    private float mHItem;
    /** 横向的item个数 */
    private int mHItemCount;
    /** 画笔 */
    private Paint mPaint;
    private Paint mCurvePaint;
    private Paint mLinePaint;
    private Paint mLineTextPaint;
    /** 横轴内容 */
    private List<String> mText;
    private int mWidth;
    private int mHeight;
    /** 纵轴最大分值 */
    private int mMaxScore;

    /**
     * Score covered by one grid row: mMaxScore divided by (mHItemCount - 1), computed in
     * onMeasure.
     */
    private float mPeriod;

    public int getMaxScore() {
        return mMaxScore;
    }

    /**
     * Only stores the value; mPeriod picks it up on the next onMeasure pass.
     */
    public void setMaxScore(int maxScore) {
        this.mMaxScore = maxScore;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CurveTrendLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by styleable index, and defaults apply when one is absent, for
        // example 9 grid rows and a maximum score of 800.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CurveTrendLayout, defStyle, 0);

        mCurveColor = array.getColor(3, Color.BLUE);
        mCurveWidth = array.getDimensionPixelSize(2, 1);

        mLineColor = array.getColor(1, Color.WHITE);
        mLineWidth = array.getDimensionPixelSize(0, 1);

        mTextColor = array.getColor(4, Color.GRAY);
        mTextSize = array.getDimensionPixelSize(5, 10);

        mFillColor = array.getColor(6, Color.BLUE);

        mLineTextColor = array.getColor(8, Color.GRAY);
        mLineTextSize = array.getDimensionPixelSize(7, 10);

        mCircleColor = array.getColor(11, Color.BLUE);
        mCircleBorderColor = array.getColor(12, Color.WHITE);

        mHItemCount = array.getInt(9, 9);
        mMaxScore = array.getInt(10, 800);

        array.recycle();

        // ViewGroups skip onDraw by default; clearing this flag lets the grid and the curve be
        // painted.
        setWillNotDraw(false);

        init();
    }

    public CurveTrendLayout(Context context) {
        this(context, null);
    }

    public CurveTrendLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the paints from the attribute values read in the constructor, so it must run after
     * them. It also starts both lists empty.
     */
    private void init() {
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mLineWidth);
        mLinePaint.setColor(mLineColor);

        mLineTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLineTextPaint.setTextSize(mLineTextSize);
        mLineTextPaint.setColor(mLineTextColor);
        mLineTextPaint.setTextAlign(Paint.Align.LEFT);

        mCurvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCurvePaint.setStyle(Paint.Style.STROKE);
        mCurvePaint.setColor(mCurveColor);
        mCurvePaint.setStrokeWidth(mCurveWidth);
        mCurvePaint.setStrokeCap(Paint.Cap.ROUND);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mFillColor);

        mText = new ArrayList<String>();
        mScores = new ArrayList<Float>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children come in label/dot pairs, so half the child count is the number of points.
        int count = getChildCount() / 2;
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        /** 纵轴上每项的分值 **/
        mPeriod = mMaxScore * 1.0f / (mHItemCount != 1 ? mHItemCount - 1 : 1);

        // A single grid row makes the divisor above fall back to 1; with the defaults, 800 / 8 =
        // 100 per row. Column width is (width - 40) / points, so 440 pixels and 5 points give 80.
        if(count > 0) {
            /** 横轴上每项的长度（预留两侧左右20像素空间）*/
            mWItem = (mWidth - 40) * 1.0f / count;
            int w = MeasureSpec.makeMeasureSpec((int) mWItem, MeasureSpec.EXACTLY);
            int wR = MeasureSpec.makeMeasureSpec((int) (mWItem / 2f), MeasureSpec.EXACTLY);
            // Label height is the first child's height from super.onMeasure plus 2 pixels. Labels
            // get the full column width, and dots get a square half a column wide (40x40 for an
            // 80-pixel column).
            int h = MeasureSpec.makeMeasureSpec(getChildAt(0).getMeasuredHeight() + 2, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                View mView = getChildAt(i * 2);
                mView.measure(w, h);
                mView = getChildAt(i * 2 + 1);
                mView.measure(wR, wR);
            }
            // Replaces any value passed to setBottomHeight whenever children exist.
            mBottomHeight = getChildAt(0).getMeasuredHeight();
        }
        // The 12 pixels reserved above the label strip recur in onLayout and onDraw, so keep all
        // three in step. Example: height 300, strip 40 and 9 rows give (300 - 40 - 12) / 9 ≈ 27.6
        // pixels per row.
        mHItem = (mHeight - mBottomHeight - 12) * 1.0f / mHItemCount;
        setMeasuredDimension(mWidth, mHeight);

    }

    /**
     * addView returns early until both labels and scores are non-empty, so setText and setScores
     * may be called in either order.
     */
    public void setText(List<String> strings) {
        if(!StringUtils.isEmpty(strings)){
            mText = strings;
            addView();
        }
    }

    public void setListener(ClickListener listener) {
        this.mListener = listener;
    }

    public void setScores(List<Float> scores) {
        if(!StringUtils.isEmpty(scores)){
            mScores = scores;
            addView();
        }
    }

    /**
     * The number of points is the smaller of the score count and the label count capped at 5; for
     * example, 7 labels and 4 scores give 4. Existing children are dropped and re-created as a
     * label and then a dot for each point, which keeps the pair order that onMeasure, onLayout and
     * onDraw rely on.
     */
    private void addView(){
        if(StringUtils.isEmpty(mText) || StringUtils.isEmpty(mScores))
            return;

        /** 横轴上最多显示5个 */
        final int size = Math.min(mText.size() > 5 ? 5 : mText.size(), mScores.size());

        removeAllViews();

        // Recomputed here so the label widths can be set; onMeasure recomputes it from the child
        // count.
        mWItem = (mWidth - 40) * 1.0f / size;
        for (int i = 0; i < size; i++) {
            addTextView(mText.get(i));
            addCircleView(i);
        }

        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int height = mHeight;
        final int count = getChildCount() / 2;

        // Column centers sit at 20 + mWItem*(i + 0.5), which gives 60, 140, 220 and so on for an
        // 80-pixel column.
        for (int i = 0; i < count; i++) {
            View mView = getChildAt(i * 2);
            int mLeft = (int) (20 + mWItem * (i + 0.5f));
            int w = mView.getMeasuredWidth() / 2;
            mView.layout(mLeft - w, height - mBottomHeight, mLeft + w, height);

            /** 共有多少档，每档多少个像素单位就是多少分 **/
            mView = getChildAt(i * 2 + 1);
            // The dot center rises one row height for each mPeriod of score above the baseline.
            // Score 400 with period 100 and 27.6-pixel rows gives 300 - 40 - 12 - 110.4 ≈ 137.
            int  top = (int) (height - mBottomHeight - 12 - mHItem * mScores.get(i) / mPeriod);
            w = mView.getMeasuredWidth() / 2;
            mView.layout(mLeft - w, top - w, mLeft + w, top + w);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onDrawLine(canvas);

        int size = getChildCount() / 2;

        // Baseline of the plot, 12 pixels above the label strip; it equals mHItem * mHItemCount,
        // where onDrawCurveBg closes its fill.
        int mCurveHeight = mHeight - mBottomHeight - 12;
        canvas.drawLine(20 + mWItem * 0.5f, mWItem * 0.5f, 20 + mWItem * 0.5f, mCurveHeight, mPaint);
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // At each column center, draws a tick in the fill color across the 12-pixel gap
                // between the labels and the baseline.
                canvas.drawLine(20 + mWItem * (i + 0.5f), mHeight - mBottomHeight, 20 + mWItem * (i + 0.5f), mCurveHeight, mPaint);
                // Segments join point i to point i+1, so n points give n - 1 segments.
                if(i <= size - 2){
                    onDrawCurve(canvas
                            , 20 + mWItem * (i + 0.5f)
                            , mCurveHeight - mHItem * mScores.get(i) / mPeriod
                            , 20 + mWItem * (i + 1 + 0.5f)
                            , mCurveHeight - mHItem * mScores.get(i + 1) / mPeriod);
                }
            }
        }
        // Children such as labels and dots are drawn after this method by dispatchDraw, so they
        // appear above the plot.
        super.onDraw(canvas);
    }

    /**
     * 画曲线及其背景
     * @param canvas 画布
     * @param x1     起始点X坐标
     * @param y1     起始点Y坐标
     * @param x2     结束点X坐标
     * @param y2     结束点Y坐标
     */
    private void onDrawCurve(Canvas canvas, float x1, float y1, float x2, float y2) {
        // Both control points share the midpoint x, one at each end's height, so the curve leaves
        // and enters each point horizontally and adjacent segments meet without a corner.
        float centerX = (x1 + x2) / 2;
        Path mPath = new Path();
        mPath.reset();
        mPath.moveTo(x1, y1);
        mPath.cubicTo(centerX, y1, centerX, y2, x2, y2);

        canvas.drawPath(mPath, mCurvePaint);

        onDrawCurveBg(canvas, x1, y1, x2, y2);
    }

    private void onDrawCurveBg(Canvas canvas, float x1, float y1, float x2, float y2) {
        float centerX = (x1 + x2) / 2;
        Path mPath = new Path();
        mPath.reset();
        mPath.moveTo(x1, y1);
        mPath.cubicTo(centerX, y1, centerX, y2, x2, y2);

        // Extends the path down to the baseline (mHItem * mHItemCount) and back to the start, so
        // the fill covers the area under this segment.
        mPath.lineTo(x2,mHItem * mHItemCount);
        mPath.lineTo(x1, mHItem * mHItemCount);
        mPath.lineTo(x1, y1);
        mPath.close();

        canvas.drawPath(mPath, mPaint);
    }

    private void onDrawLine(Canvas canvas) {
        // Rows are drawn from the top, and row i is labeled mMaxScore - mPeriod*(i-1). With the
        // defaults, the first line reads 800 and the ninth reads 0, and the ninth lies on the
        // baseline. Each label sits 10 pixels above its line at the left edge.
        for (int i = 1; i <= mHItemCount; i++) {
            canvas.drawLine(0, i * mHItem, mWidth, i * mHItem, mLinePaint);
            /** 共有多少档，最高档减去前几档的总数 = 当前的数据*/
            canvas.drawText(Math.round(mMaxScore - mPeriod * (i - 1))+"", 0, mHItem * i - 10, mLineTextPaint);
        }
    }

    @Override
    public void postInvalidate() {
        // Redraws are skipped while labels or scores are missing, and this includes the redraw
        // requested by addView.
        if(StringUtils.isEmpty(mText) || StringUtils.isEmpty(mScores))
            return;
        super.postInvalidate();
    }

    /** 底部 item 内容 */
    private View addTextView(String text) {
        // The view is inflated with a null parent, so its layout params are set explicitly here:
        // one column wide, with wrapped height.
        TextView mTextView = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.curve_textview, null);
        ViewGroup.LayoutParams mParams = mTextView.getLayoutParams();
        if (mParams == null) {
            mParams = new ViewGroup.LayoutParams((int) mWItem, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            mParams.width = (int) mWItem;
            mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mTextView.setLayoutParams(mParams);
        mTextView.setTextColor(mTextColor);
        mTextView.setText(text);
        addView(mTextView);
        return mTextView;
    }

    public void setBottomHeight(int bottomHeight) {
        this.mBottomHeight = bottomHeight;
    }

    /** 点 的默认样式 */
    private CircleView addCircleView(final int index) {
        CircleView mCircleView = new CircleView(getContext());
        mCircleView.setIndex(index);
        // The listener present at creation is used; later setListener calls do not reach this dot.
        if(mListener != null){
            mCircleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(v, index);
                }
            });
        }
        addView(mCircleView);
        return mCircleView;
    }

    /** 横轴上每项对应的圆点 */
    private final class CircleView extends View {
        /**
         * Position of this dot in the score list; it stays -1 until setIndex is called.
         */
        private int index = -1;

        public CircleView(Context context) {
            super(context);
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        @Override
        protected void onDraw(Canvas canvas) {

            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mCircleBorderColor);
            mPaint.setStrokeWidth(2);

            float x = getMeasuredWidth() / 2f;
            float y = getMeasuredHeight() / 2f;
            // The border ring has a 3 dp radius and a 2-pixel stroke; the fill uses a radius 2
            // pixels smaller so it sits inside the ring.
            float radius = ScreenUtils.dip2px(getContext(), 3f);
            canvas.drawCircle(x, y, radius, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mCircleColor);
            canvas.drawCircle(x, y, radius-2, mPaint);
        }
    }

    /**
     * Receives the tapped dot and its index in the score list.
     */
    public interface ClickListener {
        void onClick(View v, int position);
    }
}
