/*
 * Serializable entry with two levels of equality: equals compares only the fields that affect a
 * reminder, and allEquals adds title and content. Every string comparison goes through same.
 */
package com.obletra.recyclercalendar;

import java.io.Serializable;

/**
 * 日程。type: 1 日程, 2 任务, 3 通知; alertTime / repeatAlert 为提醒与重复的代码("100"起)。
 */
public class BasicCalendar implements Serializable {

    private String id;
    private int type;
    private String title;
    private String content;
    private long startTime;
    private long endTime;
    private String alertTime;
    private String repeatAlert;

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        id = mId;
    }

    public int getType() {
        return type;
    }

    public void setType(int mType) {
        type = mType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String mTitle) {
        title = mTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String mContent) {
        content = mContent;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long mStartTime) {
        startTime = mStartTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long mEndTime) {
        endTime = mEndTime;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String mAlertTime) {
        alertTime = mAlertTime;
    }

    public String getRepeatAlert() {
        return repeatAlert;
    }

    public void setRepeatAlert(String mRepeatAlert) {
        repeatAlert = mRepeatAlert;
    }

    /**
     * 同一日程且提醒相关内容(类型、起止时间、提醒、重复)相同, 即闹钟无需重设
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BasicCalendar)) return false;
        BasicCalendar c = (BasicCalendar) o;
        // Title and content are left out. For example, two entries with id "a", start 1000, end
        // 2000 and the same codes but different titles are equal, yet allEquals returns false for
        // them.
        return same(id, c.id) && type == c.type && startTime == c.startTime && endTime == c.endTime
                && same(alertTime, c.alertTime) && same(repeatAlert, c.repeatAlert);
    }

    @Override
    public int hashCode() {
        // Hashes on id alone, one of the fields equals compares, so entries that differ only in
        // times or codes share a hash.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * 所有内容都相同
     */
    public boolean allEquals(BasicCalendar c) {
        // Calls equals first, so any difference in type, times or codes fails before the text
        // fields are read.
        return equals(c) && same(title, c.title) && same(content, c.content);
    }

    // 数据库把null存为"", 两者视为相同
    private static boolean same(String a, String b) {
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }
}
