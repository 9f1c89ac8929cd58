/*
 * Schedules and cancels AlarmManager alarms that pass a schedule id and the current user id to
 * AlarmReceiver. Alert offsets and repeat intervals arrive as numeric codes, which two lookup
 * methods map to milliseconds. Request codes are the hash of the id, and of the id plus "_end".
 * cancelClock rebuilds both PendingIntents from these codes to remove them.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obletra.recyclercalendar.BasicCalendar;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.alarm.AlarmReceiver;

/**
 * 闹钟工具类
 */
public class ClockUtils {

    private final static long FIVE_MIN = 5 * 60 * 1000;
    private final static long FIFTEEN = 15 * 60 * 1000;
    private final static long HAlF_AN_HOUR = 30 * 60 * 1000;
    private final static long HOUR = 60 * 60 * 1000;
    private final static long THREE_HOUR = 60 * 60 * 1000 * 3;
    /**
     * These products are computed as int before widening. The largest, a week, is 604,800,000 and
     * fits.
     */
    private final static long DAY = 24 * 60 * 60 * 1000;
    private final static long THREE_DAY = 24 * 60 * 60 * 1000 * 3;
    private final static long WEEK = 24 * 60 * 60 * 1000 * 7;

    /**
     * 日程添加闹钟
     *
     * @param mContext
     * @param mCalendar
     */
    public static void addClock(Context mContext, BasicCalendar mCalendar) {
        // A schedule whose id equals the teacher id goes to addNativeClock and skips the
        // code-based rules.
        if (MyApplication.getTeacher().getId().equals(mCalendar.getId())) {
            addNativeClock(mContext, mCalendar);
            return;
        }
        // Empty codes default to 100, meaning no repeat, and for the alert code no alarm at all. A
        // non-numeric code makes Integer.valueOf throw NumberFormatException.
        String repeat = StringUtils.isEmpty(mCalendar.getRepeatAlert()) ? "100" : mCalendar.getRepeatAlert();
        int repeatType = Integer.valueOf(repeat);
        long repeatTime = getRepeatTime(repeatType);
        String alert = StringUtils.isEmpty(mCalendar.getAlertTime()) ? "100" : mCalendar.getAlertTime();
        int alertType = Integer.valueOf(alert);
        if (alertType == 100) {
            return;
        }
        long alertTime = getBeforeTime(alertType);
        // Skipped only when both the start and end alert times have already passed.
        if (mCalendar.getStartTime() - alertTime < System.currentTimeMillis() &&
                mCalendar.getEndTime() - alertTime < System.currentTimeMillis()) {
            return;
        }//过期的提醒不要
        AlarmManager mManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent mIntent = new Intent(mContext, AlarmReceiver.class);
        mIntent.putExtra("id", mCalendar.getId());//日程id
        mIntent.putExtra("uid", MyApplication.getTeacher().getId());//用户id
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(mContext, mCalendar.getId().hashCode(), mIntent, 0);
        // The start alarm is set only while its alert time is still ahead. For example, a start at
        // 10:00 with code 103 fires at 9:45.
        if (mCalendar.getStartTime() - alertTime > System.currentTimeMillis()) {
            if (repeatTime == 0) {//不重复
                mManager.set(AlarmManager.RTC_WAKEUP, mCalendar.getStartTime() - alertTime, mPendingIntent);
            } else {
                mManager.setRepeating(AlarmManager.RTC_WAKEUP,
                        mCalendar.getStartTime() - alertTime, repeatTime, mPendingIntent);
            }
        }
        // Type 3 also gets an alarm before its end time, under a separate request code so it does
        // not replace the start alarm.
        if (mCalendar.getType() == 3) {
            PendingIntent mEndPendingIntent = PendingIntent.getBroadcast(mContext, (mCalendar.getId() + "_end").hashCode(), mIntent, 0);
            if (repeatTime == 0) {//不重复
                mManager.set(AlarmManager.RTC_WAKEUP, mCalendar.getEndTime() - alertTime, mEndPendingIntent);
            } else {
                mManager.setRepeating(AlarmManager.RTC_WAKEUP,
                        mCalendar.getEndTime() - alertTime, repeatTime, mEndPendingIntent);
            }
        }
    }

    public static void addNativeClock(Context mContext, BasicCalendar mCalendar) {
        AlarmManager mManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent mIntent = new Intent(mContext, AlarmReceiver.class);
        mIntent.putExtra("id", mCalendar.getId());//日程id
        mIntent.putExtra("uid", MyApplication.getTeacher().getId());//用户id
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(mContext, mCalendar.getId().hashCode(), mIntent, 0);
        String[] mRepeats = mContext.getResources().getStringArray(R.array.medically_repeat);
        // The first entry of R.array.medically_repeat means one alarm at the start time. Any other
        // value repeats daily.
        if (mCalendar.getRepeatAlert().equals(mRepeats[0])) {
            mManager.set(AlarmManager.RTC_WAKEUP, mCalendar.getStartTime(), mPendingIntent);
        } else {
            mManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    mCalendar.getStartTime(), DAY, mPendingIntent);
        }
    }

    /**
     * 取消日程添加闹钟
     *
     * @param mContext
     * @param id
     */
    public static void cancelClock(Context mContext, String id) {
        AlarmManager mManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent mIntent = new Intent(mContext, AlarmReceiver.class);
        mIntent.putExtra("id", id);
        mIntent.putExtra("uid", MyApplication.getTeacher().getId());
        // Uses the same receiver and request code as scheduling did, so these PendingIntents match
        // the stored alarms.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(mContext, id.hashCode(), mIntent, 0);
        mManager.cancel(mPendingIntent);
        PendingIntent mEndPendingIntent = PendingIntent.getBroadcast(mContext, (id + "_end").hashCode(), mIntent, 0);
        mManager.cancel(mEndPendingIntent);
    }

    /**
     * Maps 101, 102 and 103 to an hour, a day and a week. 100 and unknown codes give 0, which
     * callers treat as no repeat.
     */
    public static long getRepeatTime(int repeat) {
        long repeatTime = 0;
        switch (repeat) {
            case 100:
                repeatTime = 0;
                break;
            case 101:
                repeatTime = HOUR;
                break;
            case 102:
                repeatTime = DAY;
                break;
            case 103:
                repeatTime = WEEK;
                break;
        }
        return repeatTime;
    }

    /**
     * Maps 102 to 109 to 5 min, 15 min, 30 min, 1 h, 3 h, 1 day, 3 days and 1 week before the
     * event. 101 and unknown codes give 0, so the alarm fires at the event time.
     */
    public static long getBeforeTime(int before) {
        long beforeTime;
        switch (before) {
            default:
                beforeTime = 0;
                break;
            case 101:
                beforeTime = 0;
                break;
            case 102:
                beforeTime = FIVE_MIN;
                break;
            case 103:
                beforeTime = FIFTEEN;
                break;
            case 104:
                beforeTime = HAlF_AN_HOUR;
                break;
            case 105:
                beforeTime = HOUR;
                break;
            case 106:
                beforeTime = THREE_HOUR;
                break;
            case 107:
                beforeTime = DAY;
                break;
            case 108:
                beforeTime = THREE_DAY;
                break;
            case 109:
                beforeTime = WEEK;
                break;
        }
        return beforeTime;
    }

}
