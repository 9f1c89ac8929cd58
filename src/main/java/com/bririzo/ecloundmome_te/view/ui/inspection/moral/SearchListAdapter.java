/*
 * Lists students for picking in a RecyclerView on top of the project's BaseAdapter, which holds
 * the list. onCreateViewHolder inflates default_wheel_item, and StudentHolder shows each student
 * as name, class and enrollment number. Tapping a row returns that Student to the calling Activity
 * as the "student" extra with RESULT_OK and finishes it.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.DefaultWheelItemBinding;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

import java.util.List;

/**
 * 学生选择列表，点一行以RESULT_OK和"student"返回并关闭页面
 */
public class SearchListAdapter extends BaseAdapter<Student, SearchListAdapter.StudentHolder> {

    public SearchListAdapter(Context context, List<Student> list) {
        super(context, list);
    }

    @Override
    public StudentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentHolder(LayoutInflater.from(mContext).inflate(R.layout.default_wheel_item, parent, false));
    }

    static class StudentHolder extends BaseHolder<Student> {
        DefaultWheelItemBinding mBinding;

        StudentHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(final Student student, int position) {
            // Two spaces separate name and class, and three spaces come before the enrollment
            // number.
            mBinding.setText(student.getStudentName() + "  " + student.getBanJiName() + "   " + student.getEnrollmentNum());
            // The row's context must be the hosting Activity, because the click casts it to set
            // the result and finish.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent();
                    // This putExtra overload only accepts a Serializable or Parcelable, so Student
                    // must be one of those.
                    mIntent.putExtra("student", student);
                    ((Activity) itemView.getContext()).setResult(Activity.RESULT_OK, mIntent);
                    ((Activity) itemView.getContext()).finish();
                }
            });
        }
    }
}
