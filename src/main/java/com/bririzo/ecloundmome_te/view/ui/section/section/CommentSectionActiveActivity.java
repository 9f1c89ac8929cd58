/*
 * Displays an activity request's summary, its photos and its teachers, and opens
 * CommentSectionActiveScoreActivity for scoring. The request arrives in the intent and is passed
 * on unchanged to the scoring screen. When the scoring screen returns RESULT_OK, this screen also
 * closes with RESULT_OK, so a success is passed back to whoever opened it.
 */
package com.bririzo.ecloundmome_te.view.ui.section.section;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityCommentSectionActiveBinding;
import com.bririzo.ecloundmome_te.model.section.SectionActive;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.classes.ClassGridAdapter;
import com.bririzo.ecloundmome_te.view.ui.section.preparation.TeacherGridAdapter;

public class CommentSectionActiveActivity extends BaseActivity {

    ActivityCommentSectionActiveBinding mBinding;
    SectionActive mSectionActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_comment_section_active);

        initViews();
    }

    private void initViews() {
        // Closes when no SectionActive arrives under "data".
        if (getIntent() == null || (mSectionActive = (SectionActive) getIntent().getSerializableExtra("data")) == null) {
            finish();
            return;
        }

        // The title is the applicant's name followed by a fixed suffix.
        mBinding.setTitle(mSectionActive.getUserName() + "教研活动申请");
        mBinding.setTitleActive("活动概要");
        mBinding.setSection(mSectionActive);
        // With no photos, the photo grid is hidden and never gets an adapter.
        if (StringUtils.isEmpty(mSectionActive.getPhotos())) {
            mBinding.photoGridView.setVisibility(View.GONE);
        } else {
            mBinding.photoGridView.setAdapter(new ClassGridAdapter(this, mSectionActive.getPhotos()));
        }

        GridView mGridView = (GridView) findViewById(R.id.teacher_grid_view);
        // A read-only teacher grid, since no delete listener is set.
        mGridView.setAdapter(new TeacherGridAdapter(this, mSectionActive.getTeacherList()));
    }

    public void comment(View mView) {
        Intent mIntent = new Intent(this, CommentSectionActiveScoreActivity.class);
        // Hands the same SectionActive on under the "data" key that the scoring screen reads.
        mIntent.putExtra("data", mSectionActive);
        startActivityForResult(mIntent, 0x00);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as the RESULT_CANCELED set when the scoring screen
        // is backed out of, leaves this screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
