/*
 * Photo-picking base activity: a popup offers the camera or an image-list picker, and each
 * returned path goes into mImages, the list behind the subclass's grid adapter. mImages keeps new
 * paths at the front and one null slot at the end for the add-photo cell. The first result calls
 * the abstract initGridAdapter; later ones only refresh the existing adapter. Subclasses must
 * create mGridAdapter over mImages in that hook.
 */
package com.bririzo.ecloundmome_te.view.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.obletra.imageselect.ui.ImageListActivity;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.BitmapUtils;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.InspectionGridAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseCameraActivity extends BaseFragmentActivity {

	/**
	 * Request codes told apart in onActivityResult; they only need to differ from each other and
	 * from a subclass's own codes.
	 */
	protected static final int REQUEST_FROM_SD = 0x0c;
	protected static final int REQUEST_FROM_CAMERA = 0x0b;

	protected InspectionGridAdapter mGridAdapter;

	private PopupWindow mPopupWindow;
	private int mScreenHeight;

	protected List<String> mImages;// 保存调用相机，和从相册加入图片的地址url

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mScreenHeight = ScreenUtils.getScreenHeight(this);

		mImages = new ArrayList<>();
	}

	/**
	 * True when the grid holds a photo, not only the empty add-photo cell, which stays last.
	 */
	protected boolean hasPhotos() {
		// Looks only at the first entry; since new paths go in front of the trailing null, a
		// non-empty first entry means at least one photo.
		return mGridAdapter != null && !StringUtils.isEmpty(mGridAdapter.getList())
				&& !StringUtils.isEmpty(mGridAdapter.getList().get(0));
	}

	/**
	 * 添加图片
	 */
	public void addPhoto(View view) {
		// Once any image exists, the view that triggered the add is hidden; the grid's add cell
		// then takes its role.
		if (!StringUtils.isEmpty(mImages) && view != null && view.getVisibility() != View.GONE)
			view.setVisibility(View.GONE);

		if (mPopupWindow == null)
			initPopupWindow();
		// The popup is created lazily once and reused. It is anchored to the first child of the
		// content view with y set to the screen height.
		mPopupWindow.showAtLocation(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0), Gravity.NO_GRAVITY, 0, mScreenHeight);
	}

	public void fromCamera(View view) {// 从相机
		// Without an output URI the camera returns only a small bitmap in the "data" extra, which
		// onActivityResult saves to a file.
		Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(mIntent, REQUEST_FROM_CAMERA);
		mPopupWindow.dismiss();
	}

	public void fromSD(View view) {// 从相册
		Intent mIntent = new Intent(this, ImageListActivity.class);
		// Sends the current selection so the picker can show it, with a limit of 9 images.
		if (!StringUtils.isEmpty(mImages))
			mIntent.putExtra("data", (Serializable) mImages);
		mIntent.putExtra("max", 9);
		startActivityForResult(mIntent, REQUEST_FROM_SD);
		mPopupWindow.dismiss();
	}

	/**
	 * 关闭弹出窗口
	 */
	public void dismiss(View view) {
		mPopupWindow.dismiss();
	}

	/**
	 * 初始化弹出窗口
	 */
	private void initPopupWindow() {
		View mView = LayoutInflater.from(this).inflate(R.layout.popup_window_take_photo, null);
		mPopupWindow = new PopupWindow(mView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
		// A background drawable lets an outside touch or the back key close the popup;
		// setOutsideTouchable relies on it.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
	}

	/**
	 * 将新图片地址加到列表开头，末尾保留一个null作为添加按钮的位置
	 */
	private void addImagePath(String imgPath) {
		if (!mImages.contains(imgPath)) {
			mImages.add(0, imgPath);
		}
		if (mGridAdapter == null) {
			// remove(null) before add(null) keeps exactly one placeholder. For example, [a]
			// becomes [a, null], and later adding b gives [b, a, null].
			mImages.remove(null);
			mImages.add(null);

			initGridAdapter();
		} else {
			// The list is shared with the adapter, so a notify is enough here.
			mGridAdapter.notifyDataSetChanged();
		}
	}

	private void addImagePath(List<String> list) {
		if (!StringUtils.isEmpty(list)) {
			for (String imgPath : list) {
				if (!mImages.contains(imgPath)) {
					// Each path is inserted at index 0, so a picker result [x, y] ends up as [y,
					// x, …] ahead of existing paths; duplicates are skipped.
					mImages.add(0, imgPath);
				}
			}
			if (mGridAdapter == null) {
				mImages.remove(null);
				mImages.add(null);
				initGridAdapter();
			} else {
				mGridAdapter.setList(mImages);
			}
		}

	}

	public abstract void initGridAdapter();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or empty results are ignored, but super is still called below so fragments get
		// their results.
		if (Activity.RESULT_OK == resultCode && data != null) {
			Bundle mBundle = data.getExtras();
			switch (requestCode) {
			case REQUEST_FROM_CAMERA:
				// An empty saved path means the save failed, and nothing is added.
				String imagePath = BitmapUtils.saveBitmap((Bitmap) mBundle.get("data"));
				if (!StringUtils.isEmpty(imagePath))
					addImagePath(imagePath);
				break;
			case REQUEST_FROM_SD:
				// The picker returns its selection under "urls"; an empty list changes nothing.
				List<String> pathList = data.getStringArrayListExtra("urls");
				if (!StringUtils.isEmpty(pathList))
					addImagePath(pathList);
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
