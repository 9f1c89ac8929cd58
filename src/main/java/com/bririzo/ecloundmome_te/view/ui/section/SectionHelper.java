/*
 * Builds the request for the course list. Page 1 with a limit of 1000 asks for all courses in a
 * single page, and the response is parsed as Subject.
 */
package com.bririzo.ecloundmome_te.view.ui.section;

import android.app.Activity;

import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.model.subject.Subject;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

/**
 * 网络请求帮助类
 */
public class SectionHelper extends BaseHelper {

    public SectionHelper(Activity mActivity) {
        super(mActivity);
    }

    public void requestSubjectList(){
        RequestParams mParams = new RequestParams();
        mParams.put("page",1);
        mParams.put("limit",1000);
        // SubjectSelectActivity.flush reads the result as a List<Subject> in mObjects[0].
        request("GetCourseListService",mParams,1,Subject.class);
    }
}
