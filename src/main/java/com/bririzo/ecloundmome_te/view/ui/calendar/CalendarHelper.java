/*
 * Connects the calendar screens to the schedule web service and the local database. Results of
 * request() arrive in onSucceed, onFailed and onLoading and are passed to the activity's flush
 * with state 1, -1 or 0. A successful ScheduleGetService result, when a teacher is logged in,
 * first goes through startThread so that run() stores the list before flush is called. Database
 * queries also go through startThread: run() returns an array whose first element is the state,
 * and uiThread passes that array to flush.
 */
package com.bririzo.ecloundmome_te.view.ui.calendar;

import com.obletra.recyclercalendar.BasicCalendar;
import com.obletra.recyclercalendar.ItemDay;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

import java.util.Calendar;
import java.util.List;

public class CalendarHelper extends BaseHelper {

    BaseActivity mActivity;

    public CalendarHelper(BaseActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public void onSucceed(String service, Object result) {
        if ("ScheduleGetService".equals(service) && MyApplication.getTeacher() != null) {
            // The arguments reach run() as [1, result], so the downloaded list is read there at
            // index 1 and the same array is returned.
            startThread(service, 1, result);
        } else {
            mActivity.flush(service, 1, result);
        }
    }

    @Override
    public void onFailed(String service, String message) {
        mActivity.flush(service, -1, message);
    }

    @Override
    public void onLoading(String service, Object message) {
        mActivity.flush(service, 0, message);
    }

    public void getCalendar() {
        RequestParams params = new RequestParams();
        params.put("uid", MyApplication.getTeacher().getId());
        request("ScheduleGetService", params, 1, BasicCalendar.class);
    }

    /**
     * The start time is sent as "time"; the end time is not sent.
     */
    public void addCalendar(BasicCalendar calendar, int actionType, String uid) {
        RequestParams params = new RequestParams();
        params.put("actionType", actionType + "");
        params.put("id", calendar.getId());
        params.put("time", calendar.getStartTime());
        params.put("title", calendar.getTitle());
        params.put("content", calendar.getContent());
        params.put("alertTime", calendar.getAlertTime());
        params.put("repeatAlert", calendar.getRepeatAlert());
        params.put("uid", uid);
        request("ScheduleCheckService", params, -1, String.class);
    }

    /**
     * The result comes back to flush as [1, sql, list], so callers tell their queries apart by the
     * sql text.
     */
    public void selectCalendarList(String sql, String... args) {
        startThread("selectCalendarList", sql, args);
    }

    public void selectDayList(ItemDay[] days) {
        // Wrapped in an Object[] so the whole day array arrives as args[0] instead of being taken
        // as the varargs array itself.
        startThread("selectDayList", new Object[]{days});
    }

    @Override
    protected Object[] run(String service, Object... args) {
        if ("ScheduleGetService".endsWith(service)) {
            MyApplication.mDataBaseDao.insertCalendarList(mActivity, (List) args[1]);
        } else if ("selectCalendarList".equals(service)) {
            String sql = String.valueOf(args[0]);
            String[] array = (String[]) args[1];
            args = new Object[]{1, sql, MyApplication.mDataBaseDao.selectCalendarList(sql, array)};
        } else if ("selectDayList".equals(service)) {
            // Milliseconds are zeroed so that both bounds fall exactly on midnight; the month is
            // reduced by one to give Calendar's 0-based month.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MILLISECOND, 0);
            ItemDay[] days = (ItemDay[]) args[0];
            // Every day's entries are cleared first, so a repeated call does not keep stale
            // entries.
            for (ItemDay item : days) {
                if (item.getData() != null) {
                    item.getData().clear();
                }
            }
            ItemDay dayItem = days[0];
            calendar.set(dayItem.getYear(), dayItem.getMonth() - 1, dayItem.getDay(), 0, 0, 0);
            long startTime = calendar.getTimeInMillis();
            int length = days.length - 1;
            dayItem = days[length];
            calendar.set(dayItem.getYear(), dayItem.getMonth() - 1, dayItem.getDay(), 0, 0, 0);
            long endTime = calendar.getTimeInMillis();
            String sql = "where (startTime<=? or endTime>=?) and uid=?";
            List<BasicCalendar> list = MyApplication.mDataBaseDao.selectCalendarList(sql,
                    endTime + "", startTime + "", MyApplication.getTeacher().getId());
            // An empty result returns null, and uiThread then reports state 1 with no data.
            if (StringUtils.isEmpty(list)) {
                args = null;
            } else {
                int startPosition, endPosition;
                // Entries are placed by whole days counted from the first day's midnight: a start
                // 36 hours after it gives position 1. Each entry goes on its start day and, if
                // that differs, on its end day, and only where that day lies in the array and not
                // before the range.
                long day = 24 * 3600 * 1000;
                for (BasicCalendar item : list) {
                    startPosition = (int) ((item.getStartTime() - startTime) / day);
                    endPosition = (int) ((item.getEndTime() - startTime) / day);
                    if (item.getStartTime() >= startTime && startPosition <= length) {
                        days[startPosition].addDate(item);
                    }
                    if (endPosition == startPosition) {
                        continue;
                    }
                    if (item.getEndTime() >= startTime && endPosition <= length) {
                        days[endPosition].addDate(item);
                    }
                }
                args = new Object[]{1, days};
            }
        } else {
            args = super.run(service, args);
        }
        return args;
    }

    @Override
    protected void uiThread(String service, Object... args) {
        if (args != null && args.length > 0) {
            mActivity.flush(service, (Integer) args[0], args);
        } else {
            mActivity.flush(service, 1, args);
        }
    }
}
