/*
 * Form for submitting a safety or fire inspection. The "type" extra is compared with string
 * resource ids to choose mType and the title. Photos live in mImages, managed by
 * BaseCameraActivity and shown in a grid whose empty entry opens the camera and whose filled
 * entries open a full-screen viewer. send reads the radio choice and either submits at once
 * without files or shows a progress dialog and asks SafeHelper to compress the photos. The
 * "encodeBitmap" callback then submits again with the compressed paths, and a later status 1
 * closes the dialog, shows a success toast and finishes.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.safe;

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
import com.bririzo.ecloundmome_te.databinding.ActivitySafeBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseCameraActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.InspectionGridAdapter;

import java.io.Serializable;
import java.util.List;

public class SafeActivity extends BaseCameraActivity {
    ActivitySafeBinding mBinding;
    SafeHelper mHelper;
    /**
     * The remark is bound to the layout and read only when a report is sent.
     */
    private BindString mRemark = new BindString();
    /**
     * 0 selects the safety service and 1 the fire service in SafeHelper.sendInspection.
     */
    int mType=0;
    /**
     * Holds the last radio choice; send overwrites it only when one of the two known buttons is
     * checked.
     */
    String result="正常";
    private InspectionGridAdapter mGridAdapter;
    private ProgressDialog mDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_safe);
        initViews();
    }

    @Override
    public void initGridAdapter() {
        // The grid adapter is built on mImages, and takePhoto is hidden, so the grid's empty entry
        // is the only way to add a photo.
        mGridAdapter=new InspectionGridAdapter(this, mImages);
        mBinding.gridView.setAdapter(mGridAdapter);
        mBinding.takePhoto.setVisibility(View.GONE);
    }

    private void initViews() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            int type = mIntent.getIntExtra("type", 0);
            // The extra holds a string resource id. If it matches neither id, mType stays 0 and no
            // title is set.
            if (type == R.string.inspection_fire) {
                mType=1;
                mBinding.setTitle("消防巡检");
            } else if (type == R.string.inspection_safe) {
                mType=0;
                mBinding.setTitle("安全巡检");
            }
        }
        mBinding.gridView.setOnItemClickListener(mItemClickListener);
        mBinding.setRemark(mRemark);
        mHelper=new SafeHelper(this);
    }

    public void send(View v) {
        // With no button checked, the switch matches nothing and result keeps its previous value,
        // "正常" on the first send.
        switch (mBinding.group.getCheckedRadioButtonId()){
            case R.id.ok:
                result="正常";
                break;
            case R.id.error:
                result="异常";
                break;
        }
        // An empty first entry is taken to mean only the empty add slot is present, so the report
        // is sent without files.
        if (mGridAdapter == null || StringUtils.isEmpty(mGridAdapter.getList())
                || StringUtils.isEmpty(mGridAdapter.getList().get(0))) {
            mHelper.sendInspection(mType, MyApplication.getTeacher().getId(),result, mRemark.get());
        } else {
            // The dialog is created once and reused on later sends.
            if (mDialog == null) {
                mDialog = new ProgressDialog(this);
            }
            mDialog.setMessage("正在压缩图片……");
            mDialog.show();
            // The whole grid list, including any trailing empty slot, goes to compression;
            // sendInspection later drops a trailing empty path.
            mHelper.startEncodeBitmap(mGridAdapter.getList());
        }
    }

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only taps from the photo grid are handled.
            if (parent.getId() == R.id.grid_view) {
                if (StringUtils.isEmpty(mGridAdapter.getList().get(position))) {
                    addPhoto(null);
                } else {
                    Intent mIntent = new Intent(SafeActivity.this, ShowBigImageActivity.class);
                    // The viewer receives the full list and the tapped position, e.g. position 2
                    // opens the third photo.
                    mIntent.putExtra("urls", (Serializable) mGridAdapter.getList());
                    mIntent.putExtra("position", position);
                    startActivity(mIntent);
                }
            }
        }
    };

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Compression finished, and mObjects[0] holds the encoded paths. The dialog stays open
        // until the submission reports status 1 or -1.
        if ("encodeBitmap".equals(service)){
            if(mDialog!=null){
                mDialog.setMessage("压缩完成，正在上传……");
            }
            mHelper.sendInspection(mType, MyApplication.getTeacher().getId(),result, mRemark.get(),(List<String>) mObjects[0]);
        }else if(status==1){
            if(mDialog!=null){
                mDialog.dismiss();
            }
            showToast("提交成功");
            finish();
        }else if(status==-1&&mDialog!=null){
            mDialog.dismiss();
        }
    }
}
