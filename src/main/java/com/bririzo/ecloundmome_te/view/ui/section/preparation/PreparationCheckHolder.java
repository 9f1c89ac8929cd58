/*
 * Binds a preparation check row, reusing the lecture item layout, and shows the check's title and
 * time text. Tapping the row opens PreparationCheckResultActivity for a result with the check
 * under "data". PreparationCheckActivity reloads its list when that screen returns RESULT_OK.
 */
package com.bririzo.ecloundmome_te.view.ui.section.preparation;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bririzo.ecloundmome_te.databinding.ItemLectureBinding;
import com.bririzo.ecloundmome_te.model.section.PreparationCheck;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

public class PreparationCheckHolder extends BaseHolder<PreparationCheck> {
    ItemLectureBinding mBinding;

    public PreparationCheckHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(final PreparationCheck mPreparationCheck, int position) {
        mBinding.setTitle(mPreparationCheck.getTitle());
        mBinding.setTime(mPreparationCheck.getTimeText());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(itemView.getContext(), PreparationCheckResultActivity.class);
                mIntent.putExtra("data", mPreparationCheck);
                ((Activity) itemView.getContext()).startActivityForResult(mIntent, 0);
            }
        });
    }
}
