/*
 * Holds a year, a month and the cell array that CalendarView's DayAdapter shows in order, so index
 * 0 is the grid's top-left cell and the array length sets the number of cells.
 */
package com.obletra.recyclercalendar;

/**
 * 日历中的一个月：6行7列共42个格子，含前后两个月补齐的日子。
 */
public class ItemMonth {

    /** 1-12 */
    private int month;
    private int year;
    private ItemDay[] list;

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

    public ItemDay[] getList() {
        return list;
    }

    public void setList(ItemDay[] list) {
        this.list = list;
    }
}
