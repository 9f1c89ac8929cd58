/*
 * Holds one push message (type, title, send time in epoch milliseconds and a data map) and turns
 * the send time into a display label. Gson fills and re-serializes it. The notification id is kept
 * out of that serialized form.
 */
package com.bririzo.ecloundmome_te.control.jpush;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;

import java.util.Map;

/**
 * Jpush推送模型
 */
public class JPushBean {
    private int pushType;
    private String pushTitle;
    private long pushDate;
    private Map<String, Object> pushData;
    /**
     * Marked transient, so Gson and Java serialization skip it. The receiver therefore adds the id
     * to the JSON by hand.
     */
    private transient int notificationId;

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int mPushType) {
        pushType = mPushType;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String mPushTitle) {
        pushTitle = mPushTitle;
    }

    public long getPushDate() {
        return pushDate;
    }

    public void setPushDate(long mPushDate) {
        pushDate = mPushDate;
    }

    public Map<String, Object> getPushData() {
        return pushData;
    }

    public void setPushData(Map<String, Object> mPushData) {
        pushData = mPushData;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int mNotificationId) {
        notificationId = mNotificationId;
    }

    /**
     * Returns "" when pushDate is 0. Within an hour it shows whole seconds below one minute and
     * whole minutes otherwise: 150,000 ms ago gives 2分钟前. Older times show HH:mm when the
     * formatted date equals today's, and the full date if not.
     */
    public String parseTime() {
        String result = "";
        if (pushDate == 0) {
            return result;
        }
        long time = System.currentTimeMillis() - pushDate;
        if (time <= (60 * 60 * 1000)) {// 一小时之内
            if (time < (60 * 1000)) {// 一分钟之内
                result = (time / 1000) + "秒前";
            } else {
                result = (time / (60 * 1000)) + "分钟前";
            }
        } else {
            result = StringUtils.format(pushDate, "yyyy年MM月dd日");
            String today = StringUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日");
            if (today.equals(result)) {
                result = StringUtils.format(pushDate, "HH:mm");
            }
        }
        return result;
    }
}
