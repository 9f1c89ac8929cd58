/*
 * Collects a bonus-item application: a type chosen from a popup list, a name, a summary,
 * participating teachers or teacher groups, a reviewer and optional photos. It submits these
 * through BonusItemsHelper. The type options are requested again on every resume and arrive in
 * flush, which also handles the results of photo compression and submission. The type popup keeps
 * one selection in mItemSelected, which its holders and the confirm and dismiss handlers all
 * share. On success the screen finishes with RESULT_OK.
 */
package com.bririzo.ecloundmome_te.view.ui.section.bonusItems;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.obletra.bind.BindString;
import com.obletra.imageselect.ui.ShowBigImageActivity;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityAddBonusItemsBinding;
import com.bririzo.ecloundmome_te.databinding.ItemInspectionBinding;
import com.bririzo.ecloundmome_te.model.section.BonusItemsBenchmark;
import com.bririzo.ecloundmome_te.model.user.BaseUser;
import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.model.user.ContactGroup;
import com.bririzo.ecloundmome_te.view.ui.base.BaseAdapter;
import com.bririzo.ecloundmome_te.view.ui.base.BaseCameraActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListActivity;
import com.bririzo.ecloundmome_te.view.ui.communicate.contacts.ListContactTypeActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.InspectionGridAdapter;
import com.bririzo.ecloundmome_te.view.ui.section.preparation.TeacherGridAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增加分项目申报
 */
public class AddBonusItemsActivity extends BaseCameraActivity {

    ActivityAddBonusItemsBinding mBinding;
    BonusItemsHelper mHelper;
    /**
     * The type options from the last GetBonusItemsService response. It stays null until that
     * response arrives.
     */
    List<BonusItemsBenchmark> mList;
    PopupWindow mTypePopupWindow; //选择科目对话框
    BaseAdapter mBaseAdapter; //单选的适配器

    /**
     * The contacts and groups picked in ListContactTypeActivity. They are passed back to it so the
     * picker opens with the current selection.
     */
    List<Contact>mContactList;
    List<ContactGroup>mContactGroupList;
    /**
     * Filled only in submit, then reused when the encodeBitmap result arrives, so it must not be
     * changed in between.
     */
    List<BaseUser>mBaseUsers;//最终选择的用户

    private final int REQUEST_TEACHER = 1 , REQUEST_RECEIVER = 2;

    TeacherGridAdapter mAdapter;

    private ProgressDialog mDialog;  //压缩进度条
    /**
     * The index into mList of the row checked in the popup; -1 means none. It only becomes the
     * bound subject when the selection is confirmed.
     */
    private int mItemSelected = -1;  //当前选项

    BindString mName,mRemark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_bonus_items);
        initViews();
    }

    @Override
    public void initGridAdapter() {
        mGridAdapter = new InspectionGridAdapter(this, mImages);
        mBinding.gridView.setAdapter(mGridAdapter);
        mBinding.takePhoto.setVisibility(View.GONE);
    }

    private void initViews() {
        mBinding.setTitle("新增一个加分项目申报");


        mContactList = new ArrayList<>();
        mContactGroupList = new ArrayList<>();
        mBaseUsers = new ArrayList<>();
        // The grid adapter starts empty. The teacher list submit reads comes from this adapter,
        // not from mContactList or mContactGroupList.
        mBinding.teacherGridView.setAdapter(mAdapter = new TeacherGridAdapter(this, new ArrayList<BaseUser>()));

        mAdapter.setListener(new TeacherGridAdapter.DeleteUserListener() {
            @Override
            public void delete(BaseUser mUser) {
                // Also removes the entry from the matching picker list, so the next addTeacher
                // call passes the smaller selection.
                if (mUser instanceof Contact){
                    mContactList.remove(mUser);
                }else if (mUser instanceof ContactGroup){
                    mContactGroupList.remove(mUser);
                }
                // When the last teacher is removed, the grid is hidden and the add button goes
                // back to its fully rounded background.
                if (StringUtils.isEmpty(mAdapter.getList())){
                    mBinding.teacherGridView.setVisibility(View.GONE);

                    mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
                }
            }
        });

        mBinding.setRemark(mRemark = new BindString());
        mBinding.setName(mName = new BindString());

        mHelper = new BonusItemsHelper(this);
        mBinding.gridView.setOnItemClickListener(mItemClickListener);
    }

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getId() == R.id.grid_view){
                // An empty string in the image list marks the add-photo slot. Tapping it starts
                // photo capture; tapping any other slot opens the full-size viewer at that image.
                if (StringUtils.isEmpty((String) mGridAdapter.getList().get(position))){
                    addPhoto(null);
                }else{
                    Intent mIntent = new Intent(AddBonusItemsActivity.this, ShowBigImageActivity.class);
                    mIntent.putExtra("urls", (Serializable) mGridAdapter.getList());
                    mIntent.putExtra("position", position);
                    startActivity(mIntent);
                }
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Requests the type options on every resume, so the popup list is refreshed after
        // returning from the pickers.
        mHelper.requestBonusItemsBenchmark();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_TEACHER:  //教师
                    // Replaces the selection instead of adding to it, because the picker returns
                    // the full current selection.
                    mContactList.clear();
                    mContactGroupList.clear();
                    mContactList.addAll((List<Contact>)data.getSerializableExtra("data"));
                    mContactGroupList.addAll((List<ContactGroup>)data.getSerializableExtra("group"));

                    // A positive count from setList means something was picked. The grid is then
                    // shown and the add button is restyled to join its bottom edge.
                    if (mAdapter.setList(mContactGroupList,mContactList) > 0){
                        mBinding.teacherGridView.setVisibility(View.VISIBLE);
                        mBinding.add.setBackgroundResource(R.drawable.bg_corner_bottom_5_title_gray_left_bottom_right_border_shape);

                    }else{
                        mBinding.add.setBackgroundResource(R.drawable.bg_corner_5_title_gray_shape);
                        mBinding.teacherGridView.setVisibility(View.GONE);
                    }
                    break;
                case REQUEST_RECEIVER: //点评人
                    // The reviewer comes back under the "contact" extra and is bound straight to
                    // the layout; submit reads it from there.
                    mBinding.setReceiver((BaseUser) data.getSerializableExtra("contact"));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择类型
     * @param mView view
     */
    public void selectSubject(View mView){
        showPopupWindow();
    }

    /**
     * 取消
     * @param mView view
     */
    public void cancel(View mView){
        mTypePopupWindow.dismiss();
    }

    /**
     * 确定
     * @param mView view
     */
    public void conform(View mView){
        //保存数据
        if (mItemSelected >= 0 && mItemSelected < StringUtils.size(mList)){
            mBinding.setSubject(mList.get(mItemSelected));
        }
        mTypePopupWindow.dismiss();
    }

    /**
     * 选择项目审核人
     * @param mView view
     */
    public void selectReceiver(View mView){
        startActivityForResult(new Intent(this, ListActivity.class),REQUEST_RECEIVER);
    }

    /**
     * 添加参与的教师
     * @param mView view
     */
    public void addTeacher(View mView){
        Intent mIntent = new Intent(this,ListContactTypeActivity.class);
        mIntent.putExtra("data", (Serializable) mContactList);
        mIntent.putExtra("group", (Serializable) mContactGroupList);
        startActivityForResult(mIntent,REQUEST_TEACHER);

    }

    public void submit(View mView){
        //检查是否完成数据填写
        if (mBinding.getSubject() == null){
            showToast("请选择项目类型");
            return;
        }
        if (StringUtils.isEmpty(mName.get())){
            showToast("请填写项目名称");
            return;
        }
        if (StringUtils.isEmpty(mRemark.get())){
            showToast("请简要概述一下你的项目");
            return;
        }

        // The adapter list may hold groups and single contacts. The number of people is only known
        // after the groups are expanded below.
        List<BaseUser>mList = mAdapter.getList();
        if (StringUtils.isEmpty(mList)){
            showToast("请选择参与的教师");
            return;
        }
        if (mBinding.getReceiver() == null){
            showToast("请选择项目审核人");
            return;
        }

        // Expands only the leading run of ContactGroup entries. From the first entry that is not a
        // group, all remaining entries are copied as they are. For example, [G1 with 2 teachers,
        // C1, C2] stops at i = 1 and gives G1's 2 teachers followed by C1 and C2. If every entry
        // is a group, i ends equal to the size and nothing more is added.
        mBaseUsers.clear();
        int i;
        for (i=0;i<mList.size();i++){
            BaseUser mUser =  mList.get(i);
            if (mUser instanceof ContactGroup){
                mBaseUsers.addAll(((ContactGroup)mUser).getTeacherList());
            }else{
                break;
            }
        }
        if (i<= mList.size() - 1){
            mBaseUsers.addAll(mList.subList(i,mList.size()));
        }
        // Guards against groups that contain no teachers, and it is also the precondition for
        // getTeacherId, which cannot handle an empty list.
        if (mBaseUsers.isEmpty()){
            showToast("请选择参与的教师");
            return;
        }

        if (!hasPhotos()){  //图片为空
            // With no photos the item is posted at once. Otherwise compression starts, and the
            // post happens in flush when the encodeBitmap result comes in.
            mHelper.addBonusItems(mName.get(),getTeacherId(mBaseUsers),mRemark.get(),mBinding.getSubject().getId(),mBinding.getReceiver().getId());
        }else{ //压缩图片
            // The dialog is created once and reused, so submitting again does not stack dialogs.
            if (mDialog == null){
                mDialog = new ProgressDialog(this);
            }
            mDialog.setMessage("正在压缩图片……");
            if (!mDialog.isShowing()){
                mDialog.show();
            }
            mHelper.startEncodeBitmap(mGridAdapter.getList());
        }


    }

    /**
     * Joins the ids with commas and no trailing comma: the first size-1 ids each get a comma, and
     * the last is appended alone. For ids a, b and c it gives "a,b,c". The list must not be empty.
     */
    private String getTeacherId(List<BaseUser>mList){
        int len = mList.size() - 1;
        StringBuilder mBuilder = new StringBuilder();
        int i;
        for (i=0;i < len ;i++){
            mBuilder.append(mList.get(i).getId() + ",");
        }
        mBuilder.append(mList.get(i).getId());

        return mBuilder.toString();
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // Type options update mList. The popup adapter is refreshed only if the popup has already
        // been built; otherwise it receives mList when it is first created.
        if ("GetBonusItemsService".equals(service)){
            if (status != -1){
                mList  = (List<BonusItemsBenchmark>) mObjects[0];
                if (mBaseAdapter != null){
                    mBaseAdapter.setList(mList);
                }
            }
        }else if ("BonusProjectCheckService".equals(service)){
            // Only status 1 counts as success for the submission. It closes the dialog and returns
            // RESULT_OK, which makes BonusItemsActivity reload.
            if (status == 1){
                if (mDialog != null) mDialog.dismiss();
                showToast("提交加分项目成功");
                setResult(RESULT_OK);
                finish();
            }else if (status == -1){
                if (mDialog != null) mDialog.dismiss();
                showToast(String.valueOf(mObjects[0]));
            }
        }else if ("encodeBitmap".equals(service)){
            // Compression is finished, and mObjects[0] holds the compressed image paths. The post
            // reuses the fields that submit checked and mBaseUsers as submit built it.
            if (mDialog != null){
                mDialog.setMessage("压缩完成，正在上传……");
            }
            mHelper.addBonusItems(mName.get(),getTeacherId(mBaseUsers),mRemark.get(),mBinding.getSubject().getId(),mBinding.getReceiver().getId(),(List<String>) mObjects[0]);
        }
    }

    /**
     * 弹出选择类型Window
     */
    private void showPopupWindow(){
        // The popup and its adapter are built on first use. mList may still be null at that point;
        // a later flush passes the options to mBaseAdapter.
        if (mTypePopupWindow == null){
            mTypePopupWindow = ViewUtils.initPopupWindow(this, R.layout.popupwindow_button_recycler_view, "请选择加分项目类型", mBaseAdapter = new BaseAdapter<BonusItemsBenchmark, ViewHolder>(this, mList) {
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new ViewHolder(LayoutInflater.from(AddBonusItemsActivity.this).inflate(R.layout.item_inspection,parent,false));
                }
            }, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On every dismiss, mItemSelected is reset to the index of the bound subject,
                    // or -1 if none is bound. A pick that was never confirmed is dropped.
                    mBinding.alpha.setVisibility(View.GONE);

                    if (mList != null){
                        mItemSelected = mList.indexOf(mBinding.getSubject());
                    }
                }
            });
        }else{
            mBaseAdapter.setList(mList);
        }
        mBinding.alpha.setVisibility(View.VISIBLE);
        mTypePopupWindow.showAtLocation(mBinding.getRoot(), Gravity.CENTER_HORIZONTAL,0,0);
    }
    /**
     * One row of the type popup. It reads and writes the activity's mItemSelected, which keeps the
     * popup to a single checked row.
     */
    class ViewHolder extends BaseHolder<BonusItemsBenchmark>{

        ItemInspectionBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void bind(BonusItemsBenchmark mBonusItemsBenchmark, int position) {

            mBinding.setText(mBonusItemsBenchmark.getName());

            mBinding.checkbox.setChecked(position == mItemSelected);

            mBinding.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the checked row again re-checks it, so the selection cannot be
                    // cleared this way. Clicking another row records it and redraws the previous
                    // row so its box clears.
                    if (mItemSelected == position) { //两次点击同一个
                        mBinding.checkbox.setChecked(true);
                    } else {
                        int index = mItemSelected;
                        mItemSelected = position;
                        mBaseAdapter.notifyItemChanged(index);
                    }
                }
            });
        }
    }
}
