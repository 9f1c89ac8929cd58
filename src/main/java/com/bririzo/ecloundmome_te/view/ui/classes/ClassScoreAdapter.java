/*
 * Adapts a list of ClassScore rows to RecyclerView items, each inflated from item_class_score and
 * filled through data binding. The list is the caller's own instance, so the caller changes it and
 * then calls notifyDataSetChanged to refresh the view.
 */
package com.bririzo.ecloundmome_te.view.ui.classes;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ItemClassScoreBinding;
import com.bririzo.ecloundmome_te.model.score.ClassScore;

import java.util.List;

public class ClassScoreAdapter extends RecyclerView.Adapter<ClassScoreAdapter.ClassScoreHolder> {

    List<ClassScore> mList;
    LayoutInflater mInflater;

    public ClassScoreAdapter(Context mContext, List<ClassScore> mList){
        // Stores the reference, not a copy, so changes made by the owner show up after a notify
        // call.
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ClassScoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassScoreHolder(mInflater.inflate(R.layout.item_class_score,parent,false));
    }

    @Override
    public void onBindViewHolder(ClassScoreHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    class ClassScoreHolder extends RecyclerView.ViewHolder{

        ItemClassScoreBinding mBinding;

        public ClassScoreHolder(View itemView) {
            super(itemView);
            // bind works only if item_class_score is a data-binding layout, since the score is set
            // through the generated binding.
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(ClassScore mScore) {
            // Rebinding on each onBindViewHolder call lets a recycled holder show a different
            // row's score.
            mBinding.setScore(mScore);
        }
    }
}
