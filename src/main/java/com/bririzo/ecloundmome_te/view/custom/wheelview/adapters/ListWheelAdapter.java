/*
 * Serves a list of strings to the wheel, inflating each row from default_wheel_item and writing
 * the text into its text view through the parent adapter.
 */
package com.bririzo.ecloundmome_te.view.custom.wheelview.adapters;

import android.content.Context;

import com.bririzo.ecloundmome_te.R;

import java.util.List;

/**
 * 滚轮适配器的实现。
 */
public class ListWheelAdapter extends AbstractWheelTextAdapter {

    List<String> mList;

    /**
     * 构造函数
     *
     * @param context the current context
     */
    public ListWheelAdapter(Context context, List<String> list) {
        super(context, R.layout.default_wheel_item, R.id.text);
        mList = list;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // An index outside 0 to size minus one yields null instead of throwing; with three items,
        // index 3 returns null.
        return (index >= 0 && index < mList.size()) ? mList.get(index) : null;
    }

    @Override
    public int getItemsCount() {
        return mList == null ? 0 : mList.size();
    }
}
