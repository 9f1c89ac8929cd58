/*
 * Builds request parameters for the homework-check services and sends each through the request
 * method inherited from BaseHelper, naming the service by a string. Listing and adding identify
 * the caller by the logged-in teacher's id as "uid", while the result call identifies the check by
 * its own id. The scoring items come from GetBonusItemsService with opeType 3; LectureHelper uses
 * opeType 0 on the same service.
 */
package com.bririzo.ecloundmome_te.view.ui.section.homework;

import android.app.Activity;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.model.section.HomeworkCheck;
import com.bririzo.ecloundmome_te.model.section.SectionBenchmark;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class HomeworkHelper extends BaseHelper {

    public HomeworkHelper(Activity mActivity) {
        super(mActivity);
    }

    public void requestHomeworkCheck() {
        RequestParams mParams = new RequestParams();
        // MyApplication.getTeacher() must already return a teacher here, because its id is read
        // without a null check.
        mParams.put("uid", MyApplication.getTeacher().getId());
        request("CorrectingCheckService", mParams, 1, HomeworkCheck.class);
    }

    public void addHomeworkCheck(String courseId, long time, String teacherIdList, String remarks) {
        RequestParams mParams = new RequestParams();
        mParams.put("uid", MyApplication.getTeacher().getId());
        mParams.put("courseId", courseId);
        mParams.put("teacherIdList", teacherIdList);
        mParams.put("remarks", remarks);
        // checkDate carries the time exactly as it was passed, as a long.
        mParams.put("checkDate", time);
        request("CorrectingCheckReceiveService", mParams, 0, Map.class, false, "正在新增作业检查，请稍候……");
    }

    public void requestHomeworkCheckBenchmark() {
        RequestParams mParams = new RequestParams();
        mParams.put("opeType", 3);
        request("GetBonusItemsService", mParams, 1, SectionBenchmark.class);
    }

    public void sendHomeworkCheckResult(String id, Map<String, List<String>> mList, String remark) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("summary", remark);
        // Gson writes the map as a JSON object of string arrays, so a map from "k1" to ["3","5"]
        // is sent as {"k1":["3","5"]}.
        mParams.put("scoreIds", new Gson().toJson(mList));
        request("CorrectingCheckScoreService", mParams, 0, Map.class, false, "正在提交作业检查结果，请稍候……");
    }
}
