/*
 * Builds the server calls for teaching activities: list, create, audit, report, continue or stop,
 * scoring rules and scoring. Each method fills RequestParams and hands them to the base request
 * with a service name, and the calling screen's flush matches its reply by that name. Image paths
 * can also be encoded off the calling thread: startEncodeBitmap starts a thread under the name
 * "encodeBitmap", and run dispatches on that name.
 */
package com.bririzo.ecloundmome_te.view.ui.section.section;

import android.app.Activity;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.control.utils.BitmapUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.section.SectionActive;
import com.bririzo.ecloundmome_te.model.section.SectionBenchmark;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.Map;

// 教研活动
public class SectionActiveHelper extends BaseHelper {

    public SectionActiveHelper(Activity activity) {
        super(activity);
    }

    // 获取申请列表
    public void requestSectionActive() {
        RequestParams mParams = new RequestParams();
        // Uses the current teacher's id, so MyApplication.getTeacher() must not be null here.
        mParams.put("uid", MyApplication.getTeacher().getId());
        request("TeachingActivitiesService", mParams, 1, SectionActive.class);
    }

    // 发起教研活动
    public void addSectionActive(long startTime, long endTime, String theme, String address, int useCar, int useClassRoom, String teacherIdList, String auditPersonId) {
        RequestParams mParams = new RequestParams();
        mParams.put("uid", MyApplication.getTeacher().getId());
        mParams.put("startTime", startTime);
        mParams.put("endTime", endTime);
        mParams.put("theme", theme);
        mParams.put("address", address);
        mParams.put("useCar", useCar);
        mParams.put("useClassRoom", useClassRoom);
        mParams.put("teacherIdList", teacherIdList);
        mParams.put("auditPersonId", auditPersonId);
        request("TeachingActiveCheckService", mParams, 0, Map.class, false, "正在提交教研活动申请");
    }

    // 审批
    public void auditSectionActive(String id, int currentState, String remark) {
        RequestParams mParams = new RequestParams();
        mParams.put("uid", MyApplication.getTeacher().getId());
        mParams.put("id", id);
        mParams.put("currentState", currentState);
        mParams.put("auditOpinion", remark);
        request("TeachingActiveAuditService", mParams, 0, Map.class);
    }

    // 提交教研报告
    public void submitSectionActive(String id, String activitySummary) {
        // Delegates with a null image list, which takes the request branch without files.
        submitSectionActive(id, activitySummary, null);
    }

    // 提交教研报告
    public void submitSectionActive(String id, String activitySummary, List<String> bitmapList) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("activitySummary", activitySummary);
        // With at least one path, the overload that takes a file array is used; a null or empty
        // list sends the same service without files.
        if (bitmapList != null && bitmapList.size() > 0) {
            int size = bitmapList.size();
            // A trailing empty path is dropped; for example, ["a.jpg", "b.jpg", ""] gives a size
            // of 2 and two files. Empty paths elsewhere leave null slots in the array.
            if (StringUtils.isEmpty(bitmapList.get(size - 1))) {
                --size;
            }
            File[] mFiles = new File[size];
            for (int i = 0; i < size; ++i) {
                String filePath = bitmapList.get(i);
                if (!StringUtils.isEmpty(filePath)) {
                    mFiles[i] = new File(filePath);
                }
            }
            request("TeachingActiveReportService", mParams, mFiles);
        } else {
            request("TeachingActiveReportService", mParams, 0, Map.class);
        }
    }

    // 继续或停止教研活动
    public void continueSectionActive(String id, int status) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("status", status);
        request("TeachingActiveGoOrNotService", mParams, 0, Map.class);
    }

    // 获取评分细则
    public void requestSectionActiveBenchmark() {
        RequestParams mParams = new RequestParams();
        mParams.put("opeType", 2);
        request("GetBonusItemsService", mParams, 1, SectionBenchmark.class);
    }

    // 提交评语和打分
    public void sendSectionActiveResult(String id, Map<String, List<String>> list, String comment) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("comment", comment);
        // The map is sent as a JSON string, for example {"k":["a","b"]}.
        mParams.put("scoreIds", new Gson().toJson(list));
        request("TeachingActiveScoreService", mParams, 0, Map.class, false, "正在提交教研活动打分结果");
    }

    // 编码
    public void startEncodeBitmap(List<String> bitmapList) {
        // The name must match the one checked in run, or the work falls through to the base run.
        startThread("encodeBitmap", bitmapList);
    }

    @Override
    protected Object[] run(String method, Object... data) {
        // data[0] must be the list of paths; any other method name goes to the base
        // implementation.
        if ("encodeBitmap".equals(method)) {
            return BitmapUtils.encode((List<String>) data[0]);
        }
        return super.run(method, data);
    }
}
