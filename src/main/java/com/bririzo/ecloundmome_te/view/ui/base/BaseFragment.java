/*
 * Base fragment with null-safe toasts, keyboard hiding when the page stops being visible, and
 * refresh state for a subclass-supplied SuperSwipeRefreshLayout. refreshing marks a refresh as
 * running; flushComplete clears the flag and stops the layout's spinner. Page views are reported
 * to Umeng by class name; the host activity handles session timing.
 */
package com.bririzo.ecloundmome_te.view.ui.base;

import android.databinding.DataBindingUtil;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.DefaultRefreshHeadBinding;
import com.bririzo.ecloundmome_te.view.custom.layout.SuperSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {

	public DefaultRefreshHeadBinding mHeadBinding;

	/**
	 * Set by subclasses; flushComplete tolerates null.
	 */
	public SuperSwipeRefreshLayout mSwipeRefreshLayout;
	public boolean isLoading = false;
	public boolean mRefreshIng = false;

	/**
	 * Root view, assigned by subclasses; setTitle needs it to be non-null.
	 */
	public View mView;

	@UiThread
	public void showToast(String text) {
		// getActivity is null while detached, so the toast is skipped instead of failing.
		if (getActivity() != null)
			Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
	}

	@UiThread
	public void showToast(@StringRes int resID) {
		if (getActivity() != null)
			showToast(getString(resID));
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// A hint of false is given when a pager moves away from this page, so the keyboard is
		// closed when the page is hidden.
		if (!isVisibleToUser && getActivity() != null)
			ViewUtils.hideKeyboard(getActivity());
	}

	@UiThread
	public void setTitle(String title) {
		((TextView) mView.findViewById(R.id.name)).setText(title);
	}

	public void postToast(final int resID) {
		if (getActivity() != null)
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					showToast(resID);
				}
			});
	}

	public void postToast(final String text) {
		if (getActivity() != null)
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					showToast(text);
				}
			});
	}

	public void onRefresh() {
		if (isLoading)
			return;
	}

	public void flush(String service, int status, Object... mObjects) {

	}

	/**
	 * Passes the cleared flag to the layout, which stops its spinner.
	 */
	public void flushComplete() {
		mRefreshIng = false;

		if (mSwipeRefreshLayout != null)
			mSwipeRefreshLayout.setRefreshing(mRefreshIng);
	}

	public void refreshing() {
		mRefreshIng = true;
	}

	/**
	 * Returns null when not attached; callers must handle that, and mHeadBinding then stays as it
	 * was.
	 */
	public View createHeadView() {

		View mView = null;

		if (getActivity() != null) {
			mView = LayoutInflater.from(getActivity()).inflate(R.layout.default_refresh_head, null);
			mHeadBinding = DataBindingUtil.bind(mView);

			mHeadBinding.setText("正在加载");
			mHeadBinding.imageView.setVisibility(View.GONE);
		}

		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 友盟统计
		MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		// 友盟统计
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}


}
