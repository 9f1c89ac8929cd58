/*
 * Vehicle record with an id, a model type and a plate number; it has only getters, so its own
 * methods never change a value.
 */
package com.bririzo.ecloundmome_te.model.electron;

import java.io.Serializable;

/**
 * 车辆
 */
public class Car implements Serializable {

    private String id;
    // 车型
    private String type;
    // 车牌号
    private String busNum;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getBusNum() {
        return busNum;
    }
}
