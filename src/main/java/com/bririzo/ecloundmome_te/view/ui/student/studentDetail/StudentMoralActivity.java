/*
 * Lists one student's moral records. The Student comes from the intent, and without an intent or a
 * student the activity finishes at once. Otherwise it sets up a divided list, has StudentHelper
 * request the records, and flush swaps in the returned list whenever the status is not -1; on -1
 * the list stays as it was.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentDetail;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityStudentMoralBinding;
import com.bririzo.ecloundmome_te.model.inspection.Moral;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.student.StudentHelper;

import java.util.ArrayList;
import java.util.List;

public class StudentMoralActivity extends BaseActivity {

    ActivityStudentMoralBinding mBinding;

    BaseAdapter mAdapter;

    Student mStudent;

    /**
     * Starts empty and is replaced by the list from each successful result.
     */
    List<Moral> mList;

    StudentHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_student_moral);
        initViews();
    }

    private void initViews() {
        Intent mIntent = getIntent();
        if (mIntent == null) {
            finish();
            return;
        }
        mStudent = (Student) mIntent.getSerializableExtra("student");
        if (mStudent == null) {
            finish();
        } else {
            mList = new ArrayList<>();
            mBinding.setTitle("学生个人德育");
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1,
                    R.drawable.transport_divider_line_shape));
            mAdapter = new BaseAdapter<Moral, MoralHolder>(this, mList) {
                @Override
                public MoralHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new MoralHolder(LayoutInflater.from(StudentMoralActivity.this).inflate(
                            R.layout.item_class_moral, parent, false));
                }
            };
            mBinding.recyclerView.setAdapter(mAdapter);

            mHelper = new StudentHelper(this, mStudent);
            mHelper.requestStudentMoral();
        }
    }

    /**
     * The field is pointed at the new list so it always matches what the adapter shows; a result
     * arriving before the adapter exists is dropped.
     */
    private void flush(List<Moral> mMoralList) {
        if (mAdapter != null) {
            mAdapter.setList(mList = mMoralList);
        }
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Any status other than -1 counts as success, and its first argument is taken as the
        // record list.
        if (status != -1) {
            flush((List<Moral>) mObjects[0]);
        }
    }
}
