/*
 * Supplies WheelView rows as inflated text items. getItem and getEmptyItem reuse or inflate the
 * item layout and set its text through getTextView. The observer list lets a subclass tell
 * attached wheels that its data changed, via notifyDataChangedEvent.
 */
package com.bririzo.ecloundmome_te.view.custom.wheelview.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字滚轮适配器的基类：每项由itemResource布局生成，文字显示在其中id为itemTextResource的TextView
 * （itemTextResource为0时布局本身就是TextView）。子类提供getItemsCount和getItemText。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    /**
     * Created on first registration; stays null while nothing listens.
     */
    private List<DataSetObserver> datasetObservers;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 返回指定位置的文字
     */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indices give null, which WheelView replaces with a blank view one row tall.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A convertView is assumed to come from this same layout; a null text is shown as empty.
        View view = convertView != null ? convertView : inflater.inflate(itemResourceId, parent, false);
        TextView textView = getTextView(view);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
        }
        return view;
    }

    /**
     * An item of the same layout with no text, shown above the first and below the last item.
     */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(itemResourceId, parent, false);
        TextView textView = getTextView(view);
        if (textView != null) {
            textView.setText("");
        }
        return view;
    }

    private TextView getTextView(View view) {
        // A resource id of 0 means the root is the text view; if the found view is missing or not
        // a TextView, the item is returned without text set.
        View text = itemTextResourceId == 0 ? view : view.findViewById(itemTextResourceId);
        return text instanceof TextView ? (TextView) text : null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new ArrayList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }

    /**
     * 通知观察者数据已改变
     */
    protected void notifyDataChangedEvent() {
        if (datasetObservers != null) {
            // Iterates over a copy, so an observer may unregister during the callback. Subclasses
            // must call this after changing data, or an attached wheel neither re-clamps its
            // current index nor cancels its scroll.
            for (DataSetObserver observer : new ArrayList<>(datasetObservers)) {
                observer.onChanged();
            }
        }
    }
}
