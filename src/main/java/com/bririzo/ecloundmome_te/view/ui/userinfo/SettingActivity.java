/*
 * Builds the personal-center screen as a list of menu rows. Each row either opens another screen
 * by class name or, for the row with no target, asks the server whether a newer app build exists.
 * Replies from SettingHelper come back through flush, which compares the server version with the
 * installed versionCode and offers a download dialog. A bottom popup with a wheel lets the teacher
 * pick a current class. The choice is stored on the shared teacher object and in preferences keyed
 * by teacher id, and the header is then rebound.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.service.DownLoadAPKService;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivitySettingBinding;
import com.bririzo.ecloundmome_te.databinding.ItemHorizontalTextImageBinding;
import com.bririzo.ecloundmome_te.model.app.Version;
import com.bririzo.ecloundmome_te.model.view.ChildLayout;
import com.bririzo.ecloundmome_te.view.custom.divider.DividerItemDecoration;
import com.bririzo.ecloundmome_te.view.custom.wheelview.OnWheelClickedListener;
import com.bririzo.ecloundmome_te.view.custom.wheelview.WheelView;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;
import com.bririzo.ecloundmome_te.view.ui.home.ClassListWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity {
	ActivitySettingBinding mBinding;
	BaseAdapter mAdapter;
	SettingHelper mHelper;
	private PopupWindow mPopupWindow;
	/**
	 * Created by initPopupWindow on the first changClass call and reused after that.
	 */
	WheelView mWheelView;
	List<ChildLayout> mList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
		initViews();
	}
	
	private void initViews(){
		mBinding.setTitle("个人中心");
		mHelper = new SettingHelper(this);
		mList = new ArrayList<>();
		
		mBinding.setTeacher(MyApplication.getTeacher());
		// Each row stores a fully qualified activity class name that the row click resolves with
		// Class.forName. A null name marks the update-check row.
		mList.add(new ChildLayout("修改密码", R.drawable.change_password, "com.bririzo.ecloundmome_te.view.ui.login.ChangePasswordActivity"));
        mList.add(new ChildLayout("功能介绍", R.drawable.function_introduction, "com.bririzo.ecloundmome_te.view.ui.userinfo.FunctionIntroductionActivity"));
        mList.add(new ChildLayout("意见反馈", R.drawable.feedback, "com.bririzo.ecloundmome_te.view.ui.userinfo.FeedBackActivity"));
        mList.add(new ChildLayout("检查更新    2.1.1", R.drawable.update_check, null));
        mList.add(new ChildLayout("退出登录", R.drawable.logout, "com.bririzo.ecloundmome_te.view.ui.login.LoginActivity"));
		mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.e6e6e6_divider_line_shape));
		mBinding.recyclerView.setAdapter(mAdapter = new BaseAdapter<ChildLayout, SettingHolder>(this, mList) {
			@Override
			public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				return new SettingHolder(LayoutInflater.from(SettingActivity.this).inflate(R.layout.item_horizontal_text_image, parent, false));
			}
		});
	}
	/**
	 * 弹出更新提示框
	 * @param mVersion 新更新版本
	 */
	
	public void showDialog(final Version mVersion){
		AlertDialog mDialog = new AlertDialog.Builder(this).setTitle("更新提示")
				.setMessage("有更新版本可供更新，是否现在更新？")
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

						// Hands the Version to DownLoadAPKService as the "version" extra, which
						// compiles only because Version is Serializable or Parcelable.
						Intent mIntent = new Intent(SettingActivity.this, DownLoadAPKService.class);
						mIntent.putExtra("version", mVersion);
						MyApplication.getInstance().startService(mIntent);
					}
				}).setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
		mDialog.show();
	}
	
	
	/**
	 * Offers the update only when the server's version number is strictly greater than the
	 * installed versionCode. For example, installed 5 and server 6 shows the dialog, while 6 and 6
	 * does not. A null version, a versionCode of 0, or a failed package lookup skips the dialog
	 * without telling the user.
	 */
	private void compareVersion(Version mVersion){
		if(mVersion != null) {
			int currentVersion;
			PackageManager pm = MyApplication.getInstance().getPackageManager();
			try {
				PackageInfo pi = pm.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
				currentVersion = pi.versionCode;
				if (currentVersion != 0 && currentVersion < mVersion.getVersionNum())
					showDialog(mVersion);
			}catch(PackageManager.NameNotFoundException e){
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void flush(String service, int status, Object... mObjects) {

		// Only a successful reply from the version-check service is handled. Failures and the
		// loading status 0 sent by SettingHelper are ignored here.
		if(status == 1 &&
		   "AppVersionUpdateService".equals(service) ){

			Version mVersion = (Version) mObjects[0];
			compareVersion(mVersion);
		}
	}
	
	/**
	 * Dims the screen with the alpha overlay and opens the popup. It first resets the wheel to the
	 * saved class position, so a scroll that was not confirmed last time is discarded. The popup's
	 * dismiss listener hides the overlay again.
	 */
	public void changClass(View mView){
		if(mPopupWindow == null) {
			initPopupWindow();
		}
		mBinding.alpha.setVisibility(View.VISIBLE);
		mWheelView.setCurrentItem(MyApplication.getTeacher().getPosition());
		// A y offset of the full screen height puts the popup at the bottom edge.
		mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(this));
	}
	
	/**
	 * 选择班级弹窗
	 */
	
	public void initPopupWindow() {
		View mView = LayoutInflater.from(this).inflate(R.layout.wheel_home_select_class, null);
		mWheelView = (WheelView) mView.findViewById(R.id.wheelView);
		ClassListWheelAdapter mWheelAdapter = new ClassListWheelAdapter(this, MyApplication.getTeacher().getClasses());
		mWheelView.setViewAdapter(mWheelAdapter);
		mWheelView.setCurrentItem(MyApplication.getTeacher().getPosition());
		mWheelView.setCyclic(false);
		mWheelView.setCenterDrawable(getResources().getDrawable(R.drawable.wheel_val_home));
		mWheelView.addClickingListener(new OnWheelClickedListener() {
			
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// Tapping a visible item scrolls it to the center with animation rather than
				// confirming it. Confirmation goes through conform.
				mWheelView.setCurrentItem(itemIndex, true);
			}
		});
		// The popup is 30% of the screen height, for example 576 px on a 1920 px screen, and it is
		// focusable so it takes touches.
		mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, (int)(ScreenUtils.getScreenHeight(this) * 0.3d), true);
		// A non-null background together with outside touchability lets a tap outside the popup
		// dismiss it.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
			@Override
			public void onDismiss() {
				mBinding.alpha.setVisibility(View.GONE);
			}
		});
	}
	
	/**
	 * 取消选择班级
	 * @param mView
	 */
	
	public void cancel(View mView){
		if(mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
	}
	
	/**
	 * 确定选择班级
	 * @param mView
	 */
	
	public void conform(View mView){
		if(mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		// The modulo keeps the stored index inside the class list. For example, a current item of
		// 4 with 3 classes gives 1.
		int position = mWheelView.getCurrentItem() % MyApplication.getTeacher().getClasses().size();
		MyApplication.getTeacher().setPosition(position);
		// The position is saved in the app_config preferences with the teacher's id as the key, so
		// each teacher keeps a separate selection.
		SharedPreferencesUtils.putInt(this, "app_config", MyApplication.getTeacher().getId(), position);
		// Rebinding the same teacher object pushes the changed position to the layout.
		mBinding.setTeacher(MyApplication.getTeacher());
	}
	
	
	
	 /**
	  * Row holder that binds a ChildLayout to the text-and-image item and wires up its click.
	  */
	 public class SettingHolder extends BaseHolder<ChildLayout> {
	    ItemHorizontalTextImageBinding mBinding;
		
		public SettingHolder(View itemView) {
			super(itemView);
			mBinding = DataBindingUtil.bind(itemView);
		}
		/**
		 * 绑定数据
		 * @param mChildLayout  存储的对象
		 * @param position 下标
		 */
		
		@Override
		public void bind(final ChildLayout mChildLayout, int position) {
			mBinding.setChild(mChildLayout);
			mBinding.text.setTextColor(Color.parseColor("#36A3F7"));
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String activity = mChildLayout.getActivity();
					if(!StringUtils.isEmpty(activity)) {
						try {
							Intent mIntent = new Intent(SettingActivity.this, Class.forName(activity));
							// Choosing the logout row clears the logged-in teacher, turns off auto
							// login in app_config, and passes type 2 to the login screen.
							if(activity.equals("com.bririzo.ecloundmome_te.view.ui.login.LoginActivity")){
								MyApplication.setTeacher(null);
								SharedPreferencesUtils.putBoolean(itemView.getContext(), "app_config", "auto_login", false);
								mIntent.putExtra("type", 2);
							}
							startActivity(mIntent);
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
					}else{
						// The row with no activity name starts the version check, and its reply
						// reaches flush.
						mHelper.update();
					}
				}
			});
		}
	}
	 
	 
	
	
}
