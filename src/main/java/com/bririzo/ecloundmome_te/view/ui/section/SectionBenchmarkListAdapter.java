/*
 * Shows scoring items as checkboxes labelled with name and score, and keeps the ids of checked
 * items in mChecks. getView restores each box from mChecks, and a click adds or removes that
 * item's id. getChecks therefore returns the ids in the order they were checked.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 可勾选的得分项列表，getChecks返回已勾选项的id
 */
public class SectionBenchmarkListAdapter extends BaseAdapter {
    Context mContext;
    List<SectionBenchmark> mList;
    /**
     * Not cleared by setList, so ids checked under an earlier list stay in the result unless
     * unchecked.
     */
    List<String> mChecks = new ArrayList<>();

    public SectionBenchmarkListAdapter(Context context, List<SectionBenchmark> list) {
        mContext = context;
        mList = list;
    }

    public void setList(List<SectionBenchmark> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<String> getChecks() {
        return mChecks;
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
        final CheckBox mCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
        final SectionBenchmark mBenchmark = mList.get(position);
        mCheckBox.setText(mBenchmark.getName() + " " + mBenchmark.getScore());
        // A recycled checkbox must be reset from mChecks, or it would show the tick of the item it
        // displayed before.
        mCheckBox.setChecked(mChecks.contains(mBenchmark.getId()));
        // A click listener is used, not a checked-change listener, so the setChecked call above
        // does not itself add or remove ids.
        mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckBox.isChecked()) {
                    // The contains check keeps each id in mChecks at most once.
                    if (!mChecks.contains(mBenchmark.getId())) mChecks.add(mBenchmark.getId());
                } else {
                    // Removes the first equal id string; unchecking an id that is absent changes
                    // nothing.
                    mChecks.remove(mBenchmark.getId());
                }
            }
        });
        return convertView;
    }
}
