/*
 * Lists cars as removable rows, skipping a car whose id is already listed and labelling each row
 * with its type and bus number separated by a space.
 */
package com.bririzo.ecloundmome_te.view.ui.electron.car;

import android.content.Context;

import com.bririzo.ecloundmome_te.model.electron.Car;
import com.bririzo.ecloundmome_te.view.ui.base.ListDeleteAdapter;

import java.util.List;

/**
 * 审批用车时已安排的车辆，可删除
 */
public class ListCarAdapter extends ListDeleteAdapter<Car> {

    public ListCarAdapter(Context context, List<Car> list) {
        super(context, list);
    }

    public void addCar(Car car) {
        add(car);
    }

    @Override
    protected String getId(Car car) {
        return car.getId();
    }

    @Override
    protected String getText(Car car) {
        return car.getType() + " " + car.getBusNum();
    }
}
