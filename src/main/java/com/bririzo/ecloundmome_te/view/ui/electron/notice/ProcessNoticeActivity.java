/*
 * Lets a reviewer approve or reject a pending notice that arrives in the intent extra "event". The
 * helper and the remark holder are created only when the event exists, and the screen finishes
 * otherwise. agree and noAgree both reach addEventResult through send. flush shows success and
 * closes on status 1, and shows a failure message otherwise.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.notice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityProcessNoticeBinding;
import com.bririzo.ecloundmome_te.model.electron.NoticeEvent;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowHelper;

public class ProcessNoticeActivity extends BaseActivity {
    ActivityProcessNoticeBinding mBinding;
    NoticeEvent mEvent;
    ElectronFlowHelper mHelper;
    BindString mRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_process_notice);
        initViews();
    }

    private void initViews() {
        mBinding.setTitle("审批待发送通知");
        Intent mIntent = getIntent();
        if(mIntent == null) {
            finish();
        } else {
            mEvent = (NoticeEvent) mIntent.getSerializableExtra("event");
            if(mEvent == null) {
                finish();
            } else {
                mHelper = new ElectronFlowHelper(this);
                mBinding.setEvent(mEvent);
                // The same BindString is bound to the layout and kept in the field, so send reads
                // whatever the user has typed.
                mBinding.setRemark(mRemark = new BindString());
            }
        }
    }

    public void noAgree(View v) {
        send("不通过");
    }

    public void agree(View v) {
        send("通过");
    }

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
