package com.bririzo.ecloundmome_te.view.custom.wheelview;

/**
 * WheelView中项目的适配器接口。
 */
public interface WheelAdapter {
    /**
     * 获取项目数
     *
     * @return 项目计数
     */
    public int getItemsCount();

    /**
     * 返回指定位置的项目
     *
     * @param index the item index
     * @return 项目字符串或空字符串，如果项目不存在
     */
    public String getItem(int index);

    /**
     * 获取项目的最大长度
     *
     * @return 项目的最大长度
     */
    public int getMaximumLength();
}
