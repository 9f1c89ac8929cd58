/*
 * Shows one Notice passed as the serializable "notice" extra. Without an intent or that extra, it
 * finishes before setting a layout; otherwise it binds a fixed title and the notice into
 * activity_notice_detail.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo.notice;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityNoticeDetailBinding;
import com.bririzo.ecloundmome_te.model.notice.Notice;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

/**
 * 通知详情，extra "notice"(Notice)来自首页、通知列表或推送
 */
public class NoticeDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If "notice" holds another Serializable type, the cast throws ClassCastException.
        Notice mNotice = getIntent() == null ? null : (Notice) getIntent().getSerializableExtra("notice");
        if (mNotice == null) {
            finish();
            return;
        }
        ActivityNoticeDetailBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notice_detail);
        mBinding.setTitle("通知详情");
        mBinding.setNotice(mNotice);
    }
}
