/*
 * Plain course record with an id and a name and getters only; it keeps Object's identity equality.
 */
package com.bririzo.ecloundmome_te.model.subject;

import java.io.Serializable;

/**
 * 课程
 */
public class Subject implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
