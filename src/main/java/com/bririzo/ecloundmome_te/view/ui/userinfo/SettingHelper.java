/*
 * Sends the settings-screen requests through BaseHelper and turns its callbacks into calls to the
 * owning activity's flush. The request key is passed as the service name, with status 1 for
 * success, -1 for failure and 0 while loading. Each public request method fills RequestParams and
 * names the service key that the activity later matches.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo;

import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.model.app.Version;
import com.bririzo.ecloundmome_te.model.app.VersionIntroduction;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

import org.json.JSONObject;

/**
 * 设置帮助类
 */

public class SettingHelper extends BaseHelper {
	
	BaseActivity mActivity;
	
	public SettingHelper(BaseActivity mActivity) {
		super(mActivity);
		this.mActivity = mActivity;
	}
	
	
	@Override
	public void onSucceed(String key, Object object) {
		// The result object or error text becomes the first extra, which the activities read as
		// mObjects[0].
		mActivity.flush(key, 1, object);
	}
	
	@Override
	public void onFailed(String key, String text) {
		mActivity.flush(key, -1, text);
	}
	
	@Override
	public void onLoading(String key, Object object) {
		mActivity.flush(key, 0, object);
	}
	
	/**
	 * 意见反馈
	 * @param suggestion  建议内容
	 * @param contact 联系方式
	 */
	
	public void sendFeedBack(String suggestion, String contact){
		RequestParams mParams = new RequestParams();
		
		mParams.put("linkWay",contact);
		mParams.put("feedContent",suggestion);
		mParams.put("feedSystem","android");
		request("UserFeedbackService", mParams, 0, JSONObject.class);
	}
	
	/**
	 * 更新
	 */
	
	public void update(){
		RequestParams mParams = new RequestParams();
		
		mParams.put("os","android");
		// The key "AppVersionUpdateService" must match the string that SettingActivity.flush
		// checks, or the reply is ignored.
		request("AppVersionUpdateService", mParams, "", 0, Version.class, null, false, "正在检测是否有更新版本，请稍候……");
	
	}
	
	/**
	 * 系统功能介绍
	 */
	
	public void requestFunctionIntroduction(){
		RequestParams mParams = new RequestParams();
		
		mParams.put("OSType","android");
		request("VersionIntroductionService", mParams, 1, VersionIntroduction.class);
	}
	
}
