/*
 * Drives the inspection entry grid, one cell per map. Each map supplies the data bound into
 * item_inspection_class_grid, the label string resource id and the Activity class to open. The two
 * map keys are read once from string resources in the constructor. Tapping a cell starts that
 * Activity with the label id as the int extra "type".
 */
package com.bririzo.ecloundmome_te.view.ui.inspection;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ItemInspectionClassGridBinding;

import java.util.List;
import java.util.Map;

/**
 * 巡查入口网格。每格的map：key_image图片资源，key_text文字资源，key_class要打开的Activity；
 * 打开时int extra "type"为文字资源id
 */
public class InspectionAdapter extends BaseAdapter {
    Context mContext;
    List<Map<String, Object>> mList;
    String mKeyText, mKeyClass;

    public InspectionAdapter(Context context, List<Map<String, Object>> list) {
        mContext = context;
        mList = list;
        mKeyText = context.getString(R.string.key_text);
        mKeyClass = context.getString(R.string.key_class);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_inspection_class_grid, parent, false);
        }
        ItemInspectionClassGridBinding mBinding = DataBindingUtil.bind(convertView);
        final Map<String, Object> mMap = mList.get(position);
        // The map must hold an Integer under the text key: a missing entry fails on unboxing with
        // a NullPointerException, and another type fails with a ClassCastException.
        final int textId = (Integer) mMap.get(mKeyText);
        mBinding.setMap(mMap);
        // 绑定只会把资源id当数字显示，所以先执行绑定，再换成资源文字
        mBinding.executePendingBindings();
        mBinding.text.setText(textId);
        // The listener is replaced on every getView, so a recycled cell opens the Activity of the
        // map it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value under the class key is cast to Class, so each map must store a Class
                // object there.
                Intent mIntent = new Intent(mContext, (Class<?>) mMap.get(mKeyClass));
                mIntent.putExtra("type", textId);
                mContext.startActivity(mIntent);
            }
        });
        return convertView;
    }
}
