package com.bririzo.ecloundmome_te.view.custom.wheelview;

/**
 * 滑轮项目点击监听
 */
public interface OnWheelClickedListener {
    /**
     * 单击元素时调用
     *
     * @param wheel WheelView单击后的对象
     * itemIndex单击项的索引
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
