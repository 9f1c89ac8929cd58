/*
 * Shows a single bonus item passed in the "data" extra, with its photos, teacher list and an audit
 * remark field bound through mRemark. The agree and noAgree handlers send state 1 or 2 with the
 * remark through BonusItemsHelper, and flush handles that service's reply. On status 1 it reports
 * RESULT_OK and closes; on -1 it only shows a failure toast.
 */
package com.bririzo.ecloundmome_te.view.ui.section.bonusItems;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obletra.bind.BindString;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityBonusItemsResultBinding;
import com.bririzo.ecloundmome_te.model.section.BonusItems;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.classes.ClassGridAdapter;
import com.bririzo.ecloundmome_te.view.ui.section.preparation.TeacherGridAdapter;

/**审核奖分项页面*/
public class BonusItemsResultActivity extends BaseActivity {
    ActivityBonusItemsResultBinding mBinding;

    BonusItems mItems;

    BonusItemsHelper mHelper;

    BindString mRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bonus_items_result);
        initViews();
    }

    private void initViews() {
        if (getIntent() != null) {
            // BonusItemsHolder stores the item under this key; a missing extra leaves mItems null
            // and the screen unfilled.
            mItems = (BonusItems) getIntent().getSerializableExtra("data");
            // The remark holder exists even without an item, so the layout always has a value to
            // bind.
            mBinding.setRemark(mRemark = new BindString());
            if (mItems != null) {
                // The remark starts from any opinion already recorded on the item.
                mRemark.set(mItems.getAuditOpinion());
                mBinding.setBonus(mItems);
                mBinding.setTitle(mItems.getTitle());
                mBinding.gridView.setAdapter(new ClassGridAdapter(this, mItems.getPhotos()));
                if (StringUtils.isEmpty(mItems.getPhotos()))
                    mBinding.gridView.setVisibility(View.GONE);
                else mBinding.gridView.setVisibility(View.VISIBLE);
                mBinding.teacherGridView.setAdapter(new TeacherGridAdapter(this, mItems.getTeacherList()));
                // Completed items keep their remark read-only.
                mBinding.editText.setEnabled(!mItems.isComplete());
            }
            mHelper = new BonusItemsHelper(this);
        }
    }

    public void agree(View mView) {
        // Both buttons do nothing when no item was passed, since there is no id to audit.
        if (mItems != null) mHelper.sendBonusItemsResult(mItems.getId(), 1, mRemark.get());
    }

    public void noAgree(View mView) {
        if (mItems != null) mHelper.sendBonusItemsResult(mItems.getId(), 2, mRemark.get());
    }

    @Override
    public void flush(String service, int status, Object... objects) {
        // Replies for other services are ignored, as are statuses other than 1 and -1.
        if ("BonusProjectAuditService".equals(service)) {
            if (status == 1) {
                showToast("打分成功");
                // RESULT_OK tells the launching activity, which used request code 0, that the
                // audit went through.
                setResult(RESULT_OK);
                finish();
            }else if(status == -1) showToast("打分失败");
        }
    }
}
