/*
 * Binds one bonus item into the item_lecture row layout, showing its title and time text. Tapping
 * a row opens BonusItemsResultActivity with the item serialized under the "data" extra, started
 * for a result with request code 0.
 */
package com.bririzo.ecloundmome_te.view.ui.section.bonusItems;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bririzo.ecloundmome_te.databinding.ItemLectureBinding;
import com.bririzo.ecloundmome_te.model.section.BonusItems;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

public class BonusItemsHolder extends BaseHolder<BonusItems> {
    ItemLectureBinding mBinding;

    public BonusItemsHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(final BonusItems mBonusItems, int position) {
        mBinding.setTitle(mBonusItems.getTitle());
        mBinding.setTime(mBonusItems.getTimeText());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(itemView.getContext(), BonusItemsResultActivity.class);
                mIntent.putExtra("data", mBonusItems);
                ((Activity) itemView.getContext()).startActivityForResult(mIntent, 0);
            }
        });
    }
}
