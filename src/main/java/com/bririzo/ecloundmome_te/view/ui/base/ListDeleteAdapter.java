/*
 * Backs a ListView of removable entries. Each row shows getText of its item and a delete button
 * that removes that position from the shared list. Subclasses define the id that add uses to skip
 * duplicates.
 */
package com.bririzo.ecloundmome_te.view.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选条目列表（ListView）：每行显示名称和删除按钮，点删除从列表移除。
 * 列表按引用保存，getList返回的就是调用者传入的列表
 */
public abstract class ListDeleteAdapter<T> extends android.widget.BaseAdapter {

	protected Context mContext;
	protected List<T> mList;

	public ListDeleteAdapter(Context context, List<T> list) {
		mContext = context;
		// A null list is replaced by a new one, so getList never returns null.
		mList = list == null ? new ArrayList<T>() : list;
	}

	public List<T> getList() {
		return mList;
	}

	/**
	 * 同一id的条目只加一次
	 */
	protected void add(T item) {
		// Existing items with a null id never match, and a new item with a null id is always
		// added.
		for (T t : mList) {
			if (getId(t) != null && getId(t).equals(getId(item))) return;
		}
		mList.add(item);
		notifyDataSetChanged();
	}

	protected abstract String getId(T item);

	protected abstract String getText(T item);

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift after a delete.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_delete, parent, false);
		}
		((TextView) convertView.findViewById(R.id.text)).setText(getText(mList.get(position)));
		// 复用的行带着旧位置，所以每次都重新设置监听
		convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is the one this row was last bound with; notifyDataSetChanged rebinds
				// every row, so the captured positions stay current.
				mList.remove(position);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
