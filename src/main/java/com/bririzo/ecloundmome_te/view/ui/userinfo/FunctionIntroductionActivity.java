/*
 * Shows the feature description text. On creation it asks SettingHelper for the introduction list,
 * and when flush receives status 1 it binds the update content of the first entry to the layout.
 * Failures and loading updates leave the view unchanged.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityFunctionIntroductionBinding;
import com.bririzo.ecloundmome_te.model.app.VersionIntroduction;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

import java.util.List;

/**
 * 功能介绍界面
 */

public class FunctionIntroductionActivity extends BaseActivity {
	
	ActivityFunctionIntroductionBinding mBinding;
	SettingHelper mHelper;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_function_introduction);
		initViews();
	}
	
	private void initViews(){
		mBinding.setTitle("功能介绍");
		mHelper = new SettingHelper(this);
		mHelper.requestFunctionIntroduction();
	}
	
	@Override
	public void flush(String service, int status, Object... mObjects) {
		if(status == 1){
			// The first extra is the parsed result passed on by SettingHelper.onSucceed. Only
			// index 0 is used, and an empty list or a null first entry leaves the text unset.
			List<VersionIntroduction> mIntroductions = (List<VersionIntroduction>) mObjects[0];
			if(!StringUtils.isEmpty(mIntroductions)) {
				VersionIntroduction mIntroduction = mIntroductions.get(0);
				if(mIntroduction != null) {
					mBinding.setFunction(mIntroduction.getUpdateContent());
				}
			}
		}
	}
	
	
}
