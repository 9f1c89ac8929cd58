/*
 * Shows one lecture application passed in as the "lecture" extra and lets its scorer submit a
 * score. The viewer's role comes from comparing the logged-in teacher's id with the lecture's
 * applicant id and scorer id. A lecture counts as scored once its scores are non-empty. The scorer
 * of an unscored lecture gets the scoring items from GetBonusItemsService as a checkable list,
 * while a scored lecture shows its results instead. submit sends the checked items and the remark,
 * and a successful LectureApplicationScoreService reply finishes with RESULT_OK.
 */
package com.bririzo.ecloundmome_te.view.ui.section.lecture;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityJudgeLectureBinding;
import com.bririzo.ecloundmome_te.model.section.Lecture;
import com.bririzo.ecloundmome_te.model.section.SectionBenchmark;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.section.SectionBenchmarkListAdapter;
import com.bririzo.ecloundmome_te.view.ui.section.SectureResultListAdapter;

import java.util.List;

public class JudgeLectureActivity extends BaseActivity {
    ActivityJudgeLectureBinding mBinding;
    BindString mRemark;
    Lecture mLecture;
    LectureHelper mHelper;
    SectionBenchmarkListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_judge_lecture);
        initViews();
    }

    private void initViews() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mLecture = (Lecture) mIntent.getSerializableExtra("lecture");
            // With no lecture there is nothing to show, so the screen closes; it also closes when
            // there is no intent.
            if (mLecture == null) {
                finish();
            } else {
                boolean isOwner = MyApplication.getTeacher().getId().equals(mLecture.getUserId());
                boolean isAudit = MyApplication.getTeacher().getId().equals(mLecture.getAuditPersonId());
                boolean isCommented = !StringUtils.isEmpty(mLecture.getScores());
                // The BindString given to the layout is kept in mRemark, and its get() supplies
                // the comment at submit.
                mBinding.setRemark(mRemark = new BindString());
                mBinding.setTitle(isOwner ? ("我的听课申请") : (mLecture.getUserName() + "听课申请"));
                mBinding.setIsOwner(isOwner);
                mBinding.setIsAudit(isAudit);
                mBinding.setIsCommented(isCommented);
                mBinding.setLecture(mLecture);
                mHelper = new LectureHelper(this);
                // Only the scorer of an unscored lecture loads items. The owner of an unscored
                // lecture, or anyone else, sees neither list.
                if (isAudit && !isCommented) {
                    mHelper.getLectureBenchmark();
                } else if (isCommented) {//已经评价
                    mBinding.listViewResult.setAdapter(new SectureResultListAdapter(this, mLecture.getScores()));
                }
            }
        } else {
            finish();
        }

    }

    public void submit(View mView) {
        // mAdapter stays null until the items arrive, so an early tap gets the same prompt as
        // choosing nothing.
        if (mAdapter == null || StringUtils.isEmpty(mAdapter.getChecks())) {
            showToast("请选择得分项");
        } else {
            mHelper.sendLectureResult(mLecture.getId(), StringUtils.listToString(mAdapter.getChecks(), ","), mRemark.get());
        }
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        if ("GetBonusItemsService".equals(service)) {
            if (status == 1 && !StringUtils.isEmpty(mObjects)) {
                List<SectionBenchmark> mMapList = (List<SectionBenchmark>) mObjects[0];
                // The adapter is built on the first reply and reused after that, with its list
                // replaced.
                if (mAdapter == null) {
                    mBinding.listView.setAdapter(mAdapter = new SectionBenchmarkListAdapter(this, mMapList));
                } else {
                    mAdapter.setList(mMapList);
                }
            }
        } else if ("LectureApplicationScoreService".equals(service)) {
            if (status == 1) {
                showToast("打分成功");
                setResult(RESULT_OK);
                finish();
            } else if (status == -1) {
                showToast("打分失败");
            }
        }
        super.flush(service, status, mObjects);
    }
}
