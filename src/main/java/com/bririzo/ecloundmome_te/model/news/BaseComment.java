/*
 * Base bean for news reactions, holding an id, a parent id, the sender's id and name and a
 * timestamp; Comment and Good extend it. getTimeText turns the timestamp into a short relative or
 * clock label for display.
 */
package com.bririzo.ecloundmome_te.model.news;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;

import java.io.Serializable;

public class BaseComment implements Serializable{
    private String id;

    private String pId;
    private String fromId;

    private String fromName;
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        id = mId;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String mPId) {
        pId = mPId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String mFromId) {
        fromId = mFromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String mFromName) {
        fromName = mFromName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long mTime) {
        time = mTime;
    }
    /**
     * Returns an empty string for a time of zero or below or one in the future; within an hour it
     * counts seconds or minutes, e.g. 150000 ms ago gives 2分钟前, and beyond that it gives a
     * date-time, cut to HH:mm when the date part matches today.
     */
    public String getTimeText() {
        String text = "";
        if (time > 0) {
            long time_ = System.currentTimeMillis() - time;
            if (time_ >= 0) {
                if (time_ <= 3600000) {
                    if (time_ < 60 * 1000) {
                        text = time_ / 1000 + "秒前";
                    } else {
                        text = time_ / (60 * 1000) + "分钟前";
                    }
                } else {
                    text = StringUtils.format(time, "yyyy-MM-dd HH:mm");
                    String today = StringUtils.format(
                            System.currentTimeMillis(), "yyyy-MM-dd");
                    if (text.contains(today)) {
                        text = StringUtils.format(time, "HH:mm");
                    }
                }
            }
        }
        return text;
    }
}
