/*
 * Grid adapter for the home function shortcuts. Each cell binds a ChildLayout that carries the
 * label, icon, badge count and target activity class name. Badge counts are set by index through
 * setNum. A tap launches the activity looked up by that name, and first clears the badge for
 * entries whose isClickReset is true.
 */
package com.bririzo.ecloundmome_te.view.ui.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ItemHomeFunctionBinding;
import com.bririzo.ecloundmome_te.model.view.ChildLayout;

import java.util.List;

/**
 * 功能适配器
 */
public class HomeFunctionAdapter extends BaseAdapter {

    Context mContext;
    List<ChildLayout> mList;

    public HomeFunctionAdapter(Context context, List<ChildLayout> list) {
        mContext = context;
        mList = list;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_function, parent, false);
        }
        ViewHolder mHolder = new ViewHolder(convertView);
        // The holder is rebuilt per call and attaches a new click listener for whichever item now
        // fills the row.
        mHolder.bind(mList.get(position));
        return convertView;
    }

    /**
     * Indexes at or past the end are ignored; e.g. with nine entries setNum(9, n) does nothing. It
     * does not redraw, so the caller must call notifyDataSetChanged afterwards, as
     * HomeActivity.flush does.
     */
    public void setNum(int position, int num) {
        if (getCount() > position) {
            mList.get(position).setNum(num);
        }
    }

    class ViewHolder {
        /**
         * DataBinding类
         */
        private ItemHomeFunctionBinding mBinding;

        public ViewHolder(View convertView) {
            mBinding = DataBindingUtil.bind(convertView);
        }

        public void bind(final ChildLayout mChildLayout) {
            mBinding.setLayout(mChildLayout);
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the name does not resolve, the stack trace is printed, no screen opens
                    // and the redraw is skipped, though a badge already set to 0 stays cleared in
                    // the model.
                    try {
                        if (mChildLayout.isClickReset()) {
                            mChildLayout.setNum(0);
                            // 点击消除消息
                        }
                        // The target activity class is found from the fully qualified name string
                        // held by the ChildLayout.
                        HomeFunctionAdapter.this.mContext.startActivity(new Intent(HomeFunctionAdapter.this.mContext,Class.forName(mChildLayout.getActivity())));
                        // Redraw so that a cleared badge disappears from the grid.
                        HomeFunctionAdapter.this.notifyDataSetChanged();
                    } catch (ClassNotFoundException mE) {
                        mE.printStackTrace();
                    }
                }
            });
        }
    }
}
