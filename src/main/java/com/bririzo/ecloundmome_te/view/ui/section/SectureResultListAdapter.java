/*
 * Shows already evaluated scoring items read-only, reusing the item_inspection checkbox row. Each
 * row is labelled with name and score, set checked and disabled, so the user cannot change it.
 */
package com.bririzo.ecloundmome_te.view.ui.section;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.section.SectionBenchmark;

import java.util.List;

/**
 * 已评价的得分项，只读：每项显示为已勾选且不可点
 */
public class SectureResultListAdapter extends BaseAdapter {
    Context mContext;
    List<SectionBenchmark> mList;

    public SectureResultListAdapter(Context context, List<SectionBenchmark> list) {
        mContext = context;
        mList = list;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_inspection, parent, false);
        }
        CheckBox mCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
        SectionBenchmark mBenchmark = mList.get(position);
        mCheckBox.setText(mBenchmark.getName() + " " + mBenchmark.getScore());
        // Both states are set on every bind, so a recycled row keeps the fixed look.
        mCheckBox.setChecked(true);
        mCheckBox.setEnabled(false);
        return convertView;
    }
}
