/*
 * Callback reporting the adapter position of a tapped row.
 */
package com.obletra.imageselect.listener;

/**
 * RecyclerView条目点击
 */
public interface RecyclerItemClickListener {
    void onItemClick(int position);
}
