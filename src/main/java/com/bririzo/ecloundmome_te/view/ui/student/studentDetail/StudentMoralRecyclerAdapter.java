/*
 * Shows a student's moral records as RecyclerView rows built from the item_class_moral layout.
 * Each row binds a MoralInfo wrapper, fills a photo grid when the record has photos, and opens
 * MoralDetailActivity on click. The list can be swapped later through setList, which redraws every
 * row.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentDetail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.databinding.ItemClassMoralBinding;
import com.bririzo.ecloundmome_te.model.inspection.Moral;
import com.bririzo.ecloundmome_te.view.ui.classes.ClassGridAdapter;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralInfo;

import java.util.List;

public class StudentMoralRecyclerAdapter extends RecyclerView.Adapter<StudentMoralRecyclerAdapter.MoralHolder> {
    LayoutInflater mInflater ;
    Context mContext ;
    List<Moral> mList ;

    /**
     * Keeps the context because row clicks and the photo grid adapters need it to start activities
     * and build views.
     */
    public StudentMoralRecyclerAdapter(Context context,List<Moral> list){
        mContext = context ;
        mList = list ;
        mInflater = LayoutInflater.from(context) ;
    }

    /**
     * Replaces the backing list by reference and redraws all rows. It does not compute a diff.
     */
    public void setList(List<Moral> list){
        mList = list ;
        notifyDataSetChanged();
    }
    @Override
    public MoralHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MoralHolder(mInflater.inflate(R.layout.item_class_moral, parent, false));
    }

    @Override
    public void onBindViewHolder(MoralHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows, so the adapter can be created before any data arrives.
        return mList==null?0:mList.size();
    }

    class MoralHolder extends RecyclerView.ViewHolder{
        ItemClassMoralBinding mBinding ;
        public MoralHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView) ;
        }

        /**
         * Runs on every bind, so both the grid adapter and the click listener are set again each
         * time. A recycled row then never keeps the previous record's photos or target.
         */
        public void bind(Moral mMoral){
            mBinding.setMoral(new MoralInfo(mMoral));
            // Photos go to the grid only when present; otherwise the grid is cleared.
            if(!StringUtils.isEmpty(mMoral.getPhotos())){
                mBinding.gridView.setAdapter(new ClassGridAdapter(mContext,mMoral.getPhotos()));
            }else{
                mBinding.gridView.setAdapter(null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, MoralDetailActivity.class);
                    // Reads the Moral back from the binding rather than from the bind argument. It
                    // sends the record now bound to this row under the "moral" extra.
                    mIntent.putExtra("moral",mBinding.getMoral().getMoral());
                    mContext.startActivity(mIntent);
                }
            });
        }
    }
}
