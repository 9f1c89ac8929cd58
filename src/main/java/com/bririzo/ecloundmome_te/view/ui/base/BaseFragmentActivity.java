/*
 * Base for FragmentActivity screens: it keeps the instance in the application's activity stack,
 * hides the keyboard on resume and destroy, and reports Umeng page and session stats. On API 19+
 * it sizes an optional status-bar placeholder and listens for keyboard changes. flush and
 * onKeyboardChanged are empty hooks for subclasses.
 */
package com.bririzo.ecloundmome_te.view.ui.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.InputMethodSolution;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.control.utils.StatusBarCompat;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.umeng.analytics.MobclickAgent;

public class BaseFragmentActivity extends FragmentActivity implements InputMethodSolution.OnKeyboardListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Pops this instance before pushing it, so the stack holds it only once even if it was
		// already there.
		MyApplication.getInstance().popActivity(this);
		MyApplication.getInstance().pushActivity(this);

		StatusBarCompat.compat(this);
	}

	public void flush(String action, int status, Object... object) {

	}

	@UiThread
	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@UiThread
	public void showToast(@StringRes int resID) {
		showToast(getString(resID));
	}

	@Override
	public void onKeyboardChanged(int state) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ViewUtils.hideKeyboard(this);

		MyApplication.getInstance().popActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes any keyboard left open when returning to the screen, before stats and layout
		// work.
		ViewUtils.hideKeyboard(this);
		// 友盟统计
		MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
		MobclickAgent.onResume(this);// 统计时长

		if (Build.VERSION.SDK_INT >= 19) {
			View mView = findViewById(R.id.status_bar);
			if (mView != null) {
				ViewGroup.LayoutParams mParams = mView.getLayoutParams();
				mParams.height = StatusBarCompat.getStatusBarHeight(this);

				mView.setLayoutParams(mParams);
				InputMethodSolution.assistActivity(this, this);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 友盟统计
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		// The default here is true: with no stored flag the activity just finishes and does not
		// open HomeActivity.
		if (SharedPreferencesUtils.getBoolean(this, "app_config", "toMain", true)) {
			finish();
		} else {
			startActivity(new Intent(this, HomeActivity.class));
			finish();
		}
	}

	public void onBack(View v) {
		onBackPressed();
	}
}
