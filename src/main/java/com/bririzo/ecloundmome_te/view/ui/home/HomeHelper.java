/*
 * Gathers home screen data from six services in one round. requestNum records every expected
 * result key in mPending and sends the requests. Cached lists (onLoading) and network lists
 * (onSucceed) are reduced by put into mResult, and complete flushes a merged copy once the last
 * key has finished, whether it succeeded or failed. Notices and pending flows are passed as count
 * plus list, the rest as a single count. The flow request, sent with the extra argument "1", is
 * tracked and handled under the key ElectronicFlowGetService1.
 */
package com.bririzo.ecloundmome_te.view.ui.home;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.model.electron.Event;
import com.bririzo.ecloundmome_te.model.electron.EventDeserializerList;
import com.bririzo.ecloundmome_te.model.inspection.StudentMoral;
import com.bririzo.ecloundmome_te.model.notice.Notice;
import com.bririzo.ecloundmome_te.model.wage.BaseWage;
import com.bririzo.ecloundmome_te.model.wage.OtherWage;
import com.bririzo.ecloundmome_te.model.wage.Wage;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.obletra.recyclercalendar.BasicCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 首页数据：通知、待处理流程和功能角标。所有请求结束后以flush("complete", 1, Map<服务名, Object[]>)一次交给HomeActivity；
 * 通知和待处理流程失败时另以flush(服务名, -1, 信息)通知
 */
public class HomeHelper extends BaseHelper implements Comparator<Event> {

    BaseActivity mActivity;
    // 本轮还没有结果的服务
    Set<String> mPending = new HashSet<>();
    // 服务名 -> 结果，缓存(0)先填入，网络结果(1)覆盖
    Map<String, Object[]> mResult = new HashMap<>();

    public HomeHelper(BaseActivity activity) {
        super(activity);
        mActivity = activity;
    }

    public void requestNum() {
        // Clears the previous round's values, so a service that now returns nothing leaves no
        // stale count.
        mResult.clear();
        String uid = MyApplication.getTeacher().getId();
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        // Page 1 with limit 1000 is shared by the notice and moral education requests.
        params.put("page", 1);
        params.put("limit", 1000);
        RequestParams uidParams = new RequestParams();
        uidParams.put("uid", uid);
        RequestParams flowParams = new RequestParams();
        flowParams.put("uid", uid);
        flowParams.put("getType", 1);
        GsonBuilder builder = new GsonBuilder();
        // Only the flow request uses this Gson, which reads List<Event> with EventDeserializerList
        // and keeps nulls.
        builder.registerTypeAdapter(new TypeToken<List<Event>>() {}.getType(), new EventDeserializerList());
        builder.serializeNulls();

        // Filled before any request is sent, so a callback arriving early cannot empty the set and
        // flush a partial result.
        Collections.addAll(mPending, "ListDynamicService", "ElectronicFlowGetService1", "TeacherSalaryService",
                "TeacherOtherSalaryService", "ScheduleGetService", "MoralEducationService");
        request("ListDynamicService", params, 1, Notice.class);
        request("ElectronicFlowGetService", flowParams, "1", 1, Event.class, builder);
        request("TeacherSalaryService", uidParams, 1, Wage.class);
        request("TeacherOtherSalaryService", uidParams, 1, OtherWage.class);
        request("ScheduleGetService", uidParams, 1, BasicCalendar.class);
        request("MoralEducationService", params, 1, StudentMoral.class);
    }

    @Override
    public void onSucceed(String key, Object object) {
        // Network data replaces any cached entry for the key and ends that service.
        put(key, object);
        complete(key);
    }

    @Override
    public void onLoading(String key, Object object) {
        // Cached data is stored but does not end the service; a later success or failure does.
        put(key, object);
    }

    @Override
    public void onFailed(String key, String msg) {
        // Only notices and flows report errors to the screen; for the others a failure only ends
        // the service, leaving any cached count in place.
        if ("ListDynamicService".equals(key) || "ElectronicFlowGetService1".equals(key)) {
            mActivity.flush(key, -1, msg);
        }
        complete(key);
    }

    private void put(String key, Object object) {
        // Anything but a list, including null, adds no entry for the key.
        if (!(object instanceof List)) return;
        List list = (List) object;
        int count = 0;
        if ("ListDynamicService".equals(key)) {
            mResult.put(key, new Object[]{list.size(), list});
        } else if ("ElectronicFlowGetService1".equals(key)) {
            // 只列出未审批的流程，新的在前
            List<Event> events = new ArrayList<>();
            for (Object o : list) {
                // Null and audited events are dropped, and the rest are sorted by compare.
                if (o != null && !((Event) o).isAudited()) events.add((Event) o);
            }
            Collections.sort(events, this);
            mResult.put(key, new Object[]{events.size(), events});
        } else if ("TeacherSalaryService".equals(key) || "TeacherOtherSalaryService".equals(key)) {
            // 比上次在工资页看到的最新一条还新的工资
            long update = SharedPreferencesUtils.getLong(mActivity, "app_config",
                    "TeacherSalaryService".equals(key) ? "wage_update" : "other_wage_update", 0);
            for (Object o : list) {
                if (o != null && ((BaseWage) o).getCreateAt() > update) count++;
            }
            mResult.put(key, new Object[]{count});
        } else if ("ScheduleGetService".equals(key)) {
            // 还没结束的日程
            long now = System.currentTimeMillis();
            for (Object o : list) {
                if (o != null && ((BasicCalendar) o).getEndTime() > now) count++;
            }
            mResult.put(key, new Object[]{count});
        } else if ("MoralEducationService".equals(key)) {
            // 今天的德育记录
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            for (Object o : list) {
                // Counts records at or after local midnight today; at 15:30 the cut is 00:00 of
                // the same day.
                if (o != null && ((StudentMoral) o).getTime() >= calendar.getTimeInMillis()) count++;
            }
            mResult.put(key, new Object[]{count});
        }
    }

    private void complete(String key) {
        // Also called on failure, so a failed service does not hold back the flush.
        mPending.remove(key);
        if (!mPending.isEmpty()) return;
        // Merging works on a copy, so mResult keeps both wage entries.
        Map<String, Object[]> map = new HashMap<>(mResult);
        // 工资角标 = 新的普通工资 + 新的额外工资
        Object[] other = map.remove("TeacherOtherSalaryService");
        if (other != null) {
            Object[] wage = map.get("TeacherSalaryService");
            // Example: 2 new salaries and 1 new other payment give 3; with no salary entry the
            // other count alone is used. Without an other entry the salary count stays as it is.
            map.put("TeacherSalaryService", new Object[]{(int) other[0] + (wage == null ? 0 : (int) wage[0])});
        }
        mActivity.flush("complete", 1, map);
    }

    // 新的在前
    @Override
    public int compare(Event o1, Event o2) {
        // Newest first: updateAt 200 sorts before 100.
        return Long.compare(o2.getUpdateAt(), o1.getUpdateAt());
    }
}
