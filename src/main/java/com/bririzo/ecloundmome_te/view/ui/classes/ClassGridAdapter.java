/*
 * Fills a grid of square image cells from a list of URL strings, setting the URL on each cell's
 * binding and loading the picture through the cell's image view.
 */
package com.bririzo.ecloundmome_te.view.ui.classes;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.DefaultSquareImageViewBinding;

import java.util.List;

/**
 * 只读的图片网格，每格一张网络图片
 */
public class ClassGridAdapter extends BaseAdapter {
    Context mContext;
    List<String> mList;

    public ClassGridAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives no cells.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.default_square_image_view, parent, false);
        }
        DefaultSquareImageViewBinding mBinding = DataBindingUtil.bind(convertView);
        String url = mList.get(position);
        mBinding.setUrl(url);
        // setUrl不加载图片，这里直接交给Fresco
        if (StringUtils.isEmpty(url)) {
            // An empty URL clears the image, so a recycled cell does not keep the previous
            // picture.
            mBinding.image.setImageURI((Uri) null);
        } else {
            mBinding.image.setImageURI(Uri.parse(url));
        }
        return convertView;
    }
}
