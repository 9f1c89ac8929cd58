package com.bririzo.ecloundmome_te.view.custom.wheelview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滑轮适配器的接口
 */
public interface WheelViewAdapter {

    /**
     * 返回适配器中元素的数目
     *
     * @return 元素的个数
     */
    public int getItemsCount();

    /**
     * 获取指定的元素。元素应该按水平或垂直来回收。
     *
     * @param index the item number
     * @param cachedView        for reusing (Can be null)
     * @param parent            view  父母能观察到项目布局。使用：
     *                          {@code parent.getChildAt(index)}
     * @return 游标所指的项目的游标
     */
    View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 获取显示预期元素之前或之后的空项。
     *
     * @param cachedView for reusing (Can be null)
     * @param parent     view
     * @return empty item view or {link null}
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册一个观察者，它接收数据发生变化时的通知。
     *
     * @param observer the observer to register
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销一个以前注册的观察者。
     *
     * @param observer the observer to unregister
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
