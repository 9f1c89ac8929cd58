package com.bririzo.ecloundmome_te.view.custom.wheelview;

/**
 *  滑轮在更改后立即监听
 */
public interface OnWheelChangedListener {
    /**
     * 当前项目改变时调用
     *
     * @param wheel WheelView更改后的对象
     * oldValue当前项目的先前值的int值
     * newValue当前项目的新值的int值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
