/*
 * Lets an approver pass or reject an expense request received as the "event" extra, with an
 * optional typed remark. agree and noAgree both go through send, which passes the event's type and
 * id, a fixed result word and the remark to ElectronFlowHelper.addEventResult. The helper answers
 * through flush. A new intent delivered to a running instance re-runs initViews, which swaps in
 * the new event, a fresh helper and an empty remark.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.expense;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityProcessExpenseBinding;
import com.bririzo.ecloundmome_te.model.electron.ExpenseEvent;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowHelper;

public class ProcessExpenseActivity extends BaseActivity {

    ActivityProcessExpenseBinding mBinding;
    ExpenseEvent mEvent;
    BindString mRemark;
    ElectronFlowHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_process_expense);
        initViews(getIntent());
    }

    private void initViews(Intent mIntent) {
        mBinding.setTitle("报销申请处理");
        // When this branch or the null-event branch finishes the screen, mHelper and mRemark stay
        // unset, so send would fail if it were still reached.
        if (mIntent == null) finish();
        else {
            mEvent = (ExpenseEvent) mIntent.getSerializableExtra("event");
            if (mEvent == null) finish();
            else {
                mHelper = new ElectronFlowHelper(this);
                mBinding.setEvent(mEvent);
                // A new BindString on each init clears any remark typed for the previous event
                // when onNewIntent loads another one.
                mBinding.setRemark(mRemark = new BindString());
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent leaves the current event and remark in place.
        if (intent != null) {
            initViews(intent);
        }
    }

    public void noAgree(View v) {
        send("不通过");
    }

    public void agree(View v) {
        send("通过");
    }

    /**
     * The result word is sent as literal text, and type plus id identify which event the decision
     * belongs to.
     */
    private void send(String result){
        mHelper.addEventResult(mEvent.getType(),mEvent.getId(),result,mRemark.get());
    }

    @Override
    public void flush(String service, int status, Object... args) {
        if(status == 1){
            showToast("审批成功");
            finish();
        }else {
            showToast("提交审核结果失败");
        }
    }
}
