/*
 * Pairs an int type tag with an untyped data object; callers cast getData() according to
 * getType().
 */
package com.bririzo.ecloundmome_te.model.view;

public class Item {
    private Object mData;
    private int mType;

    /**
     * Leaves the type at 0 and the data null until the setters run.
     */
    public Item() {
    }

    public Item(int type, Object data) {
        this.mType = type;
        this.mData = data;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object mData) {
        this.mData = mData;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }
}
