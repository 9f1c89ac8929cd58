/*
 * Adapts a list of BasicCalendar events for a ListView through data binding. Each row is given its
 * event, the display format and whether the event has already ended.
 */
package com.bririzo.ecloundmome_te.view.ui.calendar;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ItemCalendarBinding;
import com.obletra.recyclercalendar.BasicCalendar;

import java.util.List;

/**
 * 日程列表，时间按mFormat显示，已结束的日程置灰
 */
public class ListCalendarAdapter extends BaseAdapter {
    Context mContext;
    List<BasicCalendar> mList;
    String mFormat;

    public ListCalendarAdapter(Context context, List<BasicCalendar> list, String format) {
        mContext = context;
        mList = list;
        mFormat = format;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_calendar, parent, false);
        }
        // All three binding variables are set on each call, so a recycled row shows only the new
        // event.
        ItemCalendarBinding mBinding = DataBindingUtil.bind(convertView);
        BasicCalendar mCalendar = mList.get(position);
        mBinding.setFormat(mFormat);
        mBinding.setData(mCalendar);
        // Ended means an end time at or before now, checked only when the row is bound, so a row
        // does not turn grey by itself while it stays on screen.
        mBinding.setBefore(mCalendar.getEndTime() <= System.currentTimeMillis());
        return convertView;
    }
}
