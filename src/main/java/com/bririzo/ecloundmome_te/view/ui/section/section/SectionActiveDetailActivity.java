/*
 * Shows one teaching activity, passed in as the serializable "data" extra, through data binding:
 * its summary, either the review comment or the audit opinion, the teacher grid, the photo grid
 * and the score list. When the activity is in state 1 and its car or classroom flag equals 2, a
 * non-cancellable dialog asks whether to continue (status 2) or stop (status 5). The choice is
 * sent through the helper and applied to the local object at once, and the earlier values are
 * saved so that flush can restore them on failure. audit opens the report submission screen, but
 * only for the owner of an activity in state 2.
 */
package com.bririzo.ecloundmome_te.view.ui.section.section;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivitySectionActiveDetailBinding;
import com.bririzo.ecloundmome_te.model.section.SectionActive;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.classes.ClassGridAdapter;
import com.bririzo.ecloundmome_te.view.ui.section.preparation.PreparationListAdapter;
import com.bririzo.ecloundmome_te.view.ui.section.preparation.TeacherGridAdapter;

public class SectionActiveDetailActivity extends BaseActivity {

    ActivitySectionActiveDetailBinding mBinding;
    SectionActive mSectionActive;
    TeacherGridAdapter mAdapter;
    SectionActiveHelper mHelper;
    /**
     * Snapshots taken before the dialog buttons change mSectionActive, so flush can roll those
     * changes back on code -1.
     */
    private int mOldUseCar, mOldUseClassRoom, mOldState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_section_active_detail);
        initViews();
    }

    private void initViews() {
        mBinding.setTitle("教研活动详情");
        // A missing intent or extra finishes the screen, and the return keeps the rest of
        // initViews from using a null activity.
        if (getIntent() == null || (mSectionActive = (SectionActive) getIntent().getSerializableExtra("data")) == null) {
            finish();
            return;
        }
        mBinding.setSection(mSectionActive);
        mBinding.setTitleActive("活动概要");

        // Only state 4 shows the review comment under its heading; every other state shows the
        // audit opinion.
        if (mSectionActive.getCurrentState() == 4) {
            mBinding.setTitleAudit("活动评语");
            mBinding.setContent(mSectionActive.getComment());
        } else {
            mBinding.setTitleAudit("审核意见");
            mBinding.setContent(mSectionActive.getAuditOpinion());

        }

        ((GridView) findViewById(R.id.teacher_grid_view)).setAdapter(mAdapter = new TeacherGridAdapter(this, mSectionActive.getTeacherList()));

        // With no photos the photo grid is hidden instead of being given an empty adapter.
        if (StringUtils.isEmpty(mSectionActive.getPhotos())) {
            mBinding.photoGridView.setVisibility(View.GONE);
        } else {
            mBinding.photoGridView.setAdapter(new ClassGridAdapter(this, mSectionActive.getPhotos()));
        }

        // The score list is built only when scores exist; it reuses the teacher list so the scores
        // can be grouped under the teachers.
        if (mSectionActive.getScores() == null) {
            mBinding.expandListView.setVisibility(View.GONE);
        } else {
            PreparationListAdapter mResultAdapter = new PreparationListAdapter(this, mSectionActive.getTeacherList(), 1);
            mResultAdapter.setMapList(mSectionActive.getScores());
            mBinding.expandListView.setAdapter(mResultAdapter);
            ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
        }
        showDialog();
    }

    private void showDialog() {
        // Returns unless the state is 1 and at least one of car or classroom equals 2; in that
        // case mHelper is never created, and nothing later in this class needs it.
        if (mSectionActive.getCurrentState() != 1 || (mSectionActive.getUseCar() != 2 && mSectionActive.getUseClassRoom() != 2)) {
            return;
        }
        mHelper = new SectionActiveHelper(this);
        // Saved before any click handler changes these fields.
        mOldUseCar = mSectionActive.getUseCar();
        mOldUseClassRoom = mSectionActive.getUseClassRoom();
        mOldState = mSectionActive.getCurrentState();

        AlertDialog mDialog = new AlertDialog.Builder(this).setTitle("重要提醒").setMessage("因学校资源紧张,现" + mSectionActive.getCurrentString() + ",是否仍要继续教研活动？")
                .setPositiveButton("继续教研", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The local fields are changed right after the request is issued, and
                        // flush reads them to pick its toast.
                        mHelper.continueSectionActive(mSectionActive.getId(), 2);
                        // Each resource flagged 2 becomes -1.
                        if (mSectionActive.getUseCar() == 2) {
                            mSectionActive.setUseCar(-1);
                        }
                        if (mSectionActive.getUseClassRoom() == 2) {
                            mSectionActive.setUseClassRoom(-1);
                        }
                        // The state moves to 2 only if neither resource is 0; for example, car 2
                        // becomes -1, but with classroom 0 the state stays 1.
                        if (mSectionActive.getUseCar() != 0 && mSectionActive.getUseClassRoom() != 0) {
                            mSectionActive.setCurrentState(2);
                        }
                    }
                }).setNegativeButton("停止教研活动", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Stopping sends status 5 and sets state 5 locally, which flush then
                        // reports as ended.
                        mHelper.continueSectionActive(mSectionActive.getId(), 5);
                        mSectionActive.setCurrentState(5);
                    }
                }).create();
        // Neither the back key nor a touch outside closes the dialog, so the user must pick a
        // button.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public void audit(View view) {
        // For anyone but the owner, or for any other state, the click does nothing.
        if (mSectionActive.getCurrentState() == 2 && mSectionActive.isOwner()) {
            Intent mIntent = new Intent(this, SubmitSectionActiveReportActivity.class);
            mIntent.putExtra("id", mSectionActive.getId());
            startActivity(mIntent);
        }
    }

    @Override
    public void flush(String service, int code, Object... data) {
        // The click handler has already changed the local state, so the toast reads it; on code -1
        // the earlier state is restored and rebound.
        if ("TeachingActiveGoOrNotService".equals(service)) {
            // Codes other than 1 and -1 produce no toast and no rollback.
            if (code == 1) {
                if (mSectionActive.getCurrentState() == 2) {
                    showToast("教研活动已继续");
                } else if (mSectionActive.getCurrentState() == 5) {
                    showToast("该教研活动已结束");
                }
                // RESULT_OK makes the list screen reload when this screen closes.
                setResult(RESULT_OK);
                mBinding.setSection(mSectionActive);
            } else if (code == -1) {
                showToast("服务器请求失败，请稍候再试");
                mSectionActive.setUseCar(mOldUseCar);
                mSectionActive.setUseClassRoom(mOldUseClassRoom);
                mSectionActive.setCurrentState(mOldState);
                mBinding.setSection(mSectionActive);
            }
        }
        super.flush(service, code, data);
    }
}
