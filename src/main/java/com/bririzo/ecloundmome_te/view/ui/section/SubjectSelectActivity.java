/*
 * Lists subjects so one can be picked. The screen shows an empty list, asks SectionHelper for the
 * course list, and fills the adapter when flush delivers the result. Choosing a row is handled by
 * SubjectHolder, which returns the Subject to the caller and finishes.
 */
package com.bririzo.ecloundmome_te.view.ui.section;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obletra.imageselect.ui.custom.DividerItemDecoration;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityRoomSelectBinding;
import com.bririzo.ecloundmome_te.model.subject.Subject;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 科目选择
 */
public class SubjectSelectActivity extends BaseActivity {

    ActivityRoomSelectBinding mBinding;
    SectionHelper mHelper;
    BaseAdapter mAdapter;

    List<Subject>mSubjectList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_room_select);
        initViews();
    }

    private void initViews() {
        mBinding.setTitle("科目选择");
        mHelper = new SectionHelper(this);
        // Starts empty so the adapter can be attached before the network result arrives.
        mSubjectList = new ArrayList<>();
        mAdapter = new BaseAdapter<Subject, SubjectHolder>(this, mSubjectList) {
            @Override
            public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new SubjectHolder(LayoutInflater.from(SubjectSelectActivity.this).inflate(R.layout.default_wheel_item, parent, false));
            }
        };
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter);


        // Sent last, after the adapter is attached, so flush always has an adapter to update.
        mHelper.requestSubjectList();
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // A status of -1 means the request failed, and mObjects[0] holds the message to show. Any
        // other status is treated as success, with the list in mObjects[0].
        if (status == -1){
            showToast(String.valueOf(mObjects[0]));
        }else{
            mSubjectList = (List<Subject>) mObjects[0];
            mAdapter.setList(mSubjectList);
        }
    }
}
