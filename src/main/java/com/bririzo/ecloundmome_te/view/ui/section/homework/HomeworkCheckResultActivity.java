/*
 * Shows one homework check and lets the user score it if it is not yet complete. A complete check
 * is shown read-only with its saved scores. An incomplete one gets an editable list and asks
 * HomeworkHelper for the scoring benchmark, which arrives in flush. submit sends the scores and
 * remark once every teacher has a score, and a successful send returns RESULT_OK.
 */
package com.bririzo.ecloundmome_te.view.ui.section.homework;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityPreparationCheckResultBinding;
import com.bririzo.ecloundmome_te.model.section.HomeworkCheck;
import com.bririzo.ecloundmome_te.model.section.PreparationCheck;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.section.preparation.PreparationListAdapter;

import java.util.List;

public class HomeworkCheckResultActivity extends BaseActivity {

    ActivityPreparationCheckResultBinding mBinding;

    PreparationCheck mCheck;

    PreparationListAdapter mAdapter;

    HomeworkHelper mHelper;

    BindString mRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_preparation_check_result);
        initViews();
    }

    private void initViews() {
        // The extra is read as a HomeworkCheck and stored as a PreparationCheck. If there is no
        // intent or no check, the screen closes at once.
        if (getIntent() != null && (mCheck = (HomeworkCheck) getIntent().getSerializableExtra("data")) != null) {
            mHelper = new HomeworkHelper(this);
            mBinding.setTitle("作业检查结果");
            mRemark = new BindString();
            // "无备注" is shown only for complete checks without a summary; otherwise the summary,
            // which may be empty, becomes the remark.
            if (StringUtils.isEmpty(mCheck.getSummary()) && mCheck.isComplete()) mRemark.set("无备注");
            else mRemark.set(mCheck.getSummary());
            mBinding.setRemark(mRemark);
            mBinding.setCheck(mCheck);
            mBinding.setTitleRemark("备注信息");
            if (mCheck.isComplete()) {
                mBinding.expandListView.setAdapter(mAdapter = new PreparationListAdapter(this, mCheck.getTeacherList(), 1));
                mAdapter.setMapList(mCheck.getScores());
                // The list height is recomputed after each change to its content, here and again
                // when the benchmark arrives.
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            } else {
                // Not scored yet: load the scoring benchmark so the teachers can be scored
                mBinding.expandListView.setAdapter(mAdapter = new PreparationListAdapter(this, mCheck.getTeacherList(), null, mBinding.expandListView));
                mHelper.requestHomeworkCheckBenchmark();
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            }
        } else finish();
    }

    public void submit(View mView) {
        // Needs at least as many scored entries as there are teachers. For example, 3 teachers
        // with 2 entries in the map list blocks the send.
        if (mAdapter.getMapList() == null || mAdapter.getMapList().size() < StringUtils.size(mCheck.getTeacherList()))
            showToast("还有教师未打结果，请打完后在提交");
        else {
            mHelper.sendHomeworkCheckResult(mCheck.getId(), mAdapter.getScoreMap(), mRemark.get());
        }
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        if ("GetBonusItemsService".equals(service)) {
            if (status == 1 && !StringUtils.isEmpty(mObjects)) {
                // The benchmark list becomes the adapter's score options.
                mAdapter.setScoreList((List) mObjects[0]);
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            } else if (status == -1) showToast("获取得分标准失败");
        } else if ("CorrectingCheckScoreService".equals(service)) {
            if (status == 1) {
                showToast("提交作业检查结果成功");
                setResult(RESULT_OK);
                finish();
            } else if (status == -1) showToast("提交作业检查结果失败");
        }
    }
}
