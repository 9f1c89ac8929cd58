/*
 * Binds one extra-wage record into an item_other_wage row and opens WageDetailActivity for that
 * record when the row is tapped.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo.wage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bririzo.ecloundmome_te.databinding.ItemOtherWageBinding;
import com.bririzo.ecloundmome_te.model.wage.OtherShouldWage;
import com.bririzo.ecloundmome_te.model.wage.OtherWage;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

public class OtherWageHolder extends BaseHolder<OtherWage> {

    ItemOtherWageBinding mBinding;

    public OtherWageHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(OtherWage t, int position) {
        // Fills in an empty OtherShouldWage on the model itself, so the binding and the detail
        // screen, which reads getShouldWage().getTotal(), get an object instead of null.
        if(t.getShouldWage() == null){
            t.setShouldWage(new OtherShouldWage());
        }
        mBinding.setWage(t);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(itemView.getContext(),WageDetailActivity.class);
                // Sent under the key other, which WageDetailActivity reads with
                // getSerializableExtra.
                mIntent.putExtra("other",t);
                itemView.getContext().startActivity(mIntent);
            }
        });
    }
}
