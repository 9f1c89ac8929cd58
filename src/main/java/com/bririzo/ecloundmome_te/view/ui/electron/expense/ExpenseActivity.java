/*
 * Collects an expense request and submits it through ElectronFlowHelper. The user enters a
 * description and an amount through two bound strings, and picks a recipient on the contact list
 * screen, which returns a Contact to onActivityResult. send checks the form and hands the values
 * to the helper, which reports back through flush. initViews must run before send, because it
 * creates mDesc, mNum and mHelper.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.expense;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityExpenseBinding;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowHelper;

public class ExpenseActivity extends BaseActivity {

    ActivityExpenseBinding mBinding;
    BindString mDesc,mNum;
    Contact mAccept;
    ElectronFlowHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_expense);

        initViews();
    }

    private void initViews(){
        mBinding.setTitle("报销申请");
        // The header text combines the teacher's nickname with today's date, formatted as
        // yyyy-MM-dd.
        mBinding.setName(MyApplication.getTeacher().getNickname()+" 报销申请 "+ StringUtils.format(System.currentTimeMillis(),"yyyy-MM-dd"));
        mDesc = new BindString();
        mNum = new BindString();
        mBinding.setDesc(mDesc);
        mBinding.setNum(mNum);
        mHelper = new ElectronFlowHelper(this);
    }

    /**
     * Request code 1 must match the check in onActivityResult, or the picked contact is ignored.
     */
    public void chooseTo(View v) {
        startActivityForResult(new Intent(this, ListActivity.class),1);
    }

    public void send(View v) {
        // The amount is only checked for being empty, and the description is passed as is. The
        // recipient check comes second, so a form missing both shows only the amount message.
        if(StringUtils.isEmpty(mNum.get())) {
            showToast("请输入正确的报销金额");
            return;
        }
        if(mAccept == null) {
            showToast("请选择接收人");
            return;
        }
        // The submission result does not come back here. It arrives later through flush.
        mHelper.addExpenseEvent(mDesc.get(),mNum.get(),mAccept.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK && requestCode == 1) {
            // The key "contact" has to match the extra that the contact list screen puts into its
            // result.
            mAccept = (Contact) data.getSerializableExtra("contact");
            mBinding.setAccept(mAccept.getName());
        }
    }

    @Override
    public void flush(String service, int status, Object... args) {
        if(status == 1){
            showToast("提交成功");
            finish();
        }else if(status == -1){
            showToast("提交失败");
        }
    }
}
