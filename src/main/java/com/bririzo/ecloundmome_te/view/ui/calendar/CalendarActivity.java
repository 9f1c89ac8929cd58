/*
 * Shows a swipeable calendar of three month pages, kept in mItemMonths as previous, current and
 * next, with the current month at index 1. Swiping to an outer page rebuilds the window:
 * calculateDates drops the far month and builds a new one on the other side. calculateDate fills
 * each 42-cell grid using the shared mCalendar, so callers set it again before each use. On every
 * resume CalendarHelper fetches schedules; flush then asks it to mark the middle month, and the
 * marked array comes back through flush to replace that month if it still matches. Picking a day
 * lists its entries, and tapping one opens its detail screen.
 */
package com.bririzo.ecloundmome_te.view.ui.calendar;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import com.obletra.recyclercalendar.ItemDay;
import com.obletra.recyclercalendar.ItemMonth;
import com.obletra.recyclercalendar.OnDaySelectListener;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityCalendarBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 老师 日程界面
 */
public class CalendarActivity extends BaseActivity {

    ActivityCalendarBinding mBinding;
    ListCalendarAdapter mAdapter;
    Calendar mCalendar;

    private CalendarHelper mHelper;

    /**
     * Used only for the first build; later shifts start from the 1st of the selected month.
     */
    private Date curDate;

    /**
     * After each calculateDates call it holds three months in display order, so a page index is
     * also a list index.
     */
    private List<ItemMonth> mItemMonths;

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The title follows the page even on the middle page, which needs no rebuild.
            ItemMonth mItemMonth = mItemMonths.get(position);
            mBinding.setTitle(mItemMonth.getYear() + "年" + mItemMonth.getMonth() + "月");
            if (position == 1) {
                return;
            }
            // Moves to the 1st of the selected month, which becomes the new middle, e.g. with
            // March, April, May shown, swiping to March builds February at index 0 and drops May.
            mCalendar.set(Calendar.YEAR, mItemMonth.getYear());
            mCalendar.set(Calendar.MONTH, mItemMonth.getMonth() - 1);
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            calculateDates(mCalendar.getTime(), position);
            // Marks schedules on a copy of the new middle month's array; array clone is shallow,
            // so the ItemDay objects are still shared.
            mHelper.selectDayList(mItemMonths.get(1).getList().clone());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    OnDaySelectListener mOnDaySelectListener = new OnDaySelectListener() {
        @Override
        public void onDaySelect(ItemDay mDay, int position) {
            // A new adapter is made for each selected day, so mAdapter always points at the list
            // being shown.
            mBinding.listView.setAdapter(mAdapter = new ListCalendarAdapter(CalendarActivity.this, mDay.getData(), "HH:mm"));
        }
    };

    AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent mIntent = new Intent(CalendarActivity.this, CalendarDetailActivity.class);
            // Passes the tapped entry as the "data" extra; the cast needs the adapter item to be
            // Serializable.
            mIntent.putExtra("data", (Serializable) mBinding.listView.getAdapter().getItem(position));
            startActivity(mIntent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_calendar);
        initViews();
    }

    private void initViews() {
        mHelper = new CalendarHelper(this);
        mCalendar = Calendar.getInstance();
        // Calendar months are 0-based, hence the +1 in the title.
        mBinding.setTitle(mCalendar.get(Calendar.YEAR) + "年" + (mCalendar.get(Calendar.MONTH) + 1)
                + "月");
        mItemMonths = new ArrayList<>();
        curDate = new Date();
        mBinding.listView.setAdapter(mAdapter = new ListCalendarAdapter(CalendarActivity.this,
                new ArrayList<>(), "HH:mm"));
        mBinding.listView.setOnItemClickListener(mOnItemClickListener);


        // Position 1 builds all three months from scratch around today.
        calculateDates(curDate, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到日历（含刚添加日程后）重新获取，标记并设好闹钟
        mHelper.getCalendar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Position 1 rebuilds the whole window; 0 and 2 keep two months and add one on the side the
     * user moved to; any other position changes nothing but still re-inits the view.
     */
    private void calculateDates(Date date, int position) {

        if (position == 1) {
            mItemMonths.clear();
            mCalendar.setTime(date);
            mCalendar.add(Calendar.MONTH, -1);

            // The middle month is built from date itself and the outer ones from dates shifted by
            // one month; mCalendar is set again before the last month because calculateDate leaves
            // it moved.
            calculateDate(0, mCalendar.getTime());
            calculateDate(1, date);

            mCalendar.setTime(date);
            mCalendar.add(Calendar.MONTH, +1);
            calculateDate(2, mCalendar.getTime());

        } else {
            // 判定方向
            if (position == 0) {
                mItemMonths.remove(2);
                mCalendar.setTime(date);
                mCalendar.add(Calendar.MONTH, -1);
                calculateDate(0, mCalendar.getTime());
            } else if (position == 2) {
                // Mirror of the case above: the oldest month is dropped and the month after date
                // is appended, since index 2 equals the list size after the removal.
                mItemMonths.remove(0);
                mCalendar.setTime(date);
                mCalendar.add(Calendar.MONTH, +1);
                calculateDate(2, mCalendar.getTime());
            }
        }
        // The pager is re-initialised with the new list and the page listener attached again after
        // every change.
        mBinding.recyclerView.init(mItemMonths, mOnDaySelectListener);
        mBinding.recyclerView.setOnPageChangeListener(mOnPageChangeListener);


    }

    /**
     * Builds one month grid: cells before the 1st hold the previous month with type -1, the
     * month's own days type 0, and the rest the next month with type 1.
     */
    private void calculateDate(int position, Date oneDate) {
        ItemMonth mItemMonth = new ItemMonth();
        // 42 cells make 6 rows of 7 days, enough for any month. The latest start (Sunday, offset
        // 7) plus 31 days reaches only cell 37.
        ItemDay[] mDays = new ItemDay[42];
        mCalendar.setTime(oneDate);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mItemMonth.setMonth(mCalendar.get(Calendar.MONTH) + 1);
        mItemMonth.setYear(mCalendar.get(Calendar.YEAR));

        // 当前日历显示
        // 获取该月一号是星期几 算该月开始日期
        int firstDay = mCalendar.get(Calendar.DAY_OF_WEEK);
        // Converts DAY_OF_WEEK to a Sunday-first column. Monday gives 1 and Wednesday 3; Sunday
        // (1) becomes 8 and then 7, the first column of the second row.
        if (firstDay == 1) {
            firstDay = 8;
        }
        firstDay--;
        // The 1st goes in first and, unlike the other cells, gets no setType call.
        ItemDay mDay = new ItemDay();
        mDay.setDay(1);
        mDay.setMonth(mCalendar.get(Calendar.MONTH) + 1);
        mDay.setYear(mCalendar.get(Calendar.YEAR));
        mDay.setWeek(mCalendar.get(Calendar.DAY_OF_WEEK));
        mDays[firstDay] = mDay;
        if (firstDay > 0) {
            // Day 0 rolls back to the previous month's last day, e.g. 31 before an April grid; the
            // loop counts down leftward, so with firstDay 3 cells 2, 1 and 0 get 31, 30 and 29.
            mCalendar.set(Calendar.DAY_OF_MONTH, 0); // 上个月最后一天
            int oDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            for (int i = firstDay - 1; i >= 0; i--) {
                ItemDay mItemDay = new ItemDay();
                mItemDay.setDay(oDay);
                mItemDay.setMonth(mCalendar.get(Calendar.MONTH) + 1);
                mItemDay.setYear(mCalendar.get(Calendar.YEAR));
                mItemDay.setWeek(mCalendar.get(Calendar.DAY_OF_WEEK));
                mItemDay.setType(-1);
                mDays[i] = mItemDay;
                oDay -= 1;
            }
            mCalendar.set(Calendar.DAY_OF_MONTH, mDays[0].getDay());

        }
        mCalendar.setTime(oneDate);
        // 下个月第一天减一
        mCalendar.add(Calendar.MONTH, 1); // 下月
        mCalendar.set(Calendar.DAY_OF_MONTH, 0); // 下月1号减1为本月最后一天
        int monthDay = mCalendar.get(Calendar.DAY_OF_MONTH); // 获得本月最后一天日期

        for (int i = 1; i < monthDay; i++) { // 一号已填入，从二号开始
            mCalendar.set(Calendar.DAY_OF_MONTH, i + 1);
            ItemDay mItemDay = new ItemDay();
            mItemDay.setDay(i + 1);
            mItemDay.setMonth(mCalendar.get(Calendar.MONTH) + 1);
            mItemDay.setYear(mCalendar.get(Calendar.YEAR));
            mItemDay.setWeek(mCalendar.get(Calendar.DAY_OF_WEEK));
            mItemDay.setType(0);
            // Day i+1 lands at firstDay+i, so the 1st sits at firstDay and the last day at
            // firstDay+monthDay-1.
            mDays[firstDay + i] = mItemDay;
        }
        // firstDay + monthDay is at most 38, so at least four trailing cells remain. They get the
        // next month's days from 1 upward with type 1. A 31-day month starting on Sunday fills
        // cells 7 to 37 and shows the 1st to 4th of the next month.
        if (firstDay + monthDay < 42) { // 下个月
            // After the loop mCalendar is on the month's last day, so one more day reaches the
            // next month's 1st, whose month and year the trailing cells take.
            mCalendar.add(Calendar.DATE, 1);
        }
        for (int i = firstDay + monthDay; i < 42; i++) {
            ItemDay mItemDay = new ItemDay();
            mItemDay.setDay(i - (firstDay + monthDay) + 1);
            mItemDay.setMonth(mCalendar.get(Calendar.MONTH) + 1);
            mItemDay.setYear(mCalendar.get(Calendar.YEAR));
            mItemDay.setWeek(mCalendar.get(Calendar.DAY_OF_WEEK));
            mItemDay.setType(1);
            mDays[i] = mItemDay;
        }
        mCalendar.set(Calendar.DAY_OF_MONTH, mDays[42 - 1].getDay());

        mItemMonth.setList(mDays);
        // Inserting at 0 puts a new previous month in front; when the index equals the size it
        // appends, which covers building indexes 1 and 2 and the append after index 0 is removed.
        if (position < mItemMonths.size()) {
            mItemMonths.add(position, mItemMonth);
        } else {
            mItemMonths.add(mItemMonth);
        }
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Fresh schedules arrived, so the middle month is marked again on a copy of its array.
        if ("ScheduleGetService".equals(service) && status == 1) {
            if (!StringUtils.isEmpty(mItemMonths)) {
                ItemDay[] mDays = mItemMonths.get(1).getList().clone();
                mHelper.selectDayList(mDays);
            }
        } else if ("selectDayList".equals(service) && mObjects != null) {
            // The marked days are expected at index 1 of the result; shorter or null results are
            // ignored.
            if (mObjects.length < 2) {
                return;
            }
            ItemDay[] mDays = (ItemDay[]) mObjects[1];
            if (mDays == null) {
                return;
            }
            // Checks the first cell against the current middle month, so a result computed for a
            // month the user has since swiped away from is dropped.
            ItemDay mDay = mDays[0];
            ItemDay mDay1 = mItemMonths.get(1).getList()[0];
            // ItemDay中还有selected变量，所以不能用equals
            if (mDay.getYear() == mDay1.getYear() && mDay.getMonth() == mDay1.getMonth() && mDay.getDay() == mDay1.getDay()) {
                mItemMonths.get(1).setList(mDays);
                mBinding.recyclerView.init(mItemMonths, mOnDaySelectListener);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens the add form; the new entry shows up through the fetch in onResume.
     */
    public void add(View mView) {
        startActivity(new Intent(this, AddCalendarActivity.class));
    }

    public void right(View mView) {
        startActivity(new Intent(this, ListCalendarActivity.class));
    }
}
