/*
 * Backs a class-search dropdown. getView shows each class name in a default_wheel_item row. The
 * ArrayFilter, created on first use, narrows the shown list to classes whose name contains the
 * typed text. The first filter run snapshots the full list, and every later run filters that
 * snapshot, so getItem returns the very objects of the original list.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.classes.Classes;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级下拉搜索，按班级名称匹配；getItem返回原列表中的同一对象，ListClassActivity用indexOf找回
 */
public class SearchClassAdapter extends BaseAdapter implements Filterable {
    Context mContext;
    /**
     * mList is what the dropdown currently shows; mUnFilterList is the full copy, null until the
     * first filter run.
     */
    List<Classes> mList, mUnFilterList;
    ArrayFilter mFilter;

    public SearchClassAdapter(Context context, List<Classes> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.default_wheel_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text)).setText(mList.get(position).getName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (mUnFilterList == null) {
                // The snapshot is taken only once, from mList as it stands at that moment on the
                // filter's worker thread, so later searches start from the full set rather than
                // from the last result.
                mUnFilterList = new ArrayList<>(mList);
            }
            List<Classes> newValues = new ArrayList<>();
            // A null constraint becomes "", which matches every class with a non-empty name; for
            // example "二" keeps "高二3班" but drops "初一1班".
            String findStr = constraint == null ? "" : constraint.toString();
            for (Classes value : mUnFilterList) {
                // Null classes and classes with an empty name are left out of every result, even
                // for an empty search.
                if (value != null && !StringUtils.isEmpty(value.getName()) && value.getName().contains(findStr)) {
                    newValues.add(value);
                }
            }
            results.values = newValues;
            results.count = newValues.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; an empty result still replaces mList, so getCount drops to 0
            // and the invalidated notice tells the dropdown that no data is left.
            mList = (List<Classes>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
