/*
 * Notice with a title, content, sender and a long time value, all read-only.
 */
package com.bririzo.ecloundmome_te.model.notice;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;

import java.io.Serializable;

/**
 * 通知
 */
public class Notice implements Serializable {

    private String title;
    private String content;
    // 发送人
    private String from;
    private long time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public long getTime() {
        return time;
    }

    /**
     * Formats the time with StringUtils.format and the pattern yyyy-MM-dd HH:mm, while BaseSection
     * uses dots between the date parts.
     */
    public String parseTime() {
        return StringUtils.format(time, "yyyy-MM-dd HH:mm");
    }
}
