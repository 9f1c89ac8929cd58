/*
 * Connects the network callbacks inherited from BaseHelper to the hosting BaseFragmentActivity,
 * and builds the moral-record requests. Each callback is forwarded to flush with the same key and
 * a status code: 1 for success, -1 for failure and 0 for loading. requestMoral chooses one of
 * three services by type. ClassMoralActivity.flush routes results by these same service names, so
 * the names must stay in step.
 */
package com.bririzo.ecloundmome_te.view.ui.classes;

import android.app.Activity;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.model.inspection.ClassMoral;
import com.bririzo.ecloundmome_te.model.inspection.StudentMoral;
import com.bririzo.ecloundmome_te.model.inspection.TeacherMoral;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

public class ClassInfoHelper extends BaseHelper {

    BaseFragmentActivity mActivity;

    public ClassInfoHelper(Activity mActivity) {
        super(mActivity);
        // The cast throws ClassCastException if the helper is built with an Activity that is not a
        // BaseFragmentActivity.
        this.mActivity = (BaseFragmentActivity) mActivity;
    }

    @Override
    public void onSucceed(String key, Object object) {
        mActivity.flush(key,1,object);
    }

    @Override
    public void onFailed(String key, String text) {
        mActivity.flush(key,-1,text);
    }

    @Override
    public void onLoading(String key, Object object) {
        mActivity.flush(key,0,object);
    }

    /**
     * Types 0, 1 and 2 map to the student, class and teacher services; any other value builds the
     * parameters but sends nothing. Every request asks for page 1 with a limit of 1000, all for
     * the current teacher's id.
     */
    public void requestMoral(int type){
        RequestParams mParams = new RequestParams();
        mParams.put("uid",MyApplication.getTeacher().getId());
        mParams.put("page",1);
        mParams.put("limit",1000);
        switch (type){
            case 0:
                request("MoralEducationService",mParams,1,StudentMoral.class);
                break;
            case 1:
                request("ClassMoralService",mParams,1,ClassMoral.class);
                break;
            case 2:
                request("TeacherMoralService",mParams,1,TeacherMoral.class);
                break;
        }
    }
}
