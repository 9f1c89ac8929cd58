/*
 * Adapts a list of Event objects to RecyclerView rows, wrapping each event in an EventInfo for the
 * item binding. Tapping a row opens a screen class chosen by JPushBeanUtils and passes the event
 * as the "event" extra. That screen is started for a result, so the hosting activity can react
 * when it returns. The list is replaced as a whole through setList, which redraws all rows.
 */
package com.bririzo.ecloundmome_te.view.ui.electron;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.JPushBeanUtils;
import com.bririzo.ecloundmome_te.databinding.ItemEventBinding;
import com.bririzo.ecloundmome_te.model.electron.Event;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventHolder> {

    List<Event> mList;
    LayoutInflater mInflater;
    Context mContext;

    /**
     * The context must be an Activity, because row clicks cast it in order to start the next
     * screen; the list may be null.
     */
    public EventAdapter(Context context, List<Event> list) {
        this.mList = list;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_event, parent, false);
        EventHolder holder = new EventHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    /**
     * Stores the caller's list reference without copying it and redraws every row.
     */
    public void setList(List<Event> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    class EventHolder extends RecyclerView.ViewHolder {

        ItemEventBinding mBinding;

        public EventHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(final Event mEvent) {
            // A fresh EventInfo is made on each bind, so a recycled holder never shows the
            // previous row's event.
            mBinding.setEvent(new EventInfo(mEvent));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent;
                    // Inside EventActivity a row opens the class from getResultEventClass; in any
                    // other host, such as ProcessEventActivity, it opens the class from
                    // getProcessEventClass.
                    if (mContext instanceof EventActivity)
                        mIntent = new Intent(mContext, JPushBeanUtils.getResultEventClass(mEvent));
                    else
                        mIntent = new Intent(mContext, JPushBeanUtils.getProcessEventClass(mEvent));
                    // Request code 0 is used; ProcessEventActivity fetches its data again on any
                    // returned result.
                    mIntent.putExtra("event", mEvent);
                    ((Activity) mContext).startActivityForResult(mIntent, 0);
                }
            });
        }
    }
}
