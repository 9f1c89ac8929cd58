/*
 * RecyclerView adapter for a list of grade names in which one row is selected. The index starts at
 * 0 and each row view's selected state is set from it when the row is bound. Unlike ExamAdapter,
 * setSelectPosition calls notifyDataSetChanged, so a change made from outside shows at once.
 */
package com.bririzo.ecloundmome_te.view.ui.score;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ItemGradeTextViewBinding;

import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.GradeHolder> {
    List<String> mList;
    Context mContext;
    LayoutInflater mInflater;
    private int mSelectPosition = 0;

    public GradeAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    public List<String> getList() {
        return mList;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        // Rebinding every row is what clears the old highlight and sets the new one when the
        // selection changes from outside.
        notifyDataSetChanged();
    }

    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public GradeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GradeHolder(mInflater.inflate(R.layout.item_grade_text_view, parent, false));
    }

    @Override
    public void onBindViewHolder(GradeHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    class GradeHolder extends RecyclerView.ViewHolder {
        ItemGradeTextViewBinding mBinding;

        public GradeHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(final int position) {
            mBinding.setGrade(mList.get(position));
            itemView.setSelected(position == mSelectPosition);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing. Otherwise the old row
                    // is rebound to drop its highlight, and the tapped view is marked selected
                    // directly.
                    if (position != mSelectPosition) {
                        int oldPosition = mSelectPosition;
                        mSelectPosition = position;
                        notifyItemChanged(oldPosition);
                        itemView.setSelected(true);
                    }
                }
            });
        }
    }
}
