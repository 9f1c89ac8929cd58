/*
 * Collects a feedback message and an optional contact detail through bound strings, and sends them
 * with SettingHelper when the submit view is clicked. The helper reports back through flush:
 * status 1 clears the message and thanks the user, and -1 shows a failure toast.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityFeedBackBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

/**
 * 意见反馈界面
 */

public class FeedBackActivity extends BaseActivity {
	private ActivityFeedBackBinding mBinding;
	private SettingHelper mHelper;
	private BindString mSuggestion;
	private BindString mContact;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
		initViews();
	}
	
	private void initViews(){
		mHelper = new SettingHelper(this);
		mSuggestion = new BindString();
		mContact = new BindString();
		mBinding.setTitle("意见反馈");
		mBinding.setSuggestion(mSuggestion);
		mBinding.setContact(mContact);
	}
	
	/**
	 * 提交意见反馈
	 * @param mView
	 */
	
	public void submit(View mView){
		// Only the message is required. The contact may be empty and is sent as it is.
		if(StringUtils.isEmpty(mSuggestion.get())){
			showToast("未输入意见反馈内容");
		}else{
			mHelper.sendFeedBack(mSuggestion.get(), mContact.get());
		}
	}
	
	@Override
	public void flush(String service, int status, Object... mObjects) {
		if(status == 1){
			// Only the message is cleared on success, so the contact stays filled in for another
			// submission. The loading status 0 is ignored.
			mSuggestion.set("");
			showToast("提交成功，谢谢您的宝贵意见。");
		}else if(status == -1){
			showToast("非常抱歉,提交失败");
		}
	}
	
	
}
