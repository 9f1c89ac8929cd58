/*
 * Shows a Room's name in a wheel item row. A tap returns that room under "room" with RESULT_OK and
 * finishes the hosting activity.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.safe;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bririzo.ecloundmome_te.databinding.DefaultWheelItemBinding;
import com.bririzo.ecloundmome_te.model.inspection.Room;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

public class RoomHolder extends BaseHolder<Room> {
    DefaultWheelItemBinding mBinding;
    public RoomHolder(View itemView) {
        super(itemView);
        mBinding=DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(final Room t, int position) {
        mBinding.setText(t.getName());
        // The listener is set again on every bind, so a recycled row reports the room currently
        // bound to it and not an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's context must be the hosting Activity for this cast to succeed.
                Activity mActivity = (Activity) itemView.getContext();
                Intent mIntent = new Intent();
                mIntent.putExtra("room", t);
                mActivity.setResult(Activity.RESULT_OK,mIntent);
                mActivity.finish();
            }
        });
    }
}
