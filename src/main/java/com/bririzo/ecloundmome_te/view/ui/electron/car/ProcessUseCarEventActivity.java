/*
 * Lets an approver decide a car-use request passed in the "event" extra. The screen shows the
 * request's dates and collects cars picked through ListCarActivity into a ListCarAdapter. The
 * decision is sent through ElectronFlowHelper with the comma-joined car ids and the remark.
 * Approving needs at least one car, while rejecting does not. flush closes the screen only on
 * status 1.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.car;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityProcessUseCarEventBinding;
import com.bririzo.ecloundmome_te.model.electron.Car;
import com.bririzo.ecloundmome_te.model.electron.CarEvent;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowHelper;

import java.util.ArrayList;
import java.util.List;

public class ProcessUseCarEventActivity extends BaseActivity {
    ActivityProcessUseCarEventBinding mBinding;

    ElectronFlowHelper mHelper;
    CarEvent mEvent;
    BindString mRemark = new BindString();
    ListCarAdapter mAdapter;
    List<Car> mCarList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_process_use_car_event);
        initViews(getIntent());
    }

    private void initViews(Intent intent) {
        mBinding.setTitle("用车申请处理");
        if (intent==null){
            finish();
            return;
        }
        // Without an event the screen closes at once, because send reads mEvent.
        mEvent = (CarEvent) intent.getSerializableExtra("event");
        if (mEvent==null){
            finish();
            return;
        }
        // A new list and adapter are built on each call, so a new intent arriving through
        // onNewIntent discards any cars already chosen.
        mCarList = new ArrayList<>();
        mBinding.setEvent(mEvent);
        mBinding.setStart(StringUtils.format(mEvent.getStartDate(),"yyyy-MM-dd HH:mm"));
        mBinding.setEnd(StringUtils.format(mEvent.getEndDate(),"yyyy-MM-dd HH:mm"));
        mHelper = new ElectronFlowHelper(this);
        mBinding.setRemark(mRemark);
        mAdapter = new ListCarAdapter(this,mCarList);
        mBinding.listView.setAdapter(mAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent!=null){
            initViews(intent);
        }
    }

    public void chooseCar(View v){
        startActivityForResult(new Intent(this,ListCarActivity.class),1);
    }

    public void noAgree(View v){
       // Rejecting still sends whatever cars are chosen. getCarIds returns null when there are
       // none.
       send("不通过");
    }

    public void agree(View v){
        if (StringUtils.isEmpty(mAdapter.getList())){
            showToast("请先安排车辆,再进行通过申请");
            return;
        }
        send("通过");
    }

    private void send(String result){
        mHelper.addEventResult(mEvent.getType(),mEvent.getId(),result,getCarIds(),mRemark.get());
    }

    private String getCarIds() {
        // Reads the list back from the adapter, which holds the cars added in onActivityResult.
        mCarList = mAdapter.getList();
        if (StringUtils.isEmpty(mCarList)){
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Ids are joined with commas and no trailing comma. For ids 3, 7 and 9, len is 2 and the
        // loop appends "3," and "7,". i then ends at 2, so "9" is appended last, giving "3,7,9". A
        // single car gives just its id.
        int len = mCarList.size()-1;
        int i = 0;
        for (;i<len;i++){
            builder.append(mCarList.get(i).getId()+",");
        }
        builder.append(mCarList.get(i).getId());
        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode==RESULT_OK&&data!=null){
            Car car = (Car) data.getSerializableExtra("car");
            if (car!=null){
                mAdapter.addCar(car);
            }
        }
    }

    @Override
    public void flush(String service, int status, Object... params) {
        if (status==1){
            showToast("审批成功");
            finish();
        }else {
            showToast("提交审核结果失败");
        }
    }
}
