/*
 * init gives the months to a MonthAdapter, which builds one page per month, each with a DayAdapter
 * over that month's ItemDay array. A cell click goes to select, which moves the single selected
 * flag, refreshes every live DayAdapter and then calls the listener. A later init does not touch
 * the pages directly; instead it sets mResetPending and posts mReset, which rebuilds the pages
 * only while the pager is idle.
 */
package com.obletra.recyclercalendar;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.obletra.recyclercalendar.databinding.CalendarBinding;
import com.obletra.recyclercalendar.databinding.ItemDayBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 按月翻页的日历。init传入相邻的几个月（通常上月、本月、下月），显示第1页；每页是7列共42格的月历。
 * 点一天即选中它并回调OnDaySelectListener。翻页后调用者重新排好月份再init，这时各页重建并
 * 回到第1页（等翻页动画停下后进行）。高度为wrap_content时取页面内容的高度。
 */
public class CalendarView extends ViewPager {

    /**
     * Never null, because init swaps a null list for an empty one, so getCount can always read its
     * size.
     */
    private List<ItemMonth> mMonths = new ArrayList<>();
    private OnDaySelectListener mListener;
    /**
     * The one day marked selected across all pages; select clears its flag before setting the new
     * one.
     */
    private ItemDay mSelectedDay;
    /** 当前各页的格子适配器，选中变化时一起刷新 */
    private final List<DayAdapter> mDayAdapters = new ArrayList<>();
    /**
     * Updated by the page change listener so that mReset can tell whether the pager is still
     * moving.
     */
    private int mScrollState = SCROLL_STATE_IDLE;
    /**
     * Set by init and cleared by mReset, so several init calls made before the pager settles lead
     * to a single rebuild.
     */
    private boolean mResetPending;

    private final Runnable mReset = new Runnable() {
        @Override
        public void run() {
            // Runs both from the post in init and from the listener once scrolling stops; a run
            // during a drag does nothing and waits for the next idle.
            if (mResetPending && mScrollState == SCROLL_STATE_IDLE) {
                mResetPending = false;
                getAdapter().notifyDataSetChanged();
                // Page 1 is the middle of three months, leaving one page to swipe to on each side.
                setCurrentItem(1, false);
            }
        }
    };

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                mScrollState = state;
                if (state == SCROLL_STATE_IDLE) {
                    mReset.run();
                }
            }
        });
    }

    /**
     * 显示这些月份并回到第1页
     */
    public void init(List<ItemMonth> months, OnDaySelectListener listener) {
        mMonths = months == null ? new ArrayList<ItemMonth>() : months;
        mListener = listener;
        if (getAdapter() == null) {
            setAdapter(new MonthAdapter());
            setCurrentItem(1, false);
        } else {
            // Often called from onPageSelected while the page still settles: the pages are
            // rebuilt once the pager is idle, after the current call has returned.
            mResetPending = true;
            post(mReset);
        }
    }

    /**
     * Every live page is refreshed, not just the clicked one, because the previous selection may
     * be on another page.
     */
    private void select(ItemDay day, int position) {
        if (mSelectedDay != null) {
            mSelectedDay.setSelected(false);
        }
        day.setSelected(true);
        mSelectedDay = day;
        for (DayAdapter adapter : mDayAdapters) {
            adapter.notifyDataSetChanged();
        }
        if (mListener != null) {
            mListener.onDaySelect(day, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ViewPager cannot wrap its pages by itself, so the tallest page decides.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each page is measured with unbounded height so it reports its natural size. For
                // example, with pages of 200 and 240 pixels and 8 pixels of padding top and
                // bottom, the pager becomes exactly 256.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mMonths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is rebuilt on notifyDataSetChanged, as the months have moved.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CalendarBinding binding = CalendarBinding.inflate(LayoutInflater.from(getContext()), container, false);
            // The adapter is also stored in the page's tag so that destroyItem can remove it from
            // mDayAdapters.
            final DayAdapter adapter = new DayAdapter(mMonths.get(position));
            binding.gridView.setAdapter(adapter);
            binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ItemDay day = adapter.getItem(position);
                    if (day != null) {
                        select(day, position);
                    }
                }
            });
            View page = binding.getRoot();
            page.setTag(adapter);
            mDayAdapters.add(adapter);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View page = (View) object;
            // Dropping the adapter keeps select from refreshing grids of pages that are gone.
            mDayAdapters.remove(page.getTag());
            container.removeView(page);
        }
    }

    private class DayAdapter extends BaseAdapter {

        private final ItemMonth mMonth;

        DayAdapter(ItemMonth month) {
            mMonth = month;
        }

        @Override
        public int getCount() {
            // A month with no cell array shows an empty grid.
            return mMonth.getList() == null ? 0 : mMonth.getList().length;
        }

        @Override
        public ItemDay getItem(int position) {
            return mMonth.getList()[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells reuse the binding attached to the view; executePendingBindings
            // applies the new day at once instead of on the next frame.
            ItemDayBinding binding = convertView == null
                    ? ItemDayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : DataBindingUtil.<ItemDayBinding>getBinding(convertView);
            binding.setDay(getItem(position));
            binding.executePendingBindings();
            return binding.getRoot();
        }
    }
}
