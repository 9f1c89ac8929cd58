/*
 * Lists students, one text line each with name, class name and enrollment number, and filters them
 * by a substring of name or enrollment number. The first filter call copies the list shown at that
 * moment into mUnFilterList, and every later filter searches that copy, so a list passed to
 * setList afterwards is shown but not searched. Filter results replace mList, which getCount and
 * getView then read.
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
import com.bririzo.ecloundmome_te.model.user.Student;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter implements Filterable {
    Context mContext;
    List<Student> mList, mUnFilterList;
    ArrayFilter mFilter;

    public SearchAdapter(Context context, List<Student> list) {
        mContext = context;
        mList = list;
    }

    public void setList(List<Student> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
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
        ViewHolder holder = null;
        if (convertView == null) {
            // Rows are inflated only when no recycled view is offered; the holder is stored as the
            // tag so recycled rows skip findViewById.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.default_wheel_item, parent, false);
            holder = new ViewHolder();
            holder.mTextView = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bind(mList.get(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and kept, so every caller shares one filter and its snapshot.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The snapshot is taken only once; without it, a second filter would search the
            // already narrowed results.
            if (mUnFilterList == null) {
                mUnFilterList = new ArrayList<Student>(mList);
            }
            // Any non-null constraint goes through the matching loop; an empty one matches every
            // student whose name or enrollment number is non-empty, since contains with an empty
            // string is true.
            if (constraint != null && constraint.length() >= 0) {
                String findStr = constraint.toString();
                List<Student> unfilterValues = mUnFilterList;
                int count = unfilterValues.size();
                final List<Student> newValues = new ArrayList<Student>(count);
                for (int i = 0; i < count; i++) {
                    Student value = unfilterValues.get(i);
                    if (value != null) {
                        // Name is tried first and enrollment number only otherwise, so a student
                        // matching both is added once. Example: constraint '12' with name 'Li' and
                        // enrollment '2012' matches through the second test.
                        if (!StringUtils.isEmpty(value.getStudentName()) && value.getStudentName().contains(findStr)) {
                            newValues.add(value);
                        } else if (!StringUtils.isEmpty(value.getEnrollmentNum()) && value.getEnrollmentNum().contains(findStr)) {
                            newValues.add(value);
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            } else {
                List<Student> list = mUnFilterList;
                results.values = list;
                results.count = mUnFilterList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mList = (List<Student>) results.values;
            // An empty result invalidates the list view rather than just refreshing it.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    class ViewHolder {
        TextView mTextView;

        public void bind(Student student) {
            // Name, class name and enrollment number are joined with runs of spaces into the row's
            // single text view.
            mTextView.setText(student.getStudentName() + "  " + student.getBanJiName() + "   " +
                    student.getEnrollmentNum());
        }

    }

}
