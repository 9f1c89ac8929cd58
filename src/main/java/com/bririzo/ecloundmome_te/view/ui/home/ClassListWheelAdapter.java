/*
 * Wheel adapter that shows the name of each entry in a Classes list, drawn with the default wheel
 * item layout into its text view; HomeActivity uses it in the class picker popup.
 */
package com.bririzo.ecloundmome_te.view.ui.home;

import android.content.Context;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.model.classes.Classes;
import com.bririzo.ecloundmome_te.view.custom.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 选择班级的滚轮
 */
public class ClassListWheelAdapter extends AbstractWheelTextAdapter {

    List<Classes> mList;

    public ClassListWheelAdapter(Context context, List<Classes> list) {
        super(context, R.layout.default_wheel_item, R.id.text);
        mList = list;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // An index outside the list gives null instead of throwing.
        if (index >= 0 && index < mList.size()) {
            return mList.get(index).getName();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as having no items.
        return mList == null ? 0 : mList.size();
    }
}
