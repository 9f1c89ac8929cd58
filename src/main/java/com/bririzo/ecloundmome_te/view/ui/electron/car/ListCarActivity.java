/*
 * Shows a list of cars to pick from. onCreate wires a RecyclerView to an adapter over an empty
 * list, then asks the helper for the cars. flush fills the adapter on status 1, and closes the
 * screen on status -1 or when the answer holds no list. The pick itself happens in CarHolder,
 * which ends this activity with the chosen car as its result.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.car;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityListCarBinding;
import com.bririzo.ecloundmome_te.model.electron.Car;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowHelper;

import java.util.ArrayList;
import java.util.List;

public class ListCarActivity extends BaseActivity {
    BaseAdapter mAdapter;
    ActivityListCarBinding mBinding;
    ElectronFlowHelper mHelper;
    List<Car> mList;
    List<Car> mCheckCarList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_list_car);
        mBinding.setTitle("车辆选择");
        mHelper = new ElectronFlowHelper(this);
        mList = new ArrayList<>();
        mCheckCarList = new ArrayList<>();
        mAdapter = new BaseAdapter<Car,CarHolder>(this, mList) {
            @Override
            public CarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Rows are inflated with this activity as their context, which CarHolder relies on
                // when it casts the context to Activity on click.
                return new CarHolder(LayoutInflater.from(ListCarActivity.this).inflate(R.layout.default_wheel_item,parent,false));
            }
        };
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this,1,R.drawable.e6e6e6_divider_line_shape));
        mBinding.recyclerView.setAdapter(mAdapter);
        mHelper.requestCarList();
    }


    @Override
    public void flush(String service, int status, Object... params) {
        if (status==1){
            // A missing, null or non-List first parameter counts as having no cars. In that case
            // the screen closes after the toast instead of showing an empty list.
            if (StringUtils.isEmpty(params)||params[0]==null||!(params[0] instanceof List)){
                showToast("暂无车辆可用");
                finish();
                return;
            }
            // The received list also replaces mList, so the field and the adapter refer to the
            // same list.
            mAdapter.setList(mList= (List<Car>) params[0]);
        }else if (status==-1){
            showToast("获取车辆信息失败");
            finish();
        }
    }
}
