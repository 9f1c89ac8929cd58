/*
 * Shows a radar chart of named scores. setDoubleMap replaces the map, and addView inflates a name
 * label and a score label for each entry. onMeasure makes the view square from its width and
 * derives mRadius from the widest name label; onLayout places name labels around a circle. onDraw
 * strokes the full-score polygon and fills the score polygon, laying out score labels at its
 * vertices. Vertex i sits at i * 360 / count degrees. mSubjects must follow the map's key order,
 * since drawScore indexes one while walking the other.
 */
package com.bririzo.ecloundmome_te.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.view.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolyView extends RelativeLayout
{
    /**
     * Keys are subject names and values are scores, where 100 reaches the outer polygon; null
     * means no subjects.
     */
    private Map<String, Double> mDoubleMap;
    private int mSubjectCount;

    private int mScoreFillColor;
    private int mScoreBorderColor;
    private int mAverageFillColor;
    private int mAverageBorderColor;
    private int mBorderColor;
    private Paint mBorderPaint;

    private LayoutInflater mInflater;
    private List<Subject> mSubjects;

    /**
     * Degrees between neighbouring vertices, set in onMeasure; 5 subjects give 72.
     */
    private float mDegree;

    private Paint mScoreFillPaint;
    private Paint mAverageFillPain;
    private int mHeight;
    /**
     * Radius of the full-score polygon in pixels, set in onMeasure from the height and the widest
     * name label.
     */
    private int mRadius;

    public PolyView(Context context)
    {
        this(context, null);
    }

    public PolyView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PolyView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // A ViewGroup skips onDraw by default; this turns it back on so the polygons get painted.
        setWillNotDraw(false);
        // Styled attribute indexes 0 to 4 map in order to score fill, score border, average fill,
        // average border and border colours.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.PolyView, defStyle, 0);
        mScoreFillColor = mTypedArray.getColor(0, Color.GRAY);
        mScoreBorderColor = mTypedArray.getColor(1, Color.WHITE);
        mAverageFillColor = mTypedArray.getColor(2, Color.GRAY);
        mAverageBorderColor = mTypedArray.getColor(3, Color.WHITE);
        mBorderColor = mTypedArray.getColor(4, Color.WHITE);
        mTypedArray.recycle();

        mInflater = LayoutInflater.from(context);
        init();
    }

    private void init()
    {
        mScoreFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSubjects = new ArrayList<Subject>();
        mDoubleMap = new HashMap<String, Double>();

        addView();
    }

    public void setDoubleMap(Map<String, Double> map)
    {
        // The caller's map is kept by reference. Children are rebuilt at once, then a new measure,
        // layout and draw is requested.
        mDoubleMap = map;
        addView();
        requestLayout();
        invalidate();
    }

    /**
     * 添加view
     */
    public void addView()
    {
        // Children and subjects are cleared before rebuilding, so repeated calls never stack
        // duplicate labels. A null map leaves the view empty with a count of zero.
        mSubjectCount = mDoubleMap == null ? 0 : mDoubleMap.size();
        removeAllViews();
        mSubjects.clear();
        if (mDoubleMap == null)
            return;
        for (String subjectName : mDoubleMap.keySet())
        {
            // The name label is positioned in onLayout and the score label in drawScore; the list
            // order follows the map's key order.
            Subject subject = new Subject(mInflater.inflate(R.layout.default_poly_text_view, null), mInflater.inflate(R.layout.curve_textview, null));
            subject.bind(subjectName);
            addView(subject.mSubject);
            subject.setScore(mDoubleMap.get(subjectName));
            addView(subject.mScoreView);
            mSubjects.add(subject);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Both child specs are forced to exactly the width, and RelativeLayout then sets the final
        // size, so mHeight ends up equal to the width.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY));
        mHeight = getMeasuredHeight();

        // Children exist only when subjects do, so this return also keeps the division below from
        // running with a count of zero.
        int count = getChildCount();
        if (count <= 0)
            return;

        int maxWidth = 0;
        mDegree = 360.0f / mSubjectCount;
        for (int i = 0; i < mSubjectCount; i++)
        {
            maxWidth = Math.max(mSubjects.get(i).mSubject.getMeasuredWidth(), maxWidth);
        }
        // Leaves room for the widest name label plus 10 pixels: height 600 and a widest label of
        // 80 give 300 - 80 - 10 = 210.
        mRadius = mHeight / 2 - maxWidth - 10;

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {

        if (mSubjectCount <= 0)
        {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        Point center = new Point(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        for (int i = 0; i < mSubjectCount; i++)
        {
            TextView subjectV = mSubjects.get(i).mSubject;
            int w = subjectV.getMeasuredWidth();
            int h = subjectV.getMeasuredHeight();
            double x;
            double y;
            // hudu is the angle in radians. x uses the full half-width, pushing labels toward the
            // side edges, while y uses radius plus label height. With y growing downward, 90
            // degrees is straight below the centre.
            double hudu = i * mDegree * Math.PI / 180;
            x = center.x + center.x * Math.cos(hudu);
            y = center.y + (mRadius + h) * Math.sin(hudu);
            int ix = (int) (x + 0.5);
            int iy = (int) (y + 0.5);
            // Labels reaching the left edge are anchored by their left side, those reaching the
            // right edge (mHeight equals the width) by their right side, and the rest are centred
            // on the point.
            if (ix - w / 2 <= 0)
                subjectV.layout(ix, iy - h / 2, ix + w, iy + h / 2);
            else if (ix + w / 2 >= mHeight)
                subjectV.layout(ix - w, iy - h / 2, ix, iy + h / 2);
            else
                subjectV.layout(ix - w / 2, iy - h / 2, ix + w / 2, iy + h / 2);

        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        int count = getChildCount();
        if (count > 0 && mDoubleMap != null)
        {
            // The count is refreshed from the map; then the outline, the score area and the child
            // labels are drawn in that order.
            mSubjectCount = mDoubleMap.size();
            drawMaxScore(canvas);
            drawScore(canvas);
            super.onDraw(canvas);
        }
    }

    /**
     * 画分数区域
     */
    private void drawScore(Canvas mCanvas)
    {
        Point center = new Point(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        int startX = 0;
        int startY = 0;
        Path mPath = new Path();
        mPath.reset();
        // All score labels use the first score label's measured height.
        Subject temp = mSubjects.get(0);
        int h = temp.mScoreView.getMeasuredHeight();
        float next = 0.0f;
        int nextIndex = 0;
        // nextIndex matches the label from addView only while keySet iterates in the same order as
        // it did there.
        for (String subjectName : mDoubleMap.keySet())
        {
            double s = mDoubleMap.get(subjectName);
            // A score of 100 reaches the outline; mRadius 210 and score 50 give r = (int)(105 +
            // 0.5) = 105.
            int r = (int) (mRadius * s / 100 + 0.5);
            double x;
            double y;
            double hudu = nextIndex * mDegree * Math.PI / 180;
            x = center.x + r * Math.cos(hudu);
            y = center.y + r * Math.sin(hudu);
            int ix = (int) (x + 0.5);
            int iy = (int) (y + 0.5);
            if (nextIndex == 0)
            {
                startX = ix;
                startY = iy;
                mPath.moveTo(startX, startY);
            } else
            {
                mPath.lineTo(ix, iy);
            }
            Subject item = mSubjects.get(nextIndex);
            TextView scView = item.mScoreView;
            int sw = item.mScoreView.getMeasuredWidth();
            // Labels sit right of vertices below 90 or above 270 degrees and left of those
            // strictly between. At exactly 90 a label sits above the vertex, and at 270 below it;
            // with 4 subjects those angles are hit exactly.
            if ((next = nextIndex * mDegree) < 90.0 || next > 270.0)
                scView.layout(ix, iy - h / 2, ix + sw, iy + h / 2);
            else if (next > 90.0 && next < 270.0)
                scView.layout(ix - sw, iy - h / 2, ix, iy + h / 2);
            else if (next == 90.0)
                scView.layout(ix - sw / 2, iy - h, ix + sw / 2, iy);
            else
                scView.layout(ix - sw / 2, iy, ix + sw / 2, iy + h);
            nextIndex++;
        }
        // Returning to the first vertex closes the shape before the fill and the 3-pixel border
        // share the path.
        mPath.lineTo(startX, startY);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mScoreFillColor);
        mPaint.setStyle(Paint.Style.FILL);
        mCanvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3.0f);
        mPaint.setColor(mScoreBorderColor);
        mCanvas.drawPath(mPath, mPaint);
    }

    /**
     * 绘制满分值
     */
    private void drawMaxScore(Canvas canvas)
    {
        // mScoreFillPaint is reset on each draw into a 5-pixel white stroke for the full-score
        // outline.
        mScoreFillPaint.setColor(Color.WHITE);
        mScoreFillPaint.setStyle(Paint.Style.STROKE);
        mScoreFillPaint.setStrokeWidth(5.0f);
        canvas.drawPath(getPath(), mScoreFillPaint);
    }

    /**
     * @return 满分值所在的多边形路径
     */
    public Path getPath()
    {
        // Starts at angle 0 on the radius and visits each vertex in mDegree steps, the first
        // repeating the start, then returns to close the polygon. It depends on mRadius and
        // mDegree from the last measure.
        Point center = new Point(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        Path mPath = new Path();
        mPath.reset();
        mPath.moveTo(center.x + mRadius, center.y);
        for (int i = 0; i < mSubjectCount; i++)
        {
            double x = 0.0;
            double y = 0.0;
            double hudu = i * mDegree * Math.PI / 180;
            x = center.x + mRadius * Math.cos(hudu);
            y = center.y + mRadius * Math.sin(hudu);
            int ix = (int) (x + 0.5);
            int iy = (int) (y + 0.5);
            mPath.lineTo(ix, iy);
        }
        mPath.lineTo(center.x + mRadius, center.y);
        return mPath;
    }

    /**
     * Pairs a subject's name label with its score label; the one-argument constructor sets only
     * the name label.
     */
    class Subject
    {
        TextView mSubject;
        TextView mScoreView;

        public Subject(View view)
        {
            mSubject = (TextView) view;
        }

        public Subject(View sub, View score)
        {
            mSubject = (TextView) sub;
            mScoreView = (TextView) score;
        }

        public void bind(String name)
        {
            mSubject.setText(name);
        }

        public void setScore(Double score)
        {
            // String concatenation prints the Double in Java's default form, so 85 shows as 85.0
            // and null as null.
            mScoreView.setText("" + score);
        }
    }

}
