/*
 * Builds RequestParams for the lesson-preparation check services and passes each set to the
 * inherited request call, together with a service name, an int flag and a result class. The two
 * lookups pass 1 and a model class. The two submissions pass 0, Map.class, false and a progress
 * message. The list lookup and the add call identify the caller through the current teacher's id
 * sent as uid.
 */
package com.bririzo.ecloundmome_te.view.ui.section.preparation;

import android.app.Activity;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.model.section.PreparationCheck;
import com.bririzo.ecloundmome_te.model.section.SectionBenchmark;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class PreparationHelper extends BaseHelper {

    public PreparationHelper(Activity mActivity) {
        super(mActivity);
    }

    public void requestPreparationCheck() {
        RequestParams mParams = new RequestParams();
        mParams.put("uid", MyApplication.getTeacher().getId());
        request("PrepareCheckService", mParams, 1, PreparationCheck.class);
    }

    /**
     * 提交新增备课检查信息
     *
     * @param remarks 备注
     */
    public void addPreparationCheck(String courseId, long time, String teacherIdList, String remarks) {
        RequestParams mParams = new RequestParams();
        mParams.put("uid", MyApplication.getTeacher().getId());
        mParams.put("courseId", courseId);
        mParams.put("teacherIdList", teacherIdList);
        mParams.put("remarks", remarks);
        mParams.put("checkDate", time);
        request("PrepareCheckReceiveService", mParams, 0, Map.class, false, "正在新增备课检查，请稍候……");
    }

    /**
     * 获取备课检查打分项（考评内容）
     */
    public void requestPreparationCheckBenchmark() {
        RequestParams mParams = new RequestParams();
        mParams.put("opeType", 1);
        request("GetBonusItemsService", mParams, 1, SectionBenchmark.class);
    }

    /**
     * 提交备课检查考评结果
     *
     * @param mList  考评信息
     * @param remark 备注
     */
    public void sendPreparationCheckResult(String id, Map<String, List<String>> mList, String remark) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("summary", remark);
        // The selections go out as one JSON string, so a map of u1 to [s1, s2] is sent as
        // {"u1":["s1","s2"]}.
        mParams.put("scoreIds", new Gson().toJson(mList));
        request("PrepareCheckScoreService", mParams, 0, Map.class, false, "正在提交备课检查结果，请稍候……");
    }
}
