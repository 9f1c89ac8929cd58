package com.bririzo.ecloundmome_te.view.custom.wheelview;

/**
 * 滑轮滚动监听
 */
public interface OnWheelScrollListener {
    /**
     * 滚动开始时调用的回调方法
     * @param wheel view whose state has changed
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动完成时调用的回调方法
     * @param wheel view whose state has changed
     */
    void onScrollingFinished(WheelView wheel);
}
