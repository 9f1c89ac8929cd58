package com.bririzo.ecloundmome_te.model.news;

import java.io.Serializable;

public class Honor extends BaseNews implements Serializable {
    /**
     * Type 0 matches the deserializer's Honor case; Gson calls this constructor, then overwrites
     * type from the JSON.
     */
    public Honor() {
        setType(0);
    }
}
