/*
 * Shows a read-only notice taken from the intent extra "event", with a title and a remark line.
 * The activity finishes at once when there is no intent or no event, and nothing is bound in that
 * case.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.notice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityNoProcessNoticeDetailBinding;
import com.bririzo.ecloundmome_te.model.electron.NoticeEvent;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

public class NoProcessNoticeDetailActivity extends BaseActivity {
    ActivityNoProcessNoticeDetailBinding mBinding;
    NoticeEvent mEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_no_process_notice_detail);
        initView();
    }

    private void initView() {
        mBinding.setTitle("通知详情");
        Intent mIntent = getIntent();
        if(mIntent == null) {
            finish();
        } else {
            mEvent = (NoticeEvent) mIntent.getSerializableExtra("event");
            if(mEvent == null) {
                finish();
            } else {
                mBinding.setEvent(mEvent);
                // An empty remark shows "无备注". Otherwise the stored text is shown after the prefix
                // "备注：".
                mBinding.setRemark(StringUtils.isEmpty(mEvent.getDealWithMarks()) ? "无备注" : "备注：" + mEvent.getDealWithMarks());
            }
        }
    }
}
