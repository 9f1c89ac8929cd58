/*
 * RecyclerView adapter for a list of exam names in which one row is selected. The selected index,
 * mSelectPosition, starts at 0 and is shown through each row view's selected state. Tapping a row
 * moves the selection to it. setSelectPosition only stores the index without notifying, so the
 * rows show the new value only when they are next bound.
 */
package com.bririzo.ecloundmome_te.view.ui.score;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ItemPopupWindowExamBinding;

import java.util.List;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ExamHolder> {
    List<String> mList;
    Context mContext;
    LayoutInflater mInflater;
    private int mSelectPosition = 0;

    public ExamAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    public List<String> getList() {
        return mList;
    }

    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
    }

    @Override
    public ExamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamHolder(mInflater.inflate(R.layout.item_popup_window_exam, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    class ExamHolder extends RecyclerView.ViewHolder {
        ItemPopupWindowExamBinding mBinding;

        public ExamHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(final int position) {
            mBinding.setExam(mList.get(position));
            itemView.setSelected(position == mSelectPosition);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The previously selected row is rebound through notifyItemChanged so that it
                    // clears its selected state, and the tapped view is marked selected directly.
                    // If the tapped row was already selected, oldPosition equals position, and the
                    // rebind keeps it selected.
                    int oldPosition = mSelectPosition;
                    mSelectPosition = position;
                    notifyItemChanged(oldPosition);
                    itemView.setSelected(true);
                }
            });
        }
    }
}
