/*
 * Shows a read-only repair request taken from the intent extra "event", with its remark line and,
 * when present, its photos. Unlike the notice detail screen, a missing event does not close the
 * activity: only the title is set. Photos are shown through ClassGridAdapter from the event's
 * photo string.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.repair;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityRepairEventDetailBinding;
import com.bririzo.ecloundmome_te.model.electron.RepairEvent;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.classes.ClassGridAdapter;

public class RepairEventDetailActivity extends BaseActivity {
    ActivityRepairEventDetailBinding mBinding;
    RepairEvent mEvent;
    ClassGridAdapter mGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_repair_event_detail);
        initViews();
    }

    private void initViews() {
        mBinding.setTitle("设备报修详情");
        mEvent = (RepairEvent) getIntent().getSerializableExtra("event");
        if(mEvent != null) {
            mBinding.setEvent(mEvent);
            // An empty remark shows "无备注". Otherwise the text is shown after the prefix "备注：".
            mBinding.setRemark(StringUtils.isEmpty(mEvent.getDealWithMarks()) ? "无备注" : "备注：" + mEvent.getDealWithMarks());
            // The grid is made visible only when the photo string is non-empty. That string is
            // passed straight to the adapter.
            if (!StringUtils.isEmpty(mEvent.getPhotos())) {
                mBinding.gridView.setVisibility(View.VISIBLE);
                mBinding.gridView.setAdapter(mGridAdapter = new ClassGridAdapter(this, mEvent.getPhotos()));
            }
        }
    }

    public void conform(View v) {
        System.out.println("text:" + mBinding.editText.getText().toString());
    }
}
