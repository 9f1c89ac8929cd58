/*
 * Expandable-list adapter with users as groups and benchmark checkboxes as children. In mode 0
 * each group lists all of mScoreList, checked where the item is in mMapList for that user, and a
 * tap toggles the item in both mMapList and mScoreMap and then redraws. In mode 1 each group lists
 * only the user's own entries from mMapList, checked and not clickable. Group backgrounds join
 * into one bordered card: the drawable is chosen from the group's position and whether the group
 * above is expanded. That state is recorded in mExpandedPosition as each group view is bound.
 */
package com.bririzo.ecloundmome_te.view.ui.section.preparation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.section.SectionBenchmark;
import com.bririzo.ecloundmome_te.model.user.BaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreparationResultAdapter extends BaseExpandableListAdapter {
    Context mContext;
    List<BaseUser> mList;
    List<SectionBenchmark> mScoreList;
    Map<String, List<SectionBenchmark>> mMapList;
    Map<String, List<String>> mScoreMap;
    /**
     * Filled from the isExpanded flag passed to getGroupView, so it reflects groups as they were
     * last drawn.
     */
    Set<Integer> mExpandedPosition;
    private int mode;
    /**
     * Horizontal padding of 2% of the screen width: a 1080-pixel screen gives 21.6, truncated to
     * 21.
     */
    private int padding;

    /**
     * mode=0 备课检查界面显示，mScore，mapList有效
     * mode=1 备课检查结果界面显示，mapList有效，mScore无效
     */

    public PreparationResultAdapter(Context mContext, List<BaseUser> mList, int mode) {
        this.mContext = mContext;
        this.mList = mList;
        this.mode = mode;

        mScoreMap = new HashMap<>();
        mMapList = new HashMap<>();
        mExpandedPosition = new HashSet<>();
        padding = (int) (ScreenUtils.getScreenWidth(mContext) * 0.02);
    }

    /**
     * Does not redraw; the list is read by getChildrenCount and getChildView in mode 0.
     */
    public void setScoreList(List<SectionBenchmark> mScoreList) {
        this.mScoreList = mScoreList;
    }

    @Override
    public int getGroupCount() {
        return StringUtils.size(mList);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Any mode other than 0 or 1 yields no children.
        switch (mode) {
            case 0:
                return StringUtils.size(mScoreList);
            case 1:
                return StringUtils.size(mMapList.get(mList.get(groupPosition).getId()));
            default:
                return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mScoreList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public Map<String, List<SectionBenchmark>> getMapList() {
        return mMapList;
    }

    /**
     * Replacing the map redraws, so checks and counts follow the new selections.
     */
    public void setMapList(Map<String, List<SectionBenchmark>> mMapList) {
        this.mMapList = mMapList;
        notifyDataSetChanged();
    }

    public Map<String, List<String>> getScoreMap() {
        return mScoreMap;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.default_title_textview_listview, parent, false);

        String key = mList.get(groupPosition).getId();
        String name = mList.get(groupPosition).getName();

        if (isExpanded) {
            mExpandedPosition.add(groupPosition);
        } else {
            mExpandedPosition.remove(groupPosition);
        }
        // The first group gets a top-rounded drawable. A collapsed last group gets a
        // bottom-rounded one, using the full-border variant if the group above is expanded. Every
        // other group uses a full border when the group above is expanded and a bottom-left-right
        // border otherwise. For example, with three groups and group 1 expanded, a collapsed group
        // 2 takes the full-border bottom-rounded drawable.
        if (groupPosition == 0) {
            convertView.setBackgroundResource(R.drawable.bg_corner_top_5_white_gray_border_shape);
        } else if (groupPosition == mList.size() - 1 && !isExpanded) {
            if (mExpandedPosition.contains(groupPosition - 1)) {
                convertView.setBackgroundResource(R.drawable.bg_corner_bottom_5_white_gray_border_shape);
            } else {
                convertView.setBackgroundResource(R.drawable.bg_corner_bottom_5_white_gray_left_bottom_right_border_shape);
            }
        } else {
            if (mExpandedPosition.contains(groupPosition - 1)) {
                convertView.setBackgroundResource(R.drawable.bg_white_gray_border_shape);
            } else {
                convertView.setBackgroundResource(R.drawable.bg_white_gray_border_bottom_left_right_shape);
            }
        }

        // Padding is set after the background, since assigning a background can replace the view's
        // padding with the drawable's own.
        convertView.setPadding(padding, 0, padding, 0);
        TextView tv = (TextView) convertView.findViewById(R.id.text);
        // Only in mode 0 does a user with choices get the "已选中：N个" count suffix.
        if (!mMapList.containsKey(key) || mode != 0) {
            tv.setText(name);
        } else {
            tv.setText(name + "    已选中：" + mMapList.get(key).size() + "个");
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_inspection, parent, false);
            mHolder = new ViewHolder();
            mHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        if (mode == 0) {
            SectionBenchmark mScore = mScoreList.get(childPosition);
            String key = mList.get(groupPosition).getId();
            mHolder.mCheckBox.setText(mScore.getName());
            mHolder.mCheckBox.setChecked(mMapList.containsKey(key) && mMapList.get(key).contains(mScore));
            ViewHolder holder = mHolder;
            mHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A map given through setMapList has no matching ids yet. The first tap for
                    // that user therefore rebuilds the id list from the objects: u1 to [A, B]
                    // becomes u1 to [idA, idB] before the toggle.
                    if (mMapList.containsKey(key) && !mScoreMap.containsKey(key)) {
                        List<String> ids = new ArrayList<>();
                        for (SectionBenchmark s : mMapList.get(key)) {
                            ids.add(s.getId());
                        }
                        mScoreMap.put(key, ids);
                    }
                    // Unchecking leaves an emptied list in both maps, so the title then shows a
                    // count of zero.
                    if (mMapList.containsKey(key) && mMapList.get(key).contains(mScore)) {
                        mMapList.get(key).remove(mScore);
                        mScoreMap.get(key).remove(mScore.getId());
                        holder.mCheckBox.setChecked(false);
                    } else {
                        if (!mMapList.containsKey(key)) {
                            mMapList.put(key, new ArrayList<SectionBenchmark>());
                            mScoreMap.put(key, new ArrayList<String>());
                        }
                        mMapList.get(key).add(mScore);
                        mScoreMap.get(key).add(mScore.getId());
                        holder.mCheckBox.setChecked(true);
                    }
                    // Redrawing updates the group title counts as well as the checkboxes.
                    notifyDataSetChanged();
                }
            });
        } else {
            // Display mode reads the user's own list, so the child position indexes that list
            // rather than mScoreList.
            String key = mList.get(groupPosition).getId();
            SectionBenchmark mScore = mMapList.get(key).get(childPosition);
            mHolder.mCheckBox.setText(mScore.getName());
            mHolder.mCheckBox.setChecked(true);
            mHolder.mCheckBox.setClickable(false);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps are handled only by the checkbox click listener.
        return false;
    }

    class ViewHolder {
        CheckBox mCheckBox;
    }
}
