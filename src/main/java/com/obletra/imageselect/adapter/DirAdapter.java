/*
 * Shows one row per folder found by the ImageScans singleton: each row is inflated from item_dir
 * and given the Folder and a thumbnail of its first image, and a tap reports the row's position to
 * the RecyclerItemClickListener. The list is read from the singleton on every count and bind
 * rather than stored here, so rows reflect whatever list the singleton holds at that moment.
 */
package com.obletra.imageselect.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletra.imageselect.R;
import com.obletra.imageselect.databinding.ItemDirBinding;
import com.obletra.imageselect.listener.RecyclerItemClickListener;
import com.obletra.imageselect.model.Folder;
import com.obletra.imageselect.utils.ImageScans;

/**
 * 图片目录Adapter
 */

public class DirAdapter extends RecyclerView.Adapter<DirAdapter.DirHolder> {

    Context mContext;
    RecyclerItemClickListener mListener;
    LayoutInflater mInflater;

    public DirAdapter(Context context, RecyclerItemClickListener listener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mListener = listener;
    }

    @Override
    public DirHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DirHolder(mInflater.inflate(R.layout.item_dir, parent, false));
    }

    @Override
    public void onBindViewHolder(DirHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return ImageScans.getInstance(mContext).getList() == null ? 0
                : ImageScans.getInstance(mContext).getList().size();
    }

    class DirHolder extends RecyclerView.ViewHolder {

        ItemDirBinding mBinding;

        public DirHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(final int position) {

            mBinding.idDirItemImage.setImageURI(Uri.parse("file://"
                    + ((Folder) ImageScans.getInstance(mContext).getList().get(position)).getFirst()));

            mBinding.setFolder((Folder) ImageScans.getInstance(mContext).getList().get(position));

            // The listener is replaced on every bind, so a recycled row reports the position it
            // was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mListener.onItemClick(position);

                }
            });
        }
    }
}
