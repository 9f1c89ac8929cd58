/*
 * Grid adapter for the ChildLayout tiles. Each tile shows its icon and bound data. Tapping a tile
 * resolves the activity class name it carries with Class.forName and starts that activity, passing
 * the tile's text resource id as the "type" extra. Holders are cached in each row's tag so
 * recycled rows skip the binding lookup.
 */
package com.bririzo.ecloundmome_te.view.ui.electron;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ItemElectronFlowBinding;
import com.bririzo.ecloundmome_te.model.view.ChildLayout;

import java.util.List;

public class ElectronFlowAdapter extends BaseAdapter {

    LayoutInflater mInflater;
    Context mContext;
    List<ChildLayout> mList;

    public ElectronFlowAdapter(Context context, List<ChildLayout> list) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(mContext);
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
        ElectronFlowHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_electron_flow, parent, false);
            holder = new ElectronFlowHolder(convertView);
            // The holder is stored in the tag, so a recycled convertView is rebound through the
            // same binding without calling DataBindingUtil again.
            convertView.setTag(holder);
        } else {
            holder = (ElectronFlowHolder) convertView.getTag();
        }
        holder.bind(mList.get(position));
        return convertView;
    }

    class ElectronFlowHolder {

        ItemElectronFlowBinding mBinding;
        View itemView;

        public ElectronFlowHolder(View view) {
            itemView = view;
            mBinding = DataBindingUtil.bind(view);
        }

        public void bind(final ChildLayout mChildLayout) {
            mBinding.setChild(mChildLayout);
            mBinding.image.setImageResource(mChildLayout.getImageID());
            // A tile with no activity name gets its listener cleared. Without that, a recycled row
            // would keep the click target of the tile it showed before.
            if (!StringUtils.isEmpty(mChildLayout.getActivity())) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(mContext, Class.forName(mChildLayout.getActivity()));
                            // The receiving activity gets the tile's title string resource id as
                            // "type", not its text.
                            intent.putExtra("type", mChildLayout.getTextID());
                            mContext.startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            // If the name does not resolve, the stack trace is printed and the tap
                            // does nothing.
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }
}
