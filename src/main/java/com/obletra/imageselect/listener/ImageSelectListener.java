/*
 * Callback an image grid calls on each selection change.
 */
package com.obletra.imageselect.listener;

/**
 * 图片选中数变化：选中一张传1，取消一张传-1
 */
public interface ImageSelectListener {
    void add(int delta);
}
