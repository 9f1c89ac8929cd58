/*
 * Generic RecyclerView adapter that binds item i of a list to a BaseHolder through
 * holder.bind(item, i). The list is held by reference, so outside changes show up after a notify
 * call. A null list counts as empty.
 */
package com.bririzo.ecloundmome_te.view.ui.base;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<E, T extends BaseHolder> extends RecyclerView.Adapter<T> {

	protected List<E> mList;
	protected Context mContext;

	public BaseAdapter(Context context, List<E> list) {
		this.mContext = context;
		this.mList = list;
	}

	@UiThread
	public void setList(List<E> list) {
		// Replaces the reference rather than copying, then redraws every row.
		this.mList = list;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(T holder, int position) {
		holder.bind(mList.get(position), position);
	}

	@Override
	public int getItemCount() {
		return mList == null ? 0 : mList.size();
	}
}
