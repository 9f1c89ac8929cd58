/*
 * Lets the user score each teacher of an activity, add a remark and then send the scores.
 * initViews builds the list adapter from the activity's teachers and asks SectionActiveHelper for
 * the scoring benchmark. That reply and the later submission reply both come back through flush,
 * where they are told apart by service name. Only a successful submission sets RESULT_OK, which is
 * what makes the parent screen close.
 */
package com.bririzo.ecloundmome_te.view.ui.section.section;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveScoreBinding;
import com.bririzo.ecloundmome_te.model.section.SectionActive;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.section.preparation.PreparationListAdapter;

import java.util.List;

public class CommentSectionActiveScoreActivity extends BaseActivity {

    ActivityCommentSectionActiveScoreBinding mBinding;
    PreparationListAdapter mAdapter;
    SectionActive mSectionActive;
    SectionActiveHelper mHelper;
    BindString mRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_comment_section_active_score);
        initViews();
    }

    private void initViews() {
        // The remark and the title are bound before the intent check, so they are set even when
        // the screen closes right away.
        mBinding.setRemark(mRemark = new BindString());
        mBinding.setTitle("教研活动评价打分");
        if (getIntent() == null || (mSectionActive = (SectionActive) getIntent().getSerializableExtra("data")) == null) {
            finish();
            return;
        }

        mHelper = new SectionActiveHelper(this);
        mBinding.expandListView.setAdapter(mAdapter = new PreparationListAdapter(this, mSectionActive.getTeacherList(), null, mBinding.expandListView));

        // The reply comes back later in flush under "GetBonusItemsService".
        mHelper.requestSectionActiveBenchmark();

        // Measured here and again once the score items arrive, because the rows change then.
        ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
    }

    public void submit(View mView) {
        // Submission needs at least as many entries in the adapter's map list as there are
        // teachers; for example, 2 entries for 3 teachers is refused with a toast.
        if (mAdapter.getMapList() == null
                || mAdapter.getMapList().size() < StringUtils.size(mSectionActive.getTeacherList())) {
            showToast("还有教师未打结果，请打完后在提交");
            return;
        }

        mHelper.sendSectionActiveResult(mSectionActive.getId(), mAdapter.getScoreMap(), mRemark.get());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void flush(String service, int status, Object... mObjects) {
        if ("GetBonusItemsService".equals(service)) {
            // The first extra is taken as the list of score items.
            if (status == 1 && !StringUtils.isEmpty(mObjects)) {
                mAdapter.setScoreList((List) mObjects[0]);
                ViewUtils.setListViewHeightBasedOnChildren(mBinding.expandListView);
            } else if (status == -1) {
                showToast("获取得分标准失败");
            }
        } else if ("TeachingActiveScoreService".equals(service)) {
            if (status == 1) {
                showToast("教研活动评价打分成功");
                setResult(RESULT_OK);
                finish();
            } else {
                showToast("教研活动评价打分失败");
            }
        }
        super.flush(service, status, mObjects);
    }

    @Override
    public void onBackPressed() {
        // Marks the exit as cancelled, so CommentSectionActiveActivity stays open.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
