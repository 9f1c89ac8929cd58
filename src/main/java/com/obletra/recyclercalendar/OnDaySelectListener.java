package com.obletra.recyclercalendar;

/**
 * 日历中点选某一天
 */
public interface OnDaySelectListener {
    /**
     * @param day      选中的那一天
     * @param position 它在该月42个格子中的位置
     */
    void onDaySelect(ItemDay day, int position);
}
