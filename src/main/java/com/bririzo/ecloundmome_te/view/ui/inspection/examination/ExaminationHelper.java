/*
 * Handles the morning-check screen's network submission and its local reminder storage. sendResult
 * posts the check to "MorningCheckService". Success shows a toast and finishes the activity;
 * failure only shows a toast. selectAlter, deleteAlter and insertAlter start background work that
 * run() carries out against MyApplication.mDataBaseDao, keyed by the teacher id. uiThread then
 * forwards the results to the host's flush, so the host must be a BaseActivity.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.examination;

import android.app.Activity;
import android.widget.Toast;

import com.obletra.recyclercalendar.BasicCalendar;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

import org.json.JSONObject;

public class ExaminationHelper extends BaseHelper {


    public ExaminationHelper(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public void onSucceed(String service, Object mObject) {
        Toast.makeText(mActivity.get(), "提交成功", Toast.LENGTH_SHORT).show();

        mActivity.get().finish();
    }

    @Override
    public void onFailed(String service, String mS) {
        Toast.makeText(mActivity.get(), "提交失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoading(String service, Object mObject) {

    }

    /**
     * result is 0 or 1 and sId is a comma-joined list of enrollment numbers, or null.
     * getHeadMasterClass() is dereferenced directly, so the teacher must have a head-master class.
     */
    public void sendResult(int result, String remark, String sId) {
        RequestParams mParams = new RequestParams();
        mParams.put("banJiId", MyApplication.getTeacher().getHeadMasterClass().getId());
        mParams.put("checkResult", result);
        mParams.put("uid", MyApplication.getTeacher().getId());
        mParams.put("remarks", remark);
        mParams.put("enrollmentNum", sId);

        request("MorningCheckService", mParams, 0, JSONObject.class, false, "正在提交晨检报告，请稍候……");
    }

    public void selectAlter() {
        startThread("select");
    }


    public void deleteAlter() {
        startThread("delete");
    }

    public void insertAlter(BasicCalendar mCalendar) {
        startThread("insert", mCalendar);
    }


    @Override
    protected Object[] run(String service, Object... mParams) {
        Object[] objects;

        if ("select".equals(service)) {
            BasicCalendar mCalendar = MyApplication.mDataBaseDao.selectCalendar(MyApplication.getTeacher().getId());

            objects = new Object[]{mCalendar};
        } else if ("delete".equals(service)) {
            int result = MyApplication.mDataBaseDao.deleteCalendar(mActivity.get(), MyApplication.getTeacher().getId());

            objects = new Object[]{result};
        } else {
            // An insert with no parameters skips the write silently but still calls super.run.
            if ("insert".equals(service))
                if (mParams != null && mParams.length > 0) {
                    BasicCalendar mCalendar = (BasicCalendar) mParams[0];

                    MyApplication.mDataBaseDao.insert(mActivity.get(), mCalendar);
                }

            objects = super.run(service, mParams);
        }

        return objects;
    }

    @Override
    protected void uiThread(String s, Object... mObjects) {
        ((BaseActivity) mActivity.get()).flush(s, 0, mObjects);
    }
}
