/*
 * Shows a read-only view of one classroom-use request passed as the "event" extra, binding its
 * fields, its start and end formatted to the minute, and a remark line. Without an intent or an
 * event the activity closes.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.room;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityUseRoomDetailBinding;
import com.bririzo.ecloundmome_te.model.electron.RoomEvent;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

public class UseRoomDetailActivity extends BaseActivity {

    ActivityUseRoomDetailBinding mBinding;
    RoomEvent mEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_use_room_detail);
        initViews();
    }

    private void initViews() {
        mBinding.setTitle("教室使用详情");
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mEvent = (RoomEvent) mIntent.getSerializableExtra("event");
            if (mEvent != null) {
                mBinding.setEvent(mEvent);
                mBinding.setStart(StringUtils.format(mEvent.getStartDate(), "yyyy-MM-dd HH:mm"));
                mBinding.setEnd(StringUtils.format(mEvent.getEndDate(), "yyyy-MM-dd HH:mm"));
                // The arrangeCar view is shown only when the request carries room names.
                if (StringUtils.isEmpty(mEvent.getRoomNameList()))
                    mBinding.arrangeCar.setVisibility(View.GONE);
                else
                    mBinding.arrangeCar.setVisibility(View.VISIBLE);
                // When the request has a handling remark, it is shown behind a prefix; otherwise a
                // fixed placeholder text is shown.
                mBinding.setRemark(StringUtils.isEmpty(mEvent.getDealWithMarks()) ? "无备注" : "备注：" + mEvent.getDealWithMarks());
            } else
                finish();
        } else
            finish();
    }
}
