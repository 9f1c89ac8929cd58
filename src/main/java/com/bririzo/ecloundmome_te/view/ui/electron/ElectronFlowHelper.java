/*
 * Builds request parameters for the electronic-flow services and processes event-list responses
 * off the UI thread. requestElectronFlow fetches a list. onSucceed and onLoading send that
 * response into startThread, run sorts and summarises it in parseEvent, and uiThread hands the
 * resulting array to the host activity's flush. Each add method sends a single submission or
 * approval request. The class is its own Comparator, so parseEvent, getListByType and
 * getListByResult all sort events newest first by getUpdateAt.
 */
package com.bririzo.ecloundmome_te.view.ui.electron;

import android.app.Activity;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.control.utils.BitmapUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.electron.Car;
import com.bririzo.ecloundmome_te.model.electron.Event;
import com.bririzo.ecloundmome_te.model.electron.EventDeserializerList;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class ElectronFlowHelper extends BaseHelper implements Comparator<Event> {

    public ElectronFlowHelper(Activity activity) {
        super(activity);
    }

    public void requestElectronFlow(int type) {
        RequestParams params = new RequestParams();
        params.put("uid", MyApplication.getTeacher().getId());
        params.put("getType", type);
        GsonBuilder mBuilder = new GsonBuilder();
        // Response lists of Event are parsed by EventDeserializerList, registered for the
        // List<Event> type. serializeNulls keeps null fields in the serialized output.
        Type listType = new TypeToken<List<Event>>(){}.getType();
        mBuilder.registerTypeAdapter(listType, new EventDeserializerList());
        mBuilder.serializeNulls();
        // The type is passed as a string suffix. The activity's flush matches results under
        // ElectronicFlowGetService0 and ElectronicFlowGetService1.
        request("ElectronicFlowGetService", params, type+"", 1, Event.class, mBuilder);
    }

    public void addLeaveEvent(String desc, long start, long end, String reviewerId) {
        RequestParams params = new RequestParams();
        params.put("uid", MyApplication.getTeacher().getId());
        params.put("name", MyApplication.getTeacher().getNickname());
        // Request kinds are told apart by efType: leave sends 0, repair 1, car 2, expense 3 and
        // room 6. Field names also differ per service (startTime against startDate, reviewerid
        // against auditPersonId), so each method keeps its own set.
        params.put("efType", "0");
        params.put("desc", desc);
        params.put("startTime", start);
        params.put("endTime", end);
        // The submission time is taken on the device when the request is built.
        params.put("commitDate", System.currentTimeMillis());
        params.put("operType", "0");
        params.put("reviewerid", reviewerId);

        request("ElectronicFlowService", params, 0, JSONObject.class, false, "正在提交请假申请，请稍候……");
    }

    public void addUserCarEvent(String desc, long start, long end, String reviewerId) {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getTeacher().getId());
        params.put("efType", "2");
        params.put("desc", desc);
        params.put("startDate", start);
        params.put("endDate", end);
        params.put("operType", "0");
        params.put("auditPersonId", reviewerId);

        request("BusElectronFlowCheckService", params, 0, JSONObject.class, false, "正在提交用车申请，请稍候……");
    }

    public void addRepairEvent(String desc, String address, String deviceName, String reviewerId) {
        // Overload without photos. It takes the plain request branch with a progress message.
        addRepairEvent(desc, address, deviceName, reviewerId, null);
    }

    public void addRepairEvent(String desc, String address, String deviceName, String reviewerId, List<String> encodeStrings) {
        RequestParams params = new RequestParams();
        params.put("operType", "0");
        params.put("efType", "1");
        params.put("repairPersonId", MyApplication.getTeacher().getId());
        params.put("address", address);
        params.put("deviceName", deviceName);
        params.put("auditPersonId", reviewerId);
        params.put("repairReason", desc);

        if (encodeStrings != null && encodeStrings.size() > 0) {
            int length = encodeStrings.size();
            // A trailing empty path is left out of the upload. For example, ["a.jpg", "b.jpg", ""]
            // gives length 2 and two files. An empty path earlier in the list leaves a null slot
            // in the array.
            if (StringUtils.isEmpty(encodeStrings.get(length - 1))) {
                length--;
            }
            File[] files = new File[length];
            for (int i = 0; i < length; i++) {
                String path = encodeStrings.get(i);
                if (!StringUtils.isEmpty(path)) {
                    files[i] = new File(path);
                }
            }
            // With photos, the overload that takes the file array is used, and no progress message
            // is passed.
            request("AssetMaintenanceService", params, files);
        } else {
            request("AssetMaintenanceService", params, 0, JSONObject.class, false, "正在提交报修申请，请稍候……");
        }
    }

    public void addExpenseEvent(String desc, String num, String reviewerId) {
        RequestParams params = new RequestParams();
        params.put("operType", "0");
        params.put("efType", "3");
        params.put("userId", MyApplication.getTeacher().getId());
        params.put("auditPersonId", reviewerId);
        params.put("desc", desc);
        params.put("sum", num);
        request("ExpenseElectronFlowCheckService", params, 0, JSONObject.class, false, "正在提交报销申请，请稍候……");
    }

    public void addRoomEvent(String desc, long start, long end, String reviewerId) {
        RequestParams params = new RequestParams();
        params.put("uid", MyApplication.getTeacher().getId());
        params.put("efType", "6");
        params.put("desc", desc);
        params.put("startDate", start);
        params.put("endDate", end);
        params.put("operType", "0");
        params.put("auditPersonId", reviewerId);

        request("ClassroomElectronFlowCheckService", params, 0, JSONObject.class, false, "正在提交教室使用申请，请稍候……");
    }

    public void addEventResult(int type, String id, String status, String reason) {
        addEventResult(type, id, status, null, reason);
    }

    public void addEventResult(int type, String id, String status, String carIds, String reason) {
        RequestParams params = new RequestParams();
        params.put("cStatus", status);
        params.put("efType", type);
        params.put("electronicFlowId", id);
        params.put("cReason", reason);
        // busId is sent only for a non-empty carIds. The four-argument overload passes null, so it
        // never sends busId.
        if (!StringUtils.isEmpty(carIds)) {
            params.put("busId", carIds);
        }
        params.put("dealWithDate", System.currentTimeMillis());

        request("ElectronicFlowResultService", params, 0, JSONObject.class, false, "正在提交审批结果，请稍候……");
    }

    public void addRoomEventResult(int type, String id, String status, String roomIds,  String reason) {
        RequestParams params = new RequestParams();
        params.put("cStatus", status);
        params.put("efType", type);
        params.put("electronicFlowId", id);
        params.put("cReason", reason);
        // roomId is sent only when roomIds is non-empty. Otherwise this request matches
        // addEventResult without cars.
        if (!StringUtils.isEmpty(roomIds)) {
            params.put("roomId", roomIds);
        }
        params.put("dealWithDate", System.currentTimeMillis());

        request("ElectronicFlowResultService", params, 0, JSONObject.class, false, "正在提交审批结果，请稍候……");
    }

    public void requestCarList() {
        RequestParams params = new RequestParams();
        params.put("page", 1);
        // Asks for page 1 with up to 1000 cars in a single response.
        params.put("limit", 1000);
        request("BusesListService", params, 1, Car.class);
    }

    public void startEncodeBitmap(List<String> paths) {
        // Encoding runs on a worker thread through run. The encoded result reaches the activity's
        // flush under the key "encodeBitmap".
        startThread("encodeBitmap", paths);
    }

    @Override
    public void onSucceed(String key, Object object) {
        // contains, not equals, because each key carries the type suffix. Other keys go to the
        // base handling.
        if (key != null && key.contains("ElectronicFlowGetService")) {
            startThread(key, object);
        } else {
            super.onSucceed(key, object);
        }
    }

    @Override
    public void onLoading(String key, Object object) {
        if (key != null && key.contains("ElectronicFlowGetService")) {
            // Interim results for event lists are treated as successes, so they are parsed and
            // flushed as well. The activity may receive flush more than once per request.
            onSucceed(key, object);
        } else {
            super.onLoading(key, object);
        }
    }

    @Override
    protected Object[] run(String name, Object... object) {
        if (name != null && name.contains("ElectronicFlowGetService")) {
            return parseEvent((List<Event>) object[0]);
        } else if ("parseListByType".equals(name)) {
            return getListByType((List<Event>) object[0]);
        } else if ("parseListByResult".equals(name)) {
            return getListByResult((List<Event>) object[0]);
        } else if ("encodeBitmap".equals(name)) {
            return BitmapUtils.encode((List<String>) object[0]);
        }
        return null;
    }

    @Override
    protected void uiThread(String key, Object... object) {
        // Results are tagged with type 1 so that flush's -1 check lets them through. If get()
        // returns neither kind of base activity, for instance null, the result is dropped.
        if (mActivity.get() instanceof BaseActivity) {
            ((BaseActivity) mActivity.get()).flush(key, 1, object);
        } else if (mActivity.get() instanceof  BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity.get()).flush(key, 1, object);
        }
    }

    private Object[] parseEvent(List<Event> list) {
        // Sorting first makes "first unreviewed" mean the newest one. For example, [A approved, B
        // 未审批, C 未审批] gives count 2 and preview B. With no unreviewed events the preview is the
        // newest event and the count is 0.
        Collections.sort(list, this);
        if (StringUtils.isEmpty(list)) {
            // An empty list yields count 0 and no preview. The activity hides the panel for it.
            return new Object[] { 0, null, list };
        } else {
            Event event = null;
            int count = 0;
            for (Event mEvent : list) {
                if ("未审批".equals(mEvent.getStatus())) {
                    count++;
                    if (event == null) {
                        event = mEvent;
                    }
                }
            }
            if (event == null) {
                event = list.get(0);
            }
            return new Object[] { count, event, list };
        }
    }

    public void parseListByType(List<Event> events) {
        startThread("parseListByType", events);
    }

    public void parseListByResult(List<Event> events) {
        startThread("parseListByResult", events);
    }

    private Object[] getListByType(List<Event> list) {
        Collections.sort(list, this);
        List<Event> mList0 = new ArrayList<>();
        List<Event> mList1 = new ArrayList<>();
        if (list != null) {
            for (Event mEvent : list) {
                // Events of type 0 and 1 go to separate lists. Any other type is left out of both.
                switch (mEvent.getType()) {
                    case 0:
                        mList0.add(mEvent);
                        break;
                    case 1:
                        mList1.add(mEvent);
                        break;
                }
            }
        }
        return new Object[] { mList0, mList1 };
    }

    private Object[] getListByResult(List<Event> list) {
        Collections.sort(list, this);
        List<Event> mList0 = new ArrayList<>();
        List<Event> mList1 = new ArrayList<>();
        if (list != null) {
            for (Event mEvent : list) {
                // Only the exact status 未审批 goes into the first list. Every other status, null
                // included, goes into the second.
                if ("未审批".equals(mEvent.getStatus())) {
                    mList0.add(mEvent);
                } else {
                    mList1.add(mEvent);
                }
            }
        }
        return new Object[] { mList0, mList1 };
    }

    // Newest first
    @Override
    public int compare(Event o1, Event o2) {
        // The arguments are reversed so that a larger updateAt sorts earlier. Long.compare avoids
        // the overflow that subtracting two longs into an int result could cause.
        return Long.compare(o2.getUpdateAt(), o1.getUpdateAt());
    }

}
