/*
 * Extends the label entry with a millisecond timestamp, which parseTime turns into relative or
 * dated display text.
 */
package com.bririzo.ecloundmome_te.model.view;

import com.bririzo.ecloundmome_te.control.utils.StringUtils;

public class TimeChildLayout extends ChildLayout {
    private long mTime;
    /**
     * mTime stays 0 here, so parseTime returns an empty string.
     */
    public TimeChildLayout(String mTextID, int mImageID) {
        super(mTextID, mImageID);
    }

    public TimeChildLayout(String mTextID, int mImageID, String mActivity, long time) {
        super(mTextID, mImageID, mActivity);
        this.mTime = time;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long mTime) {
        this.mTime = mTime;
    }

    /**
     * 时间间隔在1小时以内时，显示多少秒前或多少分钟前
     * 超过一小时的时候：当天显示 HH:mm，不同天显示 yyyy年MM月dd日
     */
    public String parseTime(){
        String formatTime = "";
        if (mTime == 0){
            formatTime = "";
        }else{
            // This is the elapsed time in milliseconds, and up to 3,600,000 inclusive it stays
            // relative: 90,000 gives 90000/60000 = 1 minute, and 59,999 gives 59 seconds.
            long time = System.currentTimeMillis() - mTime;
            if (time <= 60 * 60 * 1000){
                if (time<1000 * 60){
                    formatTime = time/1000 +"秒前";
                }else {
                    formatTime = time/(1000 * 60) +"分钟前";
                }
            }else {
                formatTime = StringUtils.format(mTime, "yyyy年MM月dd日");
                String todayTime = StringUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日");
                // Equal date strings mean the timestamp falls on today, so only the clock time is
                // shown.
                if (todayTime.equals(formatTime)) {
                    formatTime = StringUtils.format(mTime, "HH:mm");
                }
            }
        }

        return formatTime;
    }

}
