/*
 * Provides the entries of the moral_level string array as the fixed items of a wheel picker.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentDetail;

import android.content.Context;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.custom.wheelview.adapters.AbstractWheelTextAdapter;

public class TypeWheelAdapter extends AbstractWheelTextAdapter{
    String[] mData ;

    protected TypeWheelAdapter(Context context) {
        super(context, R.layout.default_wheel_item, R.id.text);
        // The array is read once, here. Item count and texts never change afterwards.
        mData = context.getResources().getStringArray(R.array.moral_level) ;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return mData[index];
    }

    @Override
    public int getItemsCount() {
        return mData.length;
    }
}
