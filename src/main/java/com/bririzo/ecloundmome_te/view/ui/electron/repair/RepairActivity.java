/*
 * Lets a teacher file an equipment repair request with a description, an address, a generated
 * name, a chosen recipient and optional photos. The recipient comes back from ListActivity under
 * request code CHOOSE_TO, and send refuses to continue until one is set. With photos, the helper
 * first compresses them, and flush receives "encodeBitmap" with the encoded list before the
 * request is submitted. Without photos, the request is submitted at once. flush closes the screen
 * on success and shows a failure message on -1.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.repair;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obletra.imageselect.ui.ShowBigImageActivity;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityRepairBinding;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.ui.base.BaseCameraActivity;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.ElectronFlowHelper;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.InspectionGridAdapter;

import java.io.Serializable;
import java.util.List;

public class RepairActivity extends BaseCameraActivity {
    /**
     * Request code that identifies the contact picker's result in onActivityResult.
     */
    private static final int CHOOSE_TO = 3;

    ActivityRepairBinding mBinding;
    ElectronFlowHelper mHelper;
    private ProgressDialog mDialog;
    /**
     * Stays null until a contact is returned, and send checks it before anything else.
     */
    private Contact mAccept;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_repair);
        initViews();
    }

    // 使用 InspectionGridAdapter 展示图片
    @Override
    public void initGridAdapter() {
        mGridAdapter = new InspectionGridAdapter(this, mImages);
        mBinding.gridView.setAdapter(mGridAdapter);
        mBinding.gridView.setOnItemClickListener(mItemClickListener);
        // 隐藏拍照入口
        mBinding.takePhoto.setVisibility(View.GONE);
    }

    private void initViews() {
        mHelper = new ElectronFlowHelper(this);
        mBinding.setTitle("设备报修");
        // The name is built as "<nickname> 设备报修 <today as yyyy-MM-dd>".
        mBinding.setName(MyApplication.getTeacher().getNickname() + " 设备报修 " + StringUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    public void send(View v) {
        if(mAccept == null) {
            showToast("请选择接收人");
        } else if(hasPhotos()) {
            // The dialog is created once and reused across attempts. Its message is updated for
            // each stage.
            if(mDialog == null) {
                mDialog = new ProgressDialog(this);
            }
            mDialog.setMessage("正在压缩图片……");
            mDialog.show();
            // Submission continues in flush once the helper reports "encodeBitmap".
            mHelper.startEncodeBitmap(mGridAdapter.getList());
        } else {
            mHelper.addRepairEvent(mBinding.desc.getText().toString(), mBinding.address.getText().toString(), mBinding.name.getText().toString(), mAccept.getId());
        }
    }

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(parent.getId() == R.id.grid_view) {
                // An empty entry in the grid list marks the add-photo slot and opens the picker.
                // Any other entry opens the full-size viewer with the whole list and the tapped
                // position.
                if(StringUtils.isEmpty((String) mGridAdapter.getList().get(position))) {
                    addPhoto(null);
                } else {
                    Intent mIntent = new Intent(RepairActivity.this, ShowBigImageActivity.class);
                    mIntent.putExtra("urls", (Serializable) mGridAdapter.getList());
                    mIntent.putExtra("position", position);
                    startActivity(mIntent);
                }
            }
        }
    };

    public void chooseTo(View v) {
        startActivityForResult(new Intent(this, ListActivity.class), CHOOSE_TO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored. A result without a contact leaves the
        // earlier recipient in place.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_TO:
                    mAccept = (Contact) data.getSerializableExtra("contact");
                    if(mAccept != null) {
                        mBinding.setAccept(mAccept.getName());
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // The order of checks matters. Success counts only for "AssetMaintenanceService", status
        // -1 is a failure from any service, and "encodeBitmap" is reached only when neither of
        // those matched. Any other combination does nothing.
        if(status == 1 && service.equals("AssetMaintenanceService")) {
            if(mDialog != null) mDialog.dismiss();
            showToast("提交成功");
            finish();
        } else if(status == -1) {
            if(mDialog != null) mDialog.dismiss();
            showToast("提交失败");
        } else if("encodeBitmap".equals(service)) {
            if(mDialog != null) {
                mDialog.setMessage("压缩完成，正在上传……");
            }
            // mObjects[0] is the encoded image list. The form fields are read again at this point,
            // so edits made during compression are included.
            mHelper.addRepairEvent(mBinding.desc.getText().toString(), mBinding.address.getText().toString(), mBinding.name.getText().toString(), mAccept.getId(), (List) mObjects[0]);
        }
    }
}
