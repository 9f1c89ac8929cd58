/*
 * Lists a student's moral behaviour records in a ListView. getView inflates
 * item_student_moral_behavior or reuses a row, and binds a StudentMoralInfo wrapper built from the
 * record at that position. setList replaces the list and redraws, and a null list counts as empty.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentDetail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ItemStudentMoralBehaviorBinding;
import com.bririzo.ecloundmome_te.model.inspection.StudentMoral;

import java.util.List;

/**
 * 学生详情德育页的行为记录列表
 */
public class StudentMoralAdapter extends BaseAdapter {
    Context mContext;
    List<StudentMoral> mList;

    public StudentMoralAdapter(Context context, List<StudentMoral> list) {
        mContext = context;
        mList = list;
    }

    public void setList(List<StudentMoral> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_student_moral_behavior, parent, false);
        }
        ItemStudentMoralBehaviorBinding mBinding = DataBindingUtil.bind(convertView);
        // A fresh wrapper is built on each bind, so nothing is cached per row between scrolls.
        mBinding.setInfo(new StudentMoralInfo(mList.get(position)));
        return convertView;
    }
}
