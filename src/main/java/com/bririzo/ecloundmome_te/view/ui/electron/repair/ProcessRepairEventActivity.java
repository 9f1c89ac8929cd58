package com.bririzo.ecloundmome_te.view.ui.electron.repair;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityProcessRepairEventBinding;
import com.bririzo.ecloundmome_te.model.electron.RepairEvent;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.classes.ClassGridAdapter;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowHelper;

/**
 * Handles a repair request. The user can mark it as reviewed and waiting, declined, or repaired.
 */
public class ProcessRepairEventActivity extends BaseActivity {
    ActivityProcessRepairEventBinding mBinding;
    RepairEvent mEvent;
    ClassGridAdapter mGridAdapter;
    ElectronFlowHelper mHelper;
    BindString mRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_process_repair_event);
        initViews(getIntent());
    }

    private void initViews(Intent mIntent) {
        mHelper = new ElectronFlowHelper(this);
        mBinding.setTitle("处理设备维修申请");
        mEvent = (RepairEvent) mIntent.getSerializableExtra("event");
        // The remark is bound before the event check, so it exists even without an event.
        mBinding.setRemark(mRemark = new BindString());
        if(mEvent != null) {
            mBinding.setEvent(mEvent);
            // The photo grid is made visible only when the photos string is non-empty.
            if (!StringUtils.isEmpty(mEvent.getPhotos())) {
                mBinding.gridView.setVisibility(View.VISIBLE);
                mBinding.gridView.setAdapter(mGridAdapter = new ClassGridAdapter(this, mEvent.getPhotos()));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-runs setup with the new event. A grid made visible earlier is not hidden again here.
        if(intent != null) {
            initViews(intent);
        }
    }

    // 已审批待维修
    public void next(View v) {
        send("已审批待维修");
    }

    public void noAgree(View v) {
        send("不维修");
    }

    public void agree(View v) {
        send("已维修");
    }

    /**
     * The result string is sent exactly as given, together with the event type, id and remark.
     */
    private void send(String result) {
        mHelper.addEventResult(mEvent.getType(), mEvent.getId(), result, mRemark.get());
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        if(status == 1) {
            showToast("审批成功");
            finish();
        } else {
            showToast("提交审核结果失败");
        }
    }
}
