/*
 * Builds a new wall post from a list of photo paths, a text bound to mContent, and two choices: a
 * type and a visibility, each picked in TypeSelectActivity. right() checks the input and passes
 * the photos to NewsHelper for compression. flush then handles each stage in turn: when
 * compression reports back under "encodeBitmap" it calls addWall, and a later status 1 closes the
 * screen. One progress dialog stays up across both stages. The image list always ends with an
 * empty entry that the grid shows as the add-photo cell.
 */
package com.bririzo.ecloundmome_te.view.ui.news;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obletra.bind.BindString;
import com.obletra.imageselect.ui.ShowBigImageActivity;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityAddNewsBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseCameraActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.InspectionGridAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddNewsActivity extends BaseCameraActivity {
    /**
     * Request codes for the two TypeSelectActivity launches; onActivityResult tells the two
     * replies apart by them.
     */
    private static final int VISIBLE_SELECT = 0b1;
    private static final int TYPE_SELECT = 0b10;

    private NewsHelper mHelper;
    ActivityAddNewsBinding mBinding;

    private int mVisiblePosition = 1;
    /**
     * Index 0 counts as "no type chosen": right() refuses to post while it is 0. addWall gets
     * mTypePosition - 1, so picker index 1 is sent as 0.
     */
    private int mTypePosition;

    BindString mContent;

    Calendar mCalendar;

    private ProgressDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_news);

        mCalendar = Calendar.getInstance();

        initViews();
    }

    private void initViews() {
        mContent = new BindString();
        mBinding.setContent(mContent);

        mBinding.setType(getResources().getStringArray(R.array.news_type)[mTypePosition]);
        mBinding.setVisible(getResources().getStringArray(R.array.news_visible)[mVisiblePosition]);

        mBinding.gridView.setOnItemClickListener(mItemClickListener);

        // Paths passed in by the launching intent under "urls" come first. Without them the list
        // starts empty, holding only the add cell.
        mImages = getIntent().getStringArrayListExtra("urls");
        if (mImages == null) mImages = new ArrayList<>();
        // trailing empty entry acts as the "add photo" cell
        mImages.add(null);
        initGridAdapter();
        mHelper = new NewsHelper(this);
    }

    public void right(View view) {
        // Photos are checked before the type, and the text is not checked at all, so an empty text
        // can still be posted.
        if (!hasPhotos()) {
            showToast("请添加照片说明");
        } else if (mTypePosition == 0) {
            showToast("请选择以布类型");
        } else {
            // The dialog is created once and reused, so a retry after a failure shows the same
            // dialog again.
            if (mDialog == null) mDialog = new ProgressDialog(this);
            mDialog.setMessage("正在压缩图片……");
            mDialog.show();
            // Compression runs asynchronously, and its result comes back through flush with the
            // service name "encodeBitmap".
            mHelper.startEncodeBitmap(mGridAdapter.getList());
        }
    }

    public void selectVisible(View view) {
        Intent intent = new Intent(this, TypeSelectActivity.class);
        // Sends type 0 and the current index. The picker's answer comes back under VISIBLE_SELECT
        // as a "position" index and a "string" label.
        intent.putExtra("type", 0);
        intent.putExtra("position", mVisiblePosition);
        startActivityForResult(intent, VISIBLE_SELECT);
    }

    public void selectType(View view) {
        Intent intent = new Intent(this, TypeSelectActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("position", mTypePosition);
        startActivityForResult(intent, TYPE_SELECT);
    }

    @Override
    public void flush(String service, int status, Object... obj) {
        // Any service that reports -1 is a failure: the dialog closes, and the first argument, if
        // there is one, is shown as the message.
        if (status == -1) {
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            if (!StringUtils.isEmpty(obj)) showToast(String.valueOf(obj[0]));
        } else if ("encodeBitmap".equals(service)) {
            if (mDialog != null)
                mDialog.setMessage("压缩完成，正在上传……");
            if (!StringUtils.isEmpty(obj) && obj[0] instanceof List) {
                mHelper.addWall(mContent.get(), (mTypePosition - 1), mVisiblePosition, (List<String>) obj[0]);
            } else if (mDialog != null)
                mDialog.dismiss();
        } else if (status == 1) {
            showToast("发布成功");
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            finish();
        } else {
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results for the two picker codes are handled here. Cancelled results and every
        // other request code go to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case VISIBLE_SELECT:
                    mVisiblePosition = data.getIntExtra("position", 0);
                    mBinding.setVisible(data.getStringExtra("string"));
                    return;
                case TYPE_SELECT:
                    // A missing "position" extra defaults to 0, which right() treats as no type
                    // chosen.
                    mTypePosition = data.getIntExtra("position", 0);
                    mBinding.setType(data.getStringExtra("string"));
                    return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initGridAdapter() {
        // The adapter wraps mImages itself, add-cell entry included.
        mGridAdapter = new InspectionGridAdapter(this, mImages);
        mBinding.gridView.setAdapter(mGridAdapter);
    }

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (parent.getId() == R.id.grid_view) {
                // An empty entry is the add-photo cell. The size count includes that cell, so 9
                // photos plus the cell (10 entries) block adding more.
                if (StringUtils.isEmpty(mGridAdapter.getList().get(position))) {
                    if (StringUtils.size(mGridAdapter.getList()) > 9)
                        showToast("最多只能上传9张图片哦，新！");
                    else addPhoto(null);
                } else {
                    // The viewer gets a copy without the trailing add cell. Because that cell is
                    // always last, the tapped position stays valid: for [a, b, empty], tapping b
                    // sends [a, b] with position 1.
                    Intent intent = new Intent(AddNewsActivity.this, ShowBigImageActivity.class);
                    List<String> list = new ArrayList<>(mGridAdapter.getList());
                    if (!StringUtils.isEmpty(list)) {
                        int index = list.size() - 1;
                        if (StringUtils.isEmpty(list.get(index)))
                            list.remove(index);
                        if (!StringUtils.isEmpty(list)) {
                            intent.putExtra("urls", (Serializable) list);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    };
}
