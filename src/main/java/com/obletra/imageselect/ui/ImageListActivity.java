/*
 * Lets the user pick images from device folders. onCreate reads the preselected paths and the
 * limit, then requests storage read permission on API 23 and later. scan runs ImageScans on a
 * worker thread and then shows folder 0 on the UI thread. showFolder builds a new ImageAdapter for
 * each folder and hands it the carried-over selection, and showCount refreshes the done label on
 * each change. A popup opened from the bottom bar switches folders, and right returns the
 * selection as "urls".
 */
package com.obletra.imageselect.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obletra.imageselect.R;
import com.obletra.imageselect.adapter.DirAdapter;
import com.obletra.imageselect.adapter.ImageAdapter;
import com.obletra.imageselect.databinding.ActivityImageListBinding;
import com.obletra.imageselect.listener.ImageSelectListener;
import com.obletra.imageselect.listener.RecyclerItemClickListener;
import com.obletra.imageselect.model.Folder;
import com.obletra.imageselect.utils.ImageScans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 从相册选择图片：按目录显示设备中的图片，底栏切换目录。
 * 传入 "data"（已选的图片路径，null项忽略）和 "max"（最多张数，0为不限）；
 * 点击右上角返回 RESULT_OK 和 "urls"（所选图片的绝对路径）。
 */
public class ImageListActivity extends Activity {

    private static final int REQUEST_STORAGE = 1;

    private ActivityImageListBinding mBinding;
    private ImageAdapter mAdapter;
    private PopupWindow mDirWindow;
    /**
     * 0 means no limit; the value is passed to each ImageAdapter and shown as the denominator in
     * the done label.
     */
    private int mMax;
    /** 当前的选择；ImageAdapter的选择列表是静态的且每次新建都会清空，切换目录时要重新设回去 */
    private List<String> mChecks = new ArrayList<>();

    /**
     * The delta is not used; showCount recounts the whole current selection instead.
     */
    private final ImageSelectListener mSelectListener = new ImageSelectListener() {
        @Override
        public void add(int delta) {
            showCount();
        }
    };

    private final RecyclerItemClickListener mDirClickListener = new RecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            showFolder(position);
            if (mDirWindow != null) {
                mDirWindow.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_list);
        // A missing extra gives 0, so there is no limit.
        mMax = getIntent().getIntExtra("max", 0);
        Serializable data = getIntent().getSerializableExtra("data");
        // Missing or non-list data leaves the selection empty; non-strings, empty strings and
        // repeats are dropped, so [a, a, null] becomes [a].
        if (data instanceof List) {
            for (Object path : (List<?>) data) {
                // The caller's list ends with a null "add" placeholder.
                if (path instanceof String && !((String) path).isEmpty() && !mChecks.contains(path)) {
                    mChecks.add((String) path);
                }
            }
        }
        mBinding.setTitle("选择图片");
        // Shown before any scan, so the count comes from mChecks, since no adapter exists yet.
        showCount();
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.idChooseDir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDir(v);
            }
        });

        // Below API 23 the permission is granted at install, so the scan starts at once.
        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        } else {
            scan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE) {
            // Without the permission the scan finds nothing and an empty list is shown.
            scan();
        }
    }

    /**
     * 在后台线程扫描图片，完成后显示第一个目录
     */
    private void scan() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Scanning is done off the UI thread; showFolder reads the scan result, so it is
                // posted back only after scan returns.
                ImageScans.getInstance(ImageListActivity.this).scan();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the UI update if the activity began closing while the scan ran.
                        if (!isFinishing()) {
                            showFolder(0);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 显示第position个目录的图片，保留已有的选择
     */
    private void showFolder(int position) {
        List<Folder> folders = ImageScans.getInstance(this).getList();
        // With no scan result or a position out of range, only the header is cleared; any adapter
        // already shown stays in place.
        if (folders == null || position < 0 || position >= folders.size()) {
            mBinding.setName("");
            mBinding.setSize(0);
            return;
        }
        Folder folder = folders.get(position);
        if (mAdapter != null) {
            // The selection is taken from the old adapter before it is replaced, because creating
            // the new adapter clears the shared list.
            mChecks = mAdapter.getChecks();
        }
        mAdapter = new ImageAdapter(this, folder.getDir(), folder.getFiles(), mSelectListener, mMax);
        mAdapter.setChecks(mChecks);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.setName(folder.getName());
        mBinding.setSize(folder.getSize());
    }

    private List<String> getChecks() {
        // Before the first folder is shown, the selection lives only in mChecks.
        return mAdapter != null ? mAdapter.getChecks() : mChecks;
    }

    private void showCount() {
        int count = getChecks().size();
        // For example, a count of 0 shows "完成"; 2 with max 9 shows "完成(2/9)"; 2 with no limit
        // shows "完成(2)".
        mBinding.setRight(count == 0 ? "完成" : "完成(" + count + (mMax > 0 ? "/" + mMax : "") + ")");
    }

    /**
     * 弹出目录列表
     */
    public void chooseDir(View view) {
        // The popup is built once and reused, and each later open refreshes the folder list from
        // the current scan result.
        if (mDirWindow == null) {
            RecyclerView dirs = new RecyclerView(this);
            dirs.setLayoutManager(new LinearLayoutManager(this));
            dirs.setAdapter(new DirAdapter(this, mDirClickListener));
            // 60% of screen height, so 1920 px gives 1152 px; focusable, and with a background and
            // outside touch enabled, a tap outside closes it.
            mDirWindow = new PopupWindow(dirs, ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (getResources().getDisplayMetrics().heightPixels * 0.6), true);
            mDirWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            mDirWindow.setOutsideTouchable(true);
        } else {
            ((RecyclerView) mDirWindow.getContentView()).getAdapter().notifyDataSetChanged();
        }
        // Just above the bottom bar.
        mDirWindow.showAtLocation(mBinding.idBottomLy, Gravity.BOTTOM, 0, mBinding.idBottomLy.getHeight());
    }

    /**
     * 完成：返回所选图片
     */
    public void right(View view) {
        Intent intent = new Intent();
        // Copied into an ArrayList because the extra needs that type and getChecks returns a plain
        // List.
        intent.putStringArrayListExtra("urls", new ArrayList<>(getChecks()));
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the popup is not left attached to the window of a destroyed activity.
        if (mDirWindow != null) {
            mDirWindow.dismiss();
        }
        super.onDestroy();
    }
}
