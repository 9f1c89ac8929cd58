/*
 * Turns a stored push record (a JSONObject with pushType, pushData and notificationId) into an
 * Intent for the screen that shows it. getIntent decodes pushData with Gson into the model for the
 * push type. For event pushes it uses getResultEventClass or getProcessEventClass to choose a
 * detail screen or a processing screen from the event's own type. As side effects it deletes the
 * record from the local database on the application's thread pool and cancels its notification, so
 * each successful call repeats both. With no logged-in teacher the intent is redirected through
 * the launcher.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.obletra.recyclercalendar.BasicCalendar;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.model.electron.Event;
import com.bririzo.ecloundmome_te.model.electron.EventDeserializer;
import com.bririzo.ecloundmome_te.model.news.Comment;
import com.bririzo.ecloundmome_te.model.notice.Notice;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.model.wage.OtherWage;
import com.bririzo.ecloundmome_te.model.wage.Wage;
import com.bririzo.ecloundmome_te.view.ui.LauncherActivity;
import com.bririzo.ecloundmome_te.view.ui.calendar.CalendarDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.car.ProcessUseCarEventActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.car.UseCarDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.expense.ExpenseDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.expense.ProcessExpenseActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.leave.LeaveEventDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.leave.ProcessLeaveEventActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.notice.NoProcessNoticeDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.notice.ProcessNoticeActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.repair.ProcessRepairEventActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.repair.RepairEventDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.room.ProcessUseRoomEventActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.room.UseRoomDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.news.NewsActivity;
import com.bririzo.ecloundmome_te.view.ui.student.studentDetail.StudentMoralActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.notice.NoticeDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.userinfo.wage.WageDetailActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 解析JPush 数据库Saver 的字符串json的解析
 * */
public class JPushBeanUtils {
    /**
     * Maps an event type to its read-only detail screen: 0 leave, 1 repair, 2 car use, 3 expense,
     * 4 notice, 6 room use. Type 5, any other value, or a null event gives null, which makes
     * getIntent return null.
     */
    public static Class getResultEventClass(Event mEvent) {
        Class mClass = null;
        if (mEvent != null) {
            switch (mEvent.getType()) {
                case 0:
                    mClass = LeaveEventDetailActivity.class;
                    break;
                case 1:
                    mClass = RepairEventDetailActivity.class;
                    break;
                case 2:
                    mClass = UseCarDetailActivity.class;
                    break;
                case 3:
                    mClass = ExpenseDetailActivity.class;
                    break;
                case 4:
                    mClass = NoProcessNoticeDetailActivity.class;
                    break;
                case 6:
                    mClass = UseRoomDetailActivity.class;
                    break;
            }
        }
        return mClass;
    }

    /**
     * Uses the same type numbers as getResultEventClass, but each maps to the screen where the
     * event can be processed; unmapped types again give null.
     */
    public static Class getProcessEventClass(Event mEvent) {
        Class mClass = null;
        if (mEvent != null) {
            switch (mEvent.getType()) {
                case 0:
                    mClass = ProcessLeaveEventActivity.class;
                    break;
                case 1:
                    mClass = ProcessRepairEventActivity.class;
                    break;
                case 2:
                    mClass = ProcessUseCarEventActivity.class;
                    break;
                case 3:
                    mClass = ProcessExpenseActivity.class;
                    break;
                case 4:
                    mClass = ProcessNoticeActivity.class;
                    break;
                case 6:
                    mClass = ProcessUseRoomEventActivity.class;
                    break;
            }
        }
        return mClass;
    }

    public static Intent getIntent(final Context context , final JSONObject mBean) {
        if (mBean == null) {
            return null;
        }

        Intent mIntent = new Intent();
        Gson gson = new Gson();
        // A record without a pushData object yields no intent.
        JSONObject mObject = mBean.optJSONObject("pushData");
        if (mObject == null) return null;
        Class mActivityClass = null;
        // A missing pushType reads as -1, which matches no case and so leads to a null result.
        switch (mBean.optInt("pushType", -1)) {
            case 1:
                mActivityClass = NoticeDetailActivity.class;
                Notice mNotice = gson.fromJson(mObject.toString(), Notice.class);
                mIntent.putExtra("notice", mNotice);
                break;
            case 2:
                mActivityClass = WageDetailActivity.class;
                // Wage and other-wage pushes (2 and 5) open the same screen; the extra key, "wage"
                // or "other", tells which model it carries.
                mIntent.putExtra("wage", (Serializable) gson.fromJson(mObject.toString(), Wage.class));
                break;
            case 5:
                mActivityClass = WageDetailActivity.class;
                mIntent.putExtra("other", (Serializable) gson.fromJson(mObject.toString(), OtherWage.class));
                break;
            case 6:
                mActivityClass = CalendarDetailActivity.class;
                mIntent.putExtra("data", (Serializable) gson.fromJson(mObject.toString(), BasicCalendar.class));
                break;
            case 7:
                mActivityClass = NewsActivity.class;
                mIntent.putExtra("data", (Serializable) gson.fromJson(mObject.toString(), Comment.class));
                break;
            case 3:
                // Event pushes need a Gson with EventDeserializer registered for Event, so the
                // plain Gson is replaced only in this branch. Type 3 opens the detail screen for
                // the event's type, and type 4 below opens the processing screen.
                GsonBuilder gb = new GsonBuilder();
                gb.registerTypeAdapter(new TypeToken<Event>() {
                }.getType(), new EventDeserializer());
                gb.serializeNulls();
                gson = gb.create();
                Event mEvent = gson.fromJson(mObject.toString(), Event.class);
                mIntent.putExtra("event", mEvent);
                mActivityClass = getResultEventClass(mEvent);
                break;
            case 4:
                GsonBuilder gbp = new GsonBuilder();
                gbp.registerTypeAdapter(new TypeToken<Event>() {
                }.getType(), new EventDeserializer());
                gbp.serializeNulls();
                gson = gbp.create();
                Event mCanProcessEvent = gson.fromJson(mObject.toString(), Event.class);
                mIntent.putExtra("event", mCanProcessEvent);
                mActivityClass = getProcessEventClass(mCanProcessEvent);
                break;
            case 0:
                mActivityClass = StudentMoralActivity.class;
                mIntent.putExtra("student", gson.fromJson(mObject.toString(), Student.class));
                break;
        }

        // Nothing is deleted or cancelled when no screen is found, so unmatched pushes stay
        // stored.
        if (mActivityClass == null) {
            return null;
        }else{
            //从库中删除本条推送数据
            if(!LauncherActivity.class.getName().equals(mActivityClass.getName())){
                // The delete runs asynchronously on the shared pool, so the record may still be in
                // the database when the intent is returned.
                MyApplication.mPools.submit(new Runnable() {
                    @Override
                    public void run() {
                        MyApplication.mDataBaseDao.delete(mBean);//每次一个
                    }
                });
            }
            //取消本条的通知信息
            NotificationManager nm =
                    (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A record without notificationId cancels notification id 0.
            nm.cancel(mBean.optInt("notificationId"));

            // With no teacher id, the intent goes to LauncherActivity, through its unexported alias,
            // instead. It keeps the extras already put and carries the target's class name under "class".
            if (StringUtils.isEmpty(MyApplication.getTeacher().getId())) {//未登录
                mIntent.setClassName(context, LauncherActivity.PUSH_LAUNCHER);
                mIntent.putExtra("class",mActivityClass.getName());
            }else{
                // When logged in, the intent targets the screen directly, with the decoded model
                // already attached as an extra.
                mIntent.setClass(context, mActivityClass);
            }
            return mIntent;
        }
    }
}
