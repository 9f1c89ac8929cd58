/*
 * Expandable checklist of moral behaviors grouped by type name: mList gives the group order and
 * mMap maps each group name to its behaviors. Ticking a child records its id in mChecks and bumps
 * a per-group counter that the group header shows. Both selection structures are keyed by id and
 * group name, not by position, so they survive setData replacing the lists.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.inspection.MoralBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectionListAdapter extends BaseExpandableListAdapter {
    List<String> mList;
    Map<String, List<MoralBehavior>> mMap;
    LayoutInflater mInflater;
    /**
     * Ids of every checked behavior across all groups; getChecks returns this live list, not a
     * copy.
     */
    List<String> mChecks;
    /**
     * Selected-child count per group name; a missing key means zero, and counts never stay at zero
     * or below.
     */
    Map<String, Integer> mGroupSelectCount;
    MoralInspectionActivity.OnCheckListener mOnCheckListener;

    public InspectionListAdapter(Context context, List<String> list, Map<String, List<MoralBehavior>> map, MoralInspectionActivity.OnCheckListener onCheckListener) {
        mList = list;
        mMap = map;
        mInflater = LayoutInflater.from(context);
        mChecks = new ArrayList<>();
        mGroupSelectCount = new HashMap<>();
        mOnCheckListener = onCheckListener;
    }

    public void setData(List<String> list, Map<String, List<MoralBehavior>> map) {
        mList = list;
        mMap = map;
        notifyDataSetChanged();
    }

    /**
     * Adjusts a group's count by i and redraws: count 2 with i = -1 gives 1, count 1 with i = -1
     * gives 0 and removes the key, and a missing key with i > 0 is stored as 1 whatever i is,
     * while a missing key with i <= 0 changes nothing.
     */
    public void add(int groupPosition, int i) {
        String key = mList.get(groupPosition);
        if (mGroupSelectCount.containsKey(key)) {
            int count = mGroupSelectCount.get(key) + i;
            if (count <= 0) {
                mGroupSelectCount.remove(key);
            } else {
                mGroupSelectCount.put(key, count);
            }
        } else {
            if (i > 0) {
                mGroupSelectCount.put(key, 1);
            }
        }
        notifyDataSetChanged();
    }

    public List<String> getChecks() {
        return mChecks;
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group name with no entry in mMap reports zero children.
        String key = mList.get(groupPosition);
        List<MoralBehavior> behaviorList = mMap.get(key);
        return behaviorList == null ? 0 : behaviorList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String key = mList.get(groupPosition);
        List<MoralBehavior> behaviorList = mMap.get(key);
        // Unlike getChildrenCount, this requires mMap to hold the group's list.
        return behaviorList.get(childPosition);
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

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.default_textview_left, parent, false);
        }
        String key = mList.get(groupPosition);
        //将选择项显示到分类后面
        if (mGroupSelectCount.containsKey(key)) {
            int count = mGroupSelectCount.get(key);
            ((TextView) convertView).setText(key + "    已选中：" + count + "个");
        } else {
            ((TextView) convertView).setText(key);
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder mHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_inspection, parent, false);
            mHolder = new ViewHolder();
            mHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final MoralBehavior mBehavior = (MoralBehavior) getChild(groupPosition, childPosition);
        mHolder.mCheckBox.setText(mBehavior.getName());
        // Views are recycled, so the tick is re-derived from mChecks on every bind instead of
        // trusting the reused checkbox state.
        mHolder.mCheckBox.setChecked(mChecks.contains(mBehavior.getId()));
        mHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on membership in mChecks, not on the checkbox's own state; since the id
                // is a String, remove deletes the first equal entry rather than an index.
                if (mChecks.contains(mBehavior.getId())) {
                    mChecks.remove(mBehavior.getId());
                    mHolder.mCheckBox.setChecked(false);
                    add(groupPosition, -1);
                } else {
                    mChecks.add(mBehavior.getId());
                    mHolder.mCheckBox.setChecked(true);
                    add(groupPosition, 1);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the checkbox's own click listener is the only path
        // that changes a selection.
        return false;
    }

    class ViewHolder {
        CheckBox mCheckBox;
    }
}
