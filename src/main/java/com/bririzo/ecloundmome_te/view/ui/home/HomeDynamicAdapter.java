/*
 * List adapter for the home notice list. It shows at most the first two notices, each as a title
 * and a yyyy-MM-dd date bound through data binding. A null entry is drawn as a fixed no-notice
 * message dated today, which is how the one-null placeholder list from HomeActivity appears.
 */
package com.bririzo.ecloundmome_te.view.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ItemHomeDynamicBinding;
import com.bririzo.ecloundmome_te.model.notice.Notice;

import java.util.List;

/**
 * 动态适配器
 *
 */
public class HomeDynamicAdapter extends BaseAdapter {
    Context mContext;
    List<Notice> mList;

    public HomeDynamicAdapter(Context context, List<Notice> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Keeps the given list reference, not a copy, and redraws at once.
     */
    public void setList(List<Notice> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Row count is capped at two: five notices give two rows, one notice or the [null]
        // placeholder give one, and a null list gives none.
        int i = 0;
        if (mList != null) {
            if (mList.size() < 2) {
                i = mList.size();
            } else {
                i = 2;
            }
        }
        return i;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_dynamic, parent, false);
        }
        // A new holder is made on every call, so a reused row view is bound again instead of
        // caching the holder in a tag.
        ViewHolder mHolder = new ViewHolder(convertView);
        mHolder.bind(mList.get(position), position);
        return convertView;
    }

    class ViewHolder {
        private View rootView;
        /**
         * DataBinding类
         */
        private ItemHomeDynamicBinding mBinding;

        public ViewHolder(View convertView) {
            rootView = convertView;
            mBinding = DataBindingUtil.bind(convertView);
        }

        public void bind(Notice mBean, int position) {
            if (mBean == null) {
                mBinding.setMessage("暂时没有您的通知");
                mBinding.setTime(StringUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"));
            } else {
                mBinding.setMessage(mBean.getTitle());
                mBinding.setTime(StringUtils.format(mBean.getTime(), "yyyy-MM-dd"));
            }
        }
    }
}
