/*
 * Builds parameter sets for the lecture-application services and sends each through the request
 * method inherited from BaseHelper. The activities' flush methods compare against these same
 * service names. Listing and adding send the logged-in teacher's id as "uid", while scoring sends
 * the application's own id. getLectureBenchmark asks GetBonusItemsService for opeType 0, where
 * HomeworkHelper uses 3.
 */
package com.bririzo.ecloundmome_te.view.ui.section.lecture;

import android.app.Activity;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.model.section.Lecture;
import com.bririzo.ecloundmome_te.model.section.SectionBenchmark;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

import java.util.Map;

import org.json.JSONObject;

public class LectureHelper extends BaseHelper {

    public LectureHelper(Activity mActivity) {
        super(mActivity);
    }

    public void requestLecture() {
        RequestParams mParams = new RequestParams();
        mParams.put("uid", MyApplication.getTeacher().getId());
        request("LectureApplicationService", mParams, 1, Lecture.class);
    }

    public void sendLectureResult(String id, String scoreIds, String remark) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        // scoreIds is built by JudgeLectureActivity from the checked items and a comma separator;
        // unlike the homework scores, it isn't JSON.
        mParams.put("scoreIds", scoreIds);
        mParams.put("comment", remark);
        request("LectureApplicationScoreService", mParams, 0, JSONObject.class, false, "正在提交打分结果，请稍候……");
    }

    public void addLecture(long time, String roomId, String lectureTeacherId, String auditPersonId) {
        RequestParams mParams = new RequestParams();
        mParams.put("uid", MyApplication.getTeacher().getId());
        // time is the millisecond value AddLectureActivity parses from its "yyyy-MM-dd HH:mm"
        // text, so it is precise only to the minute.
        mParams.put("time", time);
        mParams.put("roomId", roomId);
        mParams.put("lectureTeacherId", lectureTeacherId);
        mParams.put("auditPersonId", auditPersonId);
        request("LectureApplicationCheckService", mParams, 0, Map.class, false, "正在提交听课申请，请稍候……");
    }

    //打分标准
    public void getLectureBenchmark() {
        RequestParams mParams = new RequestParams();
        mParams.put("opeType", 0);
        request("GetBonusItemsService", mParams, 1, SectionBenchmark.class);
    }
}
