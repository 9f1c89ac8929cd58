/*
 * Supplies pending-process rows to a ListView from a list of Event. getView inflates
 * item_home_dynamic or reuses a recycled row and binds a message and a date into it. The text
 * comes from the Event through EventInfo as "from" plus "的" plus "type", and the date from the
 * commit date. setList swaps the list and redraws, and a null list counts as zero rows.
 */
package com.bririzo.ecloundmome_te.view.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ItemHomeDynamicBinding;
import com.bririzo.ecloundmome_te.model.electron.Event;
import com.bririzo.ecloundmome_te.view.ui.electron.EventInfo;

import java.util.List;

/**
 * 待处理流程适配器，null条目是"没有待处理流程"的占位行
 */
public class HomeProcessAdapter extends BaseAdapter {
    Context mContext;
    List<Event> mList;

    public HomeProcessAdapter(Context context, List<Event> list) {
        mContext = context;
        mList = list;
    }

    public void setList(List<Event> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_dynamic, parent, false);
        }
        ItemHomeDynamicBinding mBinding = DataBindingUtil.bind(convertView);
        // A null element selects the placeholder branch, which shows a fixed message with today's
        // date instead of a commit date.
        Event mEvent = mList.get(position);
        if (mEvent == null) {
            mBinding.setMessage("暂时没有待处理的流程");
            mBinding.setTime(StringUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        } else {
            EventInfo mInfo = new EventInfo(mEvent);
            mBinding.setMessage(mInfo.getFrom() + "的" + mInfo.getType());
            mBinding.setTime(StringUtils.format(mEvent.getCommitDate(), "yyyy-MM-dd"));
        }
        return convertView;
    }
}
