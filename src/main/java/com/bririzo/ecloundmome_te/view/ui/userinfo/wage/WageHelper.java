/*
 * Sends the two wage requests for the current teacher and hands each outcome to the activity's
 * flush, tagged with the service name so the activity can route it. The status passed is 1 for
 * success, -1 for failure and 0 while loading.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo.wage;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.model.wage.OtherWage;
import com.bririzo.ecloundmome_te.model.wage.Wage;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

public class WageHelper extends BaseHelper {

    BaseFragmentActivity mActivity;

    public WageHelper(BaseFragmentActivity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    @Override
    public void onSucceed(String service, Object data) {
        mActivity.flush(service,1,data);
    }

    @Override
    public void onFailed(String service, String data) {
        mActivity.flush(service,-1,data);
    }

    @Override
    public void onLoading(String service, Object data) {
        mActivity.flush(service,0,data);
    }

    public void requestWage(){
        RequestParams mParams = new RequestParams();
        // Both requests identify the teacher by the id from MyApplication.getTeacher(), so a
        // teacher must be set before either method is called.
        mParams.put("uid",MyApplication.getTeacher().getId());
        request("TeacherSalaryService",mParams,1,Wage.class);
    }


    public void requestOtherWage(){
        RequestParams mParams = new RequestParams();
        mParams.put("uid",MyApplication.getTeacher().getId());
        request("TeacherOtherSalaryService",mParams,1,OtherWage.class);
    }
}
