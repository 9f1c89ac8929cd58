/*
 * Binds one Car to a list row labelled with its type and bus number separated by a space. Tapping
 * the row returns that car as the result of the hosting activity under the "car" extra and
 * finishes that activity.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.car;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.bririzo.ecloundmome_te.databinding.DefaultWheelItemBinding;
import com.bririzo.ecloundmome_te.model.electron.Car;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHolder;

public class CarHolder extends BaseHolder<Car> {

    DefaultWheelItemBinding mBinding;

    public CarHolder(View itemView) {
        super(itemView);
        mBinding = (DefaultWheelItemBinding) DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(final Car car, int location) {
        mBinding.setText(car.getType()+" "+car.getBusNum());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item view's context is cast to Activity. The row must therefore be inflated
                // with an activity context, as ListCarActivity does.
                Activity activity = (Activity) itemView.getContext();
                Intent intent = new Intent();
                intent.putExtra("car",car);
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
        });
    }
}
