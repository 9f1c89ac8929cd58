/*
 * Grid adapter over a list of local image file paths, where an empty entry stands for an "add"
 * cell. Non-empty entries load the file into a Fresco view and show a delete button that removes
 * the entry from the shared list and redraws the grid. The list object is the caller's own,
 * returned unchanged by getList, so removals are visible to whoever holds it.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class InspectionGridAdapter extends BaseAdapter {

    Context mContext;
    List<String> mList;
    LayoutInflater mInflater;

    public InspectionGridAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference rather than copying it, then redraws.
     */
    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        // A null list is treated as an empty grid.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final String uri = mList.get(position);
        final ViewHolder mHolder;
        // Empty-path cells are always inflated fresh instead of reusing convertView, so each add
        // cell gets its own view and holder.
        if (convertView == null || StringUtils.isEmpty(uri)) {
            convertView = mInflater.inflate(R.layout.default_grid_imageview_delete, parent, false);
            mHolder = new ViewHolder();
            mHolder.mImageView = (SimpleDraweeView) convertView.findViewById(R.id.image);
            mHolder.mDeleteView = (ImageView) convertView.findViewById(R.id.delete);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        if (StringUtils.isEmpty(uri)) {
            mHolder.mImageView.setImageResource(R.drawable.add);
            mHolder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mHolder.mDeleteView.setVisibility(View.GONE);
        } else {
            mHolder.mImageView.setImageURI(Uri.parse("file://" + uri));
            mHolder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mHolder.mDeleteView.setVisibility(View.VISIBLE);
        }
        mHolder.mDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time, then redraws so every cell is
                // rebound with its new index.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView mImageView;
        ImageView mDeleteView;
    }
}
