/*
 * Collects an activity summary and optional photos and submits them as a report through
 * SectionActiveHelper. With photos, right shows a progress dialog and asks the helper to encode
 * them; the helper answers in flush under "encodeBitmap", and flush then submits the text with the
 * encoded list. The submit result comes back under "TeachingActiveReportService". On success the
 * entry before the last in the application's activity list gets RESULT_OK and is finished along
 * with this screen. Without a non-empty "id" extra the activity finishes at once.
 */
package com.bririzo.ecloundmome_te.view.ui.section.section;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obletra.bind.BindString;
import com.obletra.imageselect.ui.ShowBigImageActivity;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivitySubmitSectionActiveReportBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseCameraActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.InspectionGridAdapter;

import java.io.Serializable;
import java.util.List;

public class SubmitSectionActiveReportActivity extends BaseCameraActivity {
    @Override
    public void initGridAdapter() {
        // The null entry is the add-photo cell: the click listener sends an empty entry to
        // addPhoto and any other entry to the full-size image viewer.
        mImages.add(null);
        mGridAdapter = new InspectionGridAdapter(this, mImages);
        mBinding.gridView.setAdapter(mGridAdapter);
    }

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getId() == R.id.grid_view) {
                if (StringUtils.isEmpty(mGridAdapter.getList().get(position))) {
                    addPhoto(null);
                } else {
                    Intent mIntent = new Intent(SubmitSectionActiveReportActivity.this, ShowBigImageActivity.class);
                    // The whole list is passed with the tapped position, so the viewer receives
                    // the placeholder entry too.
                    mIntent.putExtra("urls", (Serializable) mGridAdapter.getList());
                    mIntent.putExtra("position", position);
                    startActivity(mIntent);
                }
            }
        }

    };

    SectionActiveHelper mHelper;
    ActivitySubmitSectionActiveReportBinding mBinding;
    private ProgressDialog mDialog;
    String mId;

    BindString mContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_submit_section_active_report);
        initViews();
    }

    private void initViews() {
        // mId is assigned inside the condition and used later by every submit call.
        if (getIntent() != null && !StringUtils.isEmpty(mId = getIntent().getStringExtra("id"))) {

            mBinding.setContent(mContent = new BindString());

            initGridAdapter();
            mBinding.gridView.setOnItemClickListener(mItemClickListener);
            mHelper = new SectionActiveHelper(this);
        } else {
            finish();
        }
    }

    public void right(View mView) {
        if (StringUtils.isEmpty(mContent.get())) {
            showToast("请填写活动概要");
        } else {
            // The list starts with the single placeholder, so a size above 1 is taken to mean
            // photos were added and must be encoded before upload.
            if (mGridAdapter.getList().size() > 1) {
                // One dialog is created lazily and reused across taps; it is shown only if not
                // already visible.
                if (mDialog == null) {
                    mDialog = new ProgressDialog(this);
                }
                mDialog.setMessage("正在压缩图片……");
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                mHelper.startEncodeBitmap(mGridAdapter.getList());
            } else {
                mHelper.submitSectionActive(mId, mContent.get());
            }
        }
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        if ("TeachingActiveReportService".equals(service)) {
            // Status 1 is success and -1 is failure with the message in the first result object;
            // other statuses are ignored.
            if (status == 1) {
                showToast("提交报告成功");
                if (mDialog != null) mDialog.dismiss();
                // Index size - 2 is the entry just before the last one in the application's list.
                MyApplication.getInstance().mList.get(MyApplication.getInstance().mList.size() - 2).setResult(RESULT_OK);
                MyApplication.getInstance().mList.get(MyApplication.getInstance().mList.size() - 2).finish();
                finish();
            } else if (status == -1) {
                if (mDialog != null) mDialog.dismiss();
                showToast(String.valueOf(mObjects[0]));
            }
        } else if ("encodeBitmap".equals(service)) {
            if (mDialog != null) {
                mDialog.setMessage("压缩完成，正在上传……");
            }
            // If encoding gave no result or its first object is not a List, the report is still
            // sent with text only.
            if (!StringUtils.isEmpty(mObjects) && mObjects[0] instanceof List) {
                mHelper.submitSectionActive(mId, mContent.get(), (List<String>) mObjects[0]);
            } else {
                mHelper.submitSectionActive(mId, mContent.get());
            }
        }

    }

}
