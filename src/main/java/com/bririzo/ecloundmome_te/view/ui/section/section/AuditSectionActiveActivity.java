/*
 * Shows a received activity request for review, with its teachers in a read-only grid, and lets
 * the reviewer approve or reject it with a remark. Both buttons call
 * SectionActiveHelper.auditSectionActive, and the two calls differ only in the status code they
 * send. The outcome arrives in flush, and a success closes the screen with RESULT_OK.
 */
package com.bririzo.ecloundmome_te.view.ui.section.section;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityAuditSectionActiveBinding;
import com.bririzo.ecloundmome_te.model.section.SectionActive;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.section.preparation.TeacherGridAdapter;

public class AuditSectionActiveActivity extends BaseActivity {

    ActivityAuditSectionActiveBinding mBinding;

    BindString mRemark;
    SectionActive mSectionActive;
    SectionActiveHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_audit_section_active);
        initViews();
    }

    private void initViews() {
        // Without a SectionActive under "data" the screen closes at once and the helper is never
        // created.
        if (getIntent() == null || (mSectionActive = (SectionActive) getIntent().getSerializableExtra("data")) == null) {
            finish();
            return;
        }
        mBinding.setTitle("教研活动审核");
        mBinding.setSection(mSectionActive);

        GridView mGridView = (GridView) findViewById(R.id.teacher_grid_view);
        // No delete listener is set, so the grid hides its delete buttons.
        mGridView.setAdapter(new TeacherGridAdapter(this, mSectionActive.getTeacherList()));

        mBinding.setRemark(mRemark = new BindString());

        mHelper = new SectionActiveHelper(this);
    }

    public void agree(View mView) {
        // Sends status code 1 along with the current remark text.
        mHelper.auditSectionActive(mSectionActive.getId(), 1, mRemark.get());
    }

    public void noAgree(View mView) {
        // The same call as agree, but with status code 5.
        mHelper.auditSectionActive(mSectionActive.getId(), 5, mRemark.get());
    }

    @Override
    public void flush(String service, int status, Object... mObjects) {
        if (status == 1) {
            showToast("审核成功");
            setResult(RESULT_OK);
            finish();
        } else if (status == -1) {
            showToast("审核失败，请稍候再试");
        }
        // The base class's flush runs after the handling above, for every status.
        super.flush(service, status, mObjects);
    }

}
