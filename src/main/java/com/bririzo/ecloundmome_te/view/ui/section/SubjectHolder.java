/*
 * Shows one Subject by name in a list row. Tapping the row sends that Subject back to whichever
 * activity started this screen for a result, then closes the screen.
 */
package com.bririzo.ecloundmome_te.view.ui.section;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bririzo.ecloundmome_te.databinding.DefaultWheelItemBinding;
import com.bririzo.ecloundmome_te.model.subject.Subject;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

public class SubjectHolder extends BaseHolder<Subject> {

    DefaultWheelItemBinding mBinding;

    public SubjectHolder(View itemView) {
        super(itemView);
        // The row view must have been inflated from default_wheel_item so that the binding class
        // matches.
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(Subject t, int position) {
        mBinding.setText(t.getName());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the row's context to an Activity, so the holder only works when its views
                // are inflated with an Activity context, as SubjectSelectActivity does.
                Activity mActivity = (Activity) itemView.getContext();
                Intent mIntent = new Intent();
                // The caller reads the chosen Subject from the "data" extra. It gets RESULT_OK
                // only through this click; backing out gives no data.
                mIntent.putExtra("data",t);
                mActivity.setResult(Activity.RESULT_OK,mIntent);
                mActivity.finish();
            }
        });
    }
}
