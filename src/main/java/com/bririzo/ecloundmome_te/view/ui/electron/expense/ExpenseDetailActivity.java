/*
 * Shows one expense request read-only, taken from the "event" extra of the launching intent, and
 * closes at once if the intent or the event is absent. The remark line falls back to a fixed "no
 * remark" text when the handler's marks are empty. Otherwise it prefixes them with a label.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.expense;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityExpenseDetailBinding;
import com.bririzo.ecloundmome_te.model.electron.ExpenseEvent;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

public class ExpenseDetailActivity extends BaseActivity {

    ActivityExpenseDetailBinding mBinding;
    ExpenseEvent mEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_expense_detail);
        initViews();
    }

    private void initViews(){
        mBinding.setTitle("报销详情");
        Intent mIntent = getIntent();
        // finish() does not return early, so the else branch is what keeps a null intent away from
        // getSerializableExtra.
        if(mIntent == null) finish();
        else {
            mEvent = (ExpenseEvent) mIntent.getSerializableExtra("event");
            if(mEvent == null) finish();
            else{
                mBinding.setEvent(mEvent);
                // Empty marks give the placeholder text, and marks such as "ok" give "备注：ok".
                mBinding.setRemark(StringUtils.isEmpty(mEvent.getDealWithMarks())?"无备注":"备注："+mEvent.getDealWithMarks());
            }
        }
    }
}
