/*
 * Mutable state of one day cell, which CalendarView's grid shows and ItemDayBinding reads: the
 * date, which month the cell belongs to, the selected flag that select toggles, and a list of
 * entries.
 */
package com.obletra.recyclercalendar;

import java.util.ArrayList;
import java.util.List;

/**
 * 日历中的一个格子：某年某月某日，以及当天的日程。
 */
public class ItemDay {

    private int day;
    /** 1-12 */
    private int month;
    private int year;
    /** Calendar.DAY_OF_WEEK */
    private int week;
    /** -1 上个月，0 本月，1 下个月 */
    private int type;
    private boolean selected;
    /** 当天的日程，没有时为null */
    private List<BasicCalendar> data;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<BasicCalendar> getData() {
        return data;
    }

    /**
     * The list is created on the first entry, so a day that never got one keeps data null, which
     * the binding treats as having no entries.
     */
    public void addDate(BasicCalendar calendar) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(calendar);
    }
}
