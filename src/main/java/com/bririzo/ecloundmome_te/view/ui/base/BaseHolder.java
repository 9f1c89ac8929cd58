/*
 * Base row holder whose subclasses fill their item view in bind from the item and its position.
 */
package com.bririzo.ecloundmome_te.view.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView行的基类，BaseAdapter.onBindViewHolder把条目和位置交给bind
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

	public BaseHolder(View itemView) {
		super(itemView);
	}

	public abstract void bind(T item, int position);
}
