/*
 * Adapts the regular wage records to item_wage rows for the RecyclerView in WageFragment. Each
 * Wage is bound to its row, and tapping a row opens WageDetailActivity with that record.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo.wage;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ItemWageBinding;
import com.bririzo.ecloundmome_te.model.wage.Wage;

import java.util.List;

public class WageAdapter extends RecyclerView.Adapter<WageAdapter.WageHolder> {

    List<Wage> mList;

    Context mContext;

    LayoutInflater mInflater;

    public WageAdapter(Context mContext,List<Wage> mList){
        this.mList = mList;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list reference instead of copying into it, then redraws every row; the caller's
     * list is used as is.
     */
    public void setList(List<Wage> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public WageAdapter.WageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WageHolder(mInflater.inflate(R.layout.item_wage,parent,false));
    }

    @Override
    public void onBindViewHolder(WageAdapter.WageHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so the adapter can be created before any data
        // arrives.
        return StringUtils.isEmpty(mList)?0:mList.size();
    }

    /**
     * Inner rather than static so the click handler can use the adapter's context to start the
     * detail screen.
     */
    class WageHolder extends RecyclerView.ViewHolder{

        ItemWageBinding mBinding;

        public WageHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(final Wage mWage){
            mBinding.setWage(mWage);
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext,WageDetailActivity.class);
                    // Sent under the key wage, which WageDetailActivity checks before the
                    // extra-wage key.
                    mIntent.putExtra("wage",mWage);
                    mContext.startActivity(mIntent);
                }
            });
        }
    }
}
