/*
 * Handles an alarm broadcast by loading the calendar entry named by the intent's id and dropping
 * single-dose reminders whose weekdays exclude today. It then shows the entry in one of three
 * ways: ClockActivity when the screen is locked, LauncherActivity when no teacher is logged in or
 * no activity is in front, and otherwise a dialog over the top activity.
 */
package com.bririzo.ecloundmome_te.control.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obletra.recyclercalendar.BasicCalendar;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.database.DataBaseDao;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.control.utils.ViewUtils;
import com.bririzo.ecloundmome_te.view.ui.ClockActivity;
import com.bririzo.ecloundmome_te.view.ui.LauncherActivity;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra("id");// 事件ID
        String uid = intent.getStringExtra("uid");// 事件ID
        // Both extras are required; a broadcast missing either one is dropped without any
        // reminder.
        if (StringUtils.isEmpty(id) || StringUtils.isEmpty(uid)) {
            return;
        }
        // Creates the shared DAO when it is still null, so the lookup below can use it.
        if (MyApplication.mDataBaseDao == null) {
            MyApplication.mDataBaseDao = DataBaseDao.getInstance(context);
        }
        // An entry deleted after the alarm was set yields null, and no reminder is shown.
        BasicCalendar mCalendar = MyApplication.mDataBaseDao.selectCalendar(id);
        if (mCalendar == null) {
            return;
        }
        // 单次服药闹钟
        if (id.equals(uid)) {
            // 医嘱循环播出方式标志
            String[] mRepeats = context.getResources().getStringArray(R.array.medically_repeat);
            // 闹钟循环播出方式不是每天或每周，则提示是否可以播出
            if (!mCalendar.getRepeatAlert().contains(mRepeats[0]) && !mCalendar.getRepeatAlert().contains(mRepeats[1])) {
                // 当天星期（周一…周日）
                String day = mRepeats[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 2];
                // 当天不在提醒日期内则不提醒
                if (!mCalendar.getRepeatAlert().contains(day)) {
                    // Reached when repeatAlert names neither daily nor weekly and does not contain
                    // today's label. That label sits at index (DAY_OF_WEEK + 5) % 7 + 2, so Monday
                    // (2) gives 2 and Sunday (1) gives 8, and the array needs nine entries. The
                    // check uses contains, so it matches substrings.
                    return;
                }
            }
        }
        // Adds the entry to the intent, so whichever screen opens next gets it along with the
        // original id and uid extras.
        intent.putExtra("data", mCalendar);
        if (ScreenUtils.isLockScreen(context)) {
            intent.putExtra("data", mCalendar);
            intent.setClass(context, ClockActivity.class);
            // NEW_TASK is needed because the receiver's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (StringUtils.isEmpty(MyApplication.getTeacher().getId()) || MyApplication.getInstance().getTopActivity() == null) {
            // Chosen when no teacher id is stored or no activity is in front; LauncherActivity
            // gets the same intent, carrying the entry.
            intent.setClass(context, LauncherActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // When a teacher is logged in and an activity is in front, the reminder appears as a
            // dialog over that activity instead of starting a new screen.
            ViewUtils.showDialog(MyApplication.getInstance().getTopActivity(), mCalendar);
        }
    }
}
