/*
 * Binds one activity row, with its time formatted as year.month.day hours:minutes, and on click
 * opens a screen chosen by whether the current teacher is the auditor and by the activity's state.
 */
package com.bririzo.ecloundmome_te.view.ui.section.section;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ItemSectionActiveBinding;
import com.bririzo.ecloundmome_te.model.section.SectionActive;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

public class SectionActiveHolder extends BaseHolder<SectionActive> {
    ItemSectionActiveBinding mBinding;

    public SectionActiveHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(final SectionActive section, int position) {
        mBinding.setSection(section);
        mBinding.setTime(StringUtils.format(section.getTime(), "yyyy.MM.dd HH:mm"));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent();
                mIntent.putExtra("data", section);
                // The auditor gets the comment screen at state 3 and the audit screen at state 0;
                // anyone else, or any other state, gets the detail screen.
                if (MyApplication.getTeacher().getId().equals(section.getAuditPersonId()) && section.getCurrentState() == 3) {
                    mIntent.setClass(itemView.getContext(), CommentSectionActiveActivity.class);
                } else if (MyApplication.getTeacher().getId().equals(section.getAuditPersonId()) && section.getCurrentState() == 0) {
                    mIntent.setClass(itemView.getContext(), AuditSectionActiveActivity.class);
                } else {
                    mIntent.setClass(itemView.getContext(), SectionActiveDetailActivity.class);
                }
                ((Activity) itemView.getContext()).startActivityForResult(mIntent, 0);
            }
        });
    }
}
