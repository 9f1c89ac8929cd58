/*
 * Shared base for the app's plain activities: it registers each instance with the application's
 * activity stack, reports page views to Umeng, sizes an optional status-bar placeholder and drives
 * the pull-to-refresh header. onCreate pushes the activity and onDestroy pops it, so the stack
 * follows the activity's lifetime. Subclasses attach mListener to a SuperSwipeRefreshLayout and a
 * header from createHeadView. The listener then updates that header through mHeadBinding and calls
 * the startRefresh hook. Toast helpers come in UI-thread and any-thread (post) forms, and back
 * navigation goes through a stored "toMain" flag.
 */
package com.bririzo.ecloundmome_te.view.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.InputMethodSolution;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.control.utils.StatusBarCompat;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.DefaultRefreshHeadBinding;
import com.bririzo.ecloundmome_te.view.custom.layout.SuperSwipeRefreshLayout;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity implements InputMethodSolution.OnKeyboardListener{

	/**
	 * Binding of the refresh header, set only by createHeadView; it stays null until then, which
	 * the listener below checks on each call.
	 */
	public DefaultRefreshHeadBinding mHeadBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before the activity is pushed, so the status bar is set up even if registration
		// fails.
		StatusBarCompat.compat(this);

		MyApplication.getInstance().pushActivity(this);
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
	protected void onResume() {
		super.onResume();
		// The simple class name is the page key, so each subclass is reported as its own page;
		// onPause ends the same key.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);

		// API 19 is where translucent status bars apply; below it the placeholder keeps its layout
		// height.
		if (Build.VERSION.SDK_INT >= 19) {
			// Only layouts that include a view with id status_bar get the resize and keyboard
			// tracking; the rest skip both.
			View mView = findViewById(R.id.status_bar);
			if (mView != null) {
				ViewGroup.LayoutParams mParams = mView.getLayoutParams();
				mParams.height = StatusBarCompat.getStatusBarHeight(this);

				mView.setLayoutParams(mParams);

				// Registers this activity as its own keyboard listener, so subclasses get
				// onKeyboardChanged calls. This runs on every resume, not once.
				InputMethodSolution.assistActivity(this, this);
			}
		}
	}

	/**
	 * Pull states map to header looks. While the pull is short the header reads "pull to refresh"
	 * with the arrow at 0°. Past the trigger point it reads "release to refresh" with the arrow
	 * turned 180°. On refresh the arrow is hidden and a spinner shows "loading".
	 */
	protected SuperSwipeRefreshLayout.OnPullRefreshListener mListener = new SuperSwipeRefreshLayout.OnPullRefreshListener() {

		@Override
		public void onRefresh() {
			// The subclass hook runs before the header changes, so work it starts does not wait on
			// the header update.
			startRefresh();

			if (mHeadBinding != null) {
				mHeadBinding.setText("正在加载");
				mHeadBinding.imageView.setVisibility(View.GONE);
				mHeadBinding.pbView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPullDistance(int distance) {

		}

		@Override
		@SuppressLint("NewApi")
		public void onPullEnable(boolean enable) {
			if (mHeadBinding != null) {
				mHeadBinding.pbView.setVisibility(View.GONE);
				mHeadBinding.setText(enable ? "松开刷新" : "下拉刷新");
				mHeadBinding.imageView.setVisibility(View.VISIBLE);
				mHeadBinding.imageView.setRotation(enable ? 180 : 0);
			}
		}
	};

	public View createHeadView() {
		// Inflated with no parent; the caller owns adding the view to its refresh layout.
		View mView = LayoutInflater.from(this).inflate(R.layout.default_refresh_head, null);
		mHeadBinding = DataBindingUtil.bind(mView);

		// Starts in the loading look (no arrow), matching what onRefresh shows.
		mHeadBinding.setText("正在加载");
		mHeadBinding.imageView.setVisibility(View.GONE);

		return mView;
	}

	/**
	 * No-op callback; subclasses override it to take results keyed by service and status.
	 */
	public void flush(String service, int status, Object... mObjects) {

	}

	@Override
	public void onKeyboardChanged(int state) {

	}

	protected void startRefresh() {

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	/**
	 * Safe to call from worker threads: runOnUiThread runs the toast at once if already on the UI
	 * thread, otherwise it queues it.
	 */
	public void postToast(final int resID) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				showToast(resID);
			}
		});
	}

	public void postToast(final String text) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				showToast(text);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Hides the soft keyboard before the activity is removed from the application's stack.
		ViewUtils.hideKeyboard(this);

		MyApplication.getInstance().popActivity(this);
	}

	/**
	 * Assumes the layout has a TextView with id name; a null title shows as blank text.
	 */
	public void setTitle(String title) {
		((TextView) findViewById(R.id.name)).setText(title == null ? "" : title);
	}

	public String getExtraString(@NonNull String key) {
		return getExtraString(key, "");
	}

	/**
	 * Returns defaultVal when there is no intent or when StringUtils.isEmpty treats the extra as
	 * empty. For example, a missing "id" with default "0" yields "0".
	 */
	public String getExtraString(String key, String defaultVal) {
		Intent mIntent = getIntent();
		if (mIntent != null) {
			String val = mIntent.getStringExtra(key);
			if (!StringUtils.isEmpty(val))
				defaultVal = val;
		}
		return defaultVal;
	}

	@Override
	public void onBackPressed() {
		// If "toMain" is true the activity just closes. Otherwise, including when the flag was
		// never stored (default false), HomeActivity is opened first.
		if (SharedPreferencesUtils.getBoolean(this, "app_config", "toMain", false)) {
			finish();
		} else {
			startActivity(new Intent(this, HomeActivity.class));
			finish();
		}
	}

	/**
	 * Public one-argument View signature, usable as an XML onClick target for a back button.
	 */
	public void onBack(View v) {
		onBackPressed();
	}
}
