/*
 * Shows score benchmarks as check boxes for one entry of an outer list, identified by the position
 * and key given at construction. In checked mode each box mirrors whether the benchmark's id is in
 * mChecks, and a click toggles the box and reports the add or remove to a ScoreCheckListener. The
 * click handler never edits mChecks itself, so mChecks changes only through setChecks or through
 * the list that getChecks hands out. In the other mode every box is shown checked and disabled.
 * updateView changes a single visible row's box without rebinding the whole list.
 */
package com.bririzo.ecloundmome_te.view.ui.section.preparation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.section.SectionBenchmark;

import java.util.ArrayList;
import java.util.List;

public class ListScoreAdapter extends BaseAdapter {
    Context mContext;
    List<SectionBenchmark> mList;
    boolean mChecked;

    private int mPosition;
    private String mKey;

    List<String> mChecks;
    PreparationListAdapter.ScoreCheckListener mListener;

    /**
     * position and key are not used for display; they are only passed back to the listener so it
     * can tell which outer entry the click came from.
     */
    public ListScoreAdapter(Context mContext, List<SectionBenchmark> mList, int position, String key, boolean checked) {
        this.mContext = mContext;
        this.mList = mList;
        mChecked = checked;
        mPosition = position;
        mKey = key;
        mChecks = new ArrayList<>();
    }

    public void setListener(PreparationListAdapter.ScoreCheckListener mListener) {
        this.mListener = mListener;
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

    public void setList(List<SectionBenchmark> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and the previous list is kept. The list is stored by reference,
     * so later changes the caller makes show on the next getView.
     */
    public void setChecks(List<String> checks) {
        if (checks != null) {
            this.mChecks = checks;
        }
    }

    public List<String> getChecks() {
        return mChecks;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_inspection, parent, false);
            mHolder = new ViewHolder();
            mHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        final SectionBenchmark mBehavior = mList.get(position);
        mHolder.mCheckBox.setText(mBehavior.getName() + " " + mBehavior.getScore());
        if (mChecked) {
            mHolder.mCheckBox.setChecked(mChecks.contains(mBehavior.getId()));
            final ViewHolder holder = mHolder;
            // The listener is set again on every bind, because recycled views would otherwise
            // report the benchmark and position of the row they showed before.
            mHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChecks.contains(mBehavior.getId())) {
                        holder.mCheckBox.setChecked(false);
                        if (mListener != null)
                            mListener.remove(mKey, mPosition, position, mList.get(position));
                    } else {
                        holder.mCheckBox.setChecked(true);
                        if (mListener != null)
                            mListener.add(mKey, mPosition, position, mList.get(position));
                    }
                }
            });

        } else {
            mHolder.mCheckBox.setChecked(true);
            mHolder.mCheckBox.setEnabled(false);
        }

        return convertView;
    }

    /**
     * Maps an adapter index to a child view: index 5 with first visible position 3 gives child 2.
     * Rows above the screen are skipped by the check, and rows below it give a null child.
     */
    public void updateView(int itemIndex, ListView mListView, boolean isCheck) {
        if (mListView != null) {
            int visiblePosition = mListView.getFirstVisiblePosition();
            if (itemIndex - visiblePosition >= 0) {
                View view = mListView.getChildAt(itemIndex - visiblePosition);
                if (view != null) {
                    ViewHolder holder = (ViewHolder) view.getTag();
                    holder.mCheckBox.setChecked(isCheck);
                }
            }
        }
    }

    class ViewHolder {
        CheckBox mCheckBox;
    }
}
