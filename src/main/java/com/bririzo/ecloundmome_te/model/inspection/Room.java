/*
 * Location or classroom with an id and a display name, readable only through getters.
 */
package com.bririzo.ecloundmome_te.model.inspection;

import java.io.Serializable;

/**
 * 地点/教室
 */
public class Room implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
