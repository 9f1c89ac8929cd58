/*
 * ListView adapter with one row per BaseUser, each row a title above a nested ListViewInScrollView
 * driven by a ListScoreAdapter. In mode 0 every row lists all of mScoreList as choices. Checks
 * come back through mListener, which updates mMapList (user id to chosen SectionBenchmark objects)
 * and mScoreMap (user id to their ids), then patches just that row with updateView. In mode 1 each
 * row lists only that user's entries from a caller-supplied map, read-only. getScoreMap exposes
 * the chosen ids for submission.
 */
package com.bririzo.ecloundmome_te.view.ui.section.preparation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.section.SectionBenchmark;
import com.bririzo.ecloundmome_te.model.user.BaseUser;
import com.bririzo.ecloundmome_te.view.custom.adapterView.ListViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreparationListAdapter extends BaseAdapter {
    Context mContext;
    List<BaseUser> mList;
    List<SectionBenchmark> mScoreList;
    /**
     * mMapList and mScoreMap share keys. The listener adds and drops a key in both together, so a
     * key exists only while that user has at least one choice.
     */
    Map<String, List<SectionBenchmark>> mMapList;
    Map<String, List<String>> mScoreMap;
    private int mode;
    /**
     * Only the four-argument constructor sets mListView; without it updateView does nothing.
     */
    private ListView mListView;

    /**
     * The first check for a user creates both lists, so checking one item for a new user u1 yields
     * u1 to [item] and a title count of 1.
     */
    ScoreCheckListener mListener = new ScoreCheckListener() {
        @Override
        public void add(String itemId, int itemIndex, int index, SectionBenchmark mScore) {
            if (!mMapList.containsKey(itemId)) {
                mMapList.put(itemId, new ArrayList<SectionBenchmark>());
                mScoreMap.put(itemId, new ArrayList<String>());
            }
            mMapList.get(itemId).add(mScore);
            mScoreMap.get(itemId).add(mScore.getId());
            updateView(itemIndex, index, true);
        }

        @Override
        public void remove(String itemId, int itemIndex, int index, SectionBenchmark mScore) {
            // Removal goes by equals and takes out the first match. Once the last choice is gone
            // both keys are dropped and the title falls back to the bare name.
            mMapList.get(itemId).remove(mScore);
            mScoreMap.get(itemId).remove(mScore.getId());
            if (mMapList.get(itemId).isEmpty()) {
                mMapList.remove(itemId);
                mScoreMap.remove(itemId);
            }
            updateView(itemIndex, index, false);
        }
    };

    /**
     * mode=0 备课检查界面显示，mScore，mapList，listener有效
     * mode=1 备课检查结果界面显示，mapList有效，mScore，listener无效
     */

    public PreparationListAdapter(Context mContext, List<BaseUser> mList, int mode) {
        this.mContext = mContext;
        this.mList = mList;
        this.mode = mode;

        mScoreMap = new HashMap<>();
        mMapList = new HashMap<>();
    }

    /**
     * Selection mode, given the hosting ListView so that updateView can find on-screen rows.
     */
    public PreparationListAdapter(Context mContext, List<BaseUser> mList, List<SectionBenchmark> mScoreList, ListView mListView) {
        this.mContext = mContext;
        this.mList = mList;
        this.mScoreList = mScoreList;
        this.mListView = mListView;
        this.mode = 0;

        mScoreMap = new HashMap<>();
        mMapList = new HashMap<>();
    }

    /**
     * Display mode: the caller's map is used as is and mScoreMap stays empty.
     */
    public PreparationListAdapter(Context mContext, List<BaseUser> mList, Map<String, List<SectionBenchmark>> mMapList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mMapList = mMapList;
        this.mode = 1;

        mScoreMap = new HashMap<>();
    }

    public List<SectionBenchmark> getScoreList() {
        return mScoreList;
    }

    /**
     * Replacing the choices redraws every row.
     */
    public void setScoreList(List<SectionBenchmark> mScoreList) {
        this.mScoreList = mScoreList;
        notifyDataSetChanged();
    }

    public Map<String, List<SectionBenchmark>> getMapList() {
        return mMapList;
    }

    public void setMapList(Map<String, List<SectionBenchmark>> mMapList) {
        this.mMapList = mMapList;
    }

    public Map<String, List<String>> getScoreMap() {
        return mScoreMap;
    }

    public void setScoreMap(Map<String, List<String>> mScoreMap) {
        this.mScoreMap = mScoreMap;
    }

    @Override
    public int getCount() {
        return StringUtils.size(mList);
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
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.default_title_textview_listview, parent, false);
            mHolder = new ViewHolder();
            mHolder.mTextView = (TextView) convertView.findViewById(R.id.text);
            mHolder.mListView = (ListViewInScrollView) convertView.findViewById(R.id.list_view);
            mHolder.mLineView = convertView.findViewById(R.id.line);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        String key = mList.get(position).getId();
        String name = mList.get(position).getName();
        // In selection mode a user with choices gets a count suffix, so two choices show the name
        // followed by "已选中：2个".
        if (!mMapList.containsKey(key) || mode != 0) {
            mHolder.mTextView.setText(name);
        } else {
            mHolder.mTextView.setText(name + "    已选中：" + mMapList.get(key).size() + "个");
        }
        if (mode == 0) {
            // A fresh nested adapter is made on each bind. It carries the row position and user id
            // so that its callbacks can name the row and the map key.
            ListScoreAdapter mListAdapter = new ListScoreAdapter(mContext, mScoreList, position, key, true);
            mListAdapter.setChecks(mScoreMap.get(key));
            mListAdapter.setListener(mListener);
            mHolder.mListView.setAdapter(mListAdapter);
        } else {
            // In display mode the divider line is hidden for users with no chosen entries.
            if (StringUtils.isEmpty(mMapList.get(key))) {
                mHolder.mLineView.setVisibility(View.GONE);
            } else {
                mHolder.mLineView.setVisibility(View.VISIBLE);
            }
            mHolder.mListView.setAdapter(new ListScoreAdapter(mContext, mMapList.get(key), position, key, false));
        }
        return convertView;
    }

    /**
     * Refreshes one row in place instead of calling notifyDataSetChanged, so other rows are not
     * rebuilt. The on-screen child is found by offsetting from the first visible position: with
     * position 3 first visible, item 5 is child 2. Rows above the first visible one are skipped.
     */
    public void updateView(int itemIndex, int childIndex, boolean isChecked) {
        if (mListView != null) {
            int visiblePosition = mListView.getFirstVisiblePosition();
            if (itemIndex - visiblePosition >= 0) {
                View view = mListView.getChildAt(itemIndex - visiblePosition);
                ViewHolder holder = (ViewHolder) view.getTag();

                String key = mList.get(itemIndex).getId();
                String name = mList.get(itemIndex).getName();
                if (!mMapList.containsKey(key) || mode != 0) {
                    holder.mTextView.setText(name);
                } else {
                    holder.mTextView.setText(name + "    已选中：" + mMapList.get(key).size() + "个");
                }

                // If the row already holds a nested adapter, only the toggled child is redrawn and
                // its checked ids are refreshed. Otherwise a new selection-mode adapter is
                // attached.
                ListScoreAdapter mListAdapter = (ListScoreAdapter) holder.mListView.getAdapter();
                if (mListAdapter == null) {
                    ListScoreAdapter mListAdapter1 = new ListScoreAdapter(mContext, mScoreList, itemIndex, key, true);
                    mListAdapter1.setChecks(mScoreMap.get(key));
                    mListAdapter1.setListener(mListener);
                    holder.mListView.setAdapter(mListAdapter1);
                } else {
                    mListAdapter.updateView(childIndex, holder.mListView, isChecked);
                    mListAdapter.setChecks(mScoreMap.get(key));
                }

            }
        }
    }

    /**
     * Callbacks from a nested ListScoreAdapter: itemIndex is the outer row, index the child within
     * it, and itemId the user id used as the map key.
     */
    interface ScoreCheckListener {
        void add(String itemId, int itemIndex, int index, SectionBenchmark mScore);

        void remove(String itemId, int itemIndex, int index, SectionBenchmark mScore);
    }

    private class ViewHolder {
        TextView mTextView;
        ListViewInScrollView mListView;
        View mLineView;
    }
}
