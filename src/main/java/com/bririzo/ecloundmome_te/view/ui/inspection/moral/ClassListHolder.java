/*
 * Row holder for a one-column class list that shows each class name and, when the row is tapped,
 * hands that class back to the activity that started the hosting screen. The result is the tapped
 * Classes in the "class" extra with RESULT_OK, after which the hosting activity finishes.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bririzo.ecloundmome_te.databinding.DefaultWheelItemBinding;
import com.bririzo.ecloundmome_te.model.classes.Classes;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

class ClassListHolder extends BaseHolder<Classes> {

    DefaultWheelItemBinding mBinding;

    public ClassListHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);

    }

    @Override
    public void bind(final Classes mClasses, int position) {
        String text = mClasses.getName();
        mBinding.setText(text);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                // The cast of itemView's context to Activity requires the row to be inflated with
                // an Activity context, as ListClassActivity does; any other context throws
                // ClassCastException on tap.
                mIntent.putExtra("class", mClasses);
                ((Activity) itemView.getContext()).setResult(Activity.RESULT_OK, mIntent);
                ((Activity) itemView.getContext()).finish();
            }
        });
    }
}
