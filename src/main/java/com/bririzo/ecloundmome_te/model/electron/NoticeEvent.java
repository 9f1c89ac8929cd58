package com.bririzo.ecloundmome_te.model.electron;

import java.io.Serializable;

/**
 * 通知审批
 */
public class NoticeEvent extends Event implements Serializable {

    private String title;

    /**
     * Type 4 matches flowType 4 in both deserializers.
     */
    public NoticeEvent() {
        setType(4);
    }

    public String getTitle() {
        return title;
    }
}
