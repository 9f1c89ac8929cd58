/*
 * Fills a grid with images from a list of file names, showing each through Fresco as checked or
 * unchecked, and keeps the chosen paths in one shared list. Tapping an image opens
 * ShowBigImageActivity at that position. Tapping the select control toggles the path in the
 * selection and reports the change in count to the ImageSelectListener as +1 or -1.
 */
package com.obletra.imageselect.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obletra.imageselect.R;
import com.obletra.imageselect.databinding.ItemGridBinding;
import com.obletra.imageselect.listener.ImageSelectListener;
import com.obletra.imageselect.ui.ShowBigImageActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder>{

	/**
	 * Static, so every ImageAdapter reads and writes the same selection; the constructor replaces
	 * it, which drops whatever an earlier adapter had selected.
	 */
	private static List<String> mChecks;
	private Context mContext;
	private LayoutInflater mInflater;
	private List<String> mList;
	private int mMax;
	private ImageSelectListener mListener;
	private String head;

	public ImageAdapter(Context context,String dirPath, List<String> list, ImageSelectListener listener,int max){
		this.mContext = context;
		this.head = dirPath;
		this.mList = list;
		this.mListener = listener;
		mMax = max;
		mInflater = LayoutInflater.from(mContext);
		mChecks = new ArrayList<>();
	}

	@Override
	public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ImageHolder(mInflater.inflate(R.layout.item_grid,parent,false));
	}

	@Override
	public void onBindViewHolder(ImageHolder holder, int position) {
		String url = mList.get(position);
		// Joins the folder path and the file name, e.g. /sdcard/DCIM and a.jpg give
		// /sdcard/DCIM/a.jpg; the selection stores this joined form, so contains matches only full
		// paths.
		if (head != null){
			url = head +"/"+url;
		}
		holder.bind(url,position);
	}

	class ImageHolder extends RecyclerView.ViewHolder{

		ItemGridBinding mBinding;

		public ImageHolder(View itemView) {
			super(itemView);
			mBinding = DataBindingUtil.bind(itemView);
		}

		public void select(String path) {

			if (contains(path)) {
				mChecks.remove(path);
				mBinding.setIsCheck(false);
				mListener.add(-1);
			} else {
				// A limit of 0 means no limit; otherwise, with mMax 9 and nine paths held, a tenth
				// tap shows a toast and leaves both the selection and the count unchanged.
				if (mMax != 0 && mChecks.size() >= mMax) {
					Toast.makeText(itemView.getContext(), "最多只能选择" + mMax + "张图片哦,亲", Toast.LENGTH_SHORT).show();
					return;
				}
				// Adding at index 0 keeps the most recently chosen path first.
				mChecks.add(0, path);
				mBinding.setIsCheck(true);
				mListener.add(1);
			}
		}

		public void bind(final String url, final int position){

            Uri mUri = Uri.parse("file://"+url);
            ImageRequestBuilder mBuilder = ImageRequestBuilder.newBuilderWithSource(mUri);
            // Decodes at the view's layout width and height instead of at the full image size.
            mBuilder.setResizeOptions(new ResizeOptions(mBinding.image.getLayoutParams().width,
                    mBinding.image.getLayoutParams().height));
            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(mBuilder.build())
                    .setOldController(mBinding.image.getController())
                    .setAutoPlayAnimations(true)
                    .build();
            mBinding.image.setController(draweeController);

			// Holders are recycled, so the checked state is reset from the selection on every
			// bind.
			mBinding.setIsCheck(contains(url));

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent mIntent = new Intent(mContext, ShowBigImageActivity.class);
					// Sends the bare names and head separately rather than the joined paths.
					mIntent.putExtra("urls", (Serializable) mList);
					mIntent.putExtra("head", head);
					mIntent.putExtra("position", position);
					mContext.startActivity(mIntent);
				}
			});

			mBinding.idItemSelect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					select(url);
				}
			});
		}
	}

	public boolean contains(String path){
		return mChecks.contains(path);
	}

	public List<String> getChecks(){
		// Returns the shared list itself, so changes made by the caller alter the selection.
		return mChecks;
	}

	public void setChecks(List<String> cs){
		mChecks = cs;
	}

	@Override
	public int getItemCount() {
		return mList == null ? 0 : mList.size();
	}
}
