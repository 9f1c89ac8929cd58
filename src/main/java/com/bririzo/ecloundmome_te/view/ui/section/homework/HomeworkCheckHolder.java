/*
 * Binds one homework check row with its title and time text, and opens HomeworkCheckResultActivity
 * for that check when the row is tapped. The result goes to the hosting activity, which reloads
 * its lists on RESULT_OK.
 */
package com.bririzo.ecloundmome_te.view.ui.section.homework;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bririzo.ecloundmome_te.databinding.ItemLectureBinding;
import com.bririzo.ecloundmome_te.model.section.HomeworkCheck;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

public class HomeworkCheckHolder extends BaseHolder<HomeworkCheck> {

    ItemLectureBinding mBinding;

    public HomeworkCheckHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(final HomeworkCheck mHomeworkCheck, int position) {
        mBinding.setTitle(mHomeworkCheck.getTitle());
        mBinding.setTime(mHomeworkCheck.getTimeText());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole check is passed as the "data" extra, and the result screen reads it
                // back with getSerializableExtra under the same key.
                Intent mIntent = new Intent(itemView.getContext(), HomeworkCheckResultActivity.class);
                mIntent.putExtra("data", mHomeworkCheck);
                ((Activity) itemView.getContext()).startActivityForResult(mIntent, 0);
            }
        });
    }
}
