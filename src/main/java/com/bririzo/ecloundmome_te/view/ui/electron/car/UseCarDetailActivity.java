/*
 * Shows a car-use request passed in the "event" extra, read-only. It displays the event's fields
 * and its start and end formatted to the minute. The arranged-car section appears only when the
 * event has bus numbers, and the handler's remark is shown with a fallback text.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.car;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityUseCarDetailBinding;
import com.bririzo.ecloundmome_te.model.electron.CarEvent;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

public class UseCarDetailActivity extends BaseActivity {
    ActivityUseCarDetailBinding mBinding;
    CarEvent mEvent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_use_car_detail);
        initViews();
    }

    private void initViews() {
        mBinding.setTitle("用车详情");
        Intent intent =getIntent();
        // A missing intent or event closes the screen before anything is bound.
        if (intent==null){
            finish();
            return;
        }
        mEvent = (CarEvent) intent.getSerializableExtra("event");
        if (mEvent==null){
            finish();
            return;
        }
        mBinding.setEvent(mEvent);
        mBinding.setStart(StringUtils.format(mEvent.getStartDate(),"yyyy-MM-dd HH:mm"));
        mBinding.setEnd(StringUtils.format(mEvent.getEndDate(),"yyyy-MM-dd HH:mm"));
        if (StringUtils.isEmpty(mEvent.getBusNumList())){
            mBinding.arrangeCar.setVisibility(View.GONE);
        }else {
            mBinding.arrangeCar.setVisibility(View.VISIBLE);
        }
        // An empty remark shows a fixed placeholder text; otherwise the remark is shown after a
        // label prefix.
        mBinding.setRemark(StringUtils.isEmpty(mEvent.getDealWithMarks())?"无备注":"备注："+mEvent.getDealWithMarks());
    }
}
