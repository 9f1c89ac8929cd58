/*
 * Shows or records the result of one preparation check passed under "data". A completed check
 * opens read-only, with the remark field disabled and an adapter built in its stored-score mode.
 * An incomplete check gets an editable adapter and a request for score benchmarks, which flush
 * hands to the adapter. submit requires a score entry for every teacher before sending, and a
 * successful send closes the screen with RESULT_OK.
 */
package com.bririzo.ecloundmome_te.view.ui.section.preparation;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityPreparationCheckResultBinding;
import com.bririzo.ecloundmome_te.model.section.PreparationCheck;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

import java.util.List;

public class PreparationCheckResultActivity extends BaseActivity {
    ActivityPreparationCheckResultBinding mBinding;
    PreparationCheck mCheck;
    PreparationListAdapter mAdapter;
    PreparationHelper mHelper;
    BindString mRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_preparation_check_result);
        initViews();
    }

    private void initViews() {
        // Without a check in the intent the screen closes at once, so every later method can
        // assume mCheck and mHelper are set.
        if (getIntent() != null && (mCheck = (PreparationCheck) getIntent().getSerializableExtra("data")) != null) {
            mHelper = new PreparationHelper(this);
            mBinding.setTitle("备课检查结果");
            mRemark = new BindString();
            if (mCheck.isComplete()) {
                mBinding.editText.setEnabled(false);
                mBinding.editText.setFocusable(false);
            }
            // The "no remark" text is used only for completed checks; an incomplete check keeps
            // its summary so the user can type into the field.
            if (StringUtils.isEmpty(mCheck.getSummary()) && mCheck.isComplete()) {
                mRemark.set("无备注");
            } else {
                mRemark.set(mCheck.getSummary());
            }
            mBinding.setRemark(mRemark);
            mBinding.setTitleRemark("备注信息");
            mBinding.setCheck(mCheck);
            if (mCheck.isComplete()) {
                mBinding.expandListView.setAdapter(mAdapter = new PreparationListAdapter(this, mCheck.getTeacherList(), 1));
                mAdapter.setMapList(mCheck.getScores());
                // The list height is recomputed again in flush once the benchmarks arrive, because
                // the rows can change size then.
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            } else {
                mBinding.expandListView.setAdapter(mAdapter = new PreparationListAdapter(this, mCheck.getTeacherList(), null, mBinding.expandListView));
                mHelper.requestPreparationCheckBenchmark();
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            }

        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void submit(View mView) {
        // Blocks sending until the score map has at least as many entries as the check has
        // teachers; for example, three teachers with two scored entries are rejected.
        if (mAdapter.getMapList() == null || mAdapter.getMapList().size() < StringUtils.size(mCheck.getTeacherList())) {
            showToast("还有教师未打结果，请打完后在提交");
            return;
        }
        mHelper.sendPreparationCheckResult(mCheck.getId(), mAdapter.getScoreMap(), mRemark.get());
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        // The benchmark reply fills the editable adapter; a status of 1 with no extras changes
        // nothing.
        if ("GetBonusItemsService".equals(service)) {
            if (status == 1 && !StringUtils.isEmpty(mObjects)) {
                mAdapter.setScoreList((List) mObjects[0]);
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            } else if (status == -1) {
                showToast("获取得分标准失败");
            }
        } else if ("PrepareCheckScoreService".equals(service)) {
            if (status == 1) {
                showToast("提交备课检查结果成功");
                setResult(RESULT_OK);
                finish();
            } else if (status == -1) {
                showToast("提交备课检查结果失败");
            }
        }
    }
}
