/*
 * Builds request parameters for student data services and hands each to BaseHelper.request with a
 * service name and a result model class. The per-student requests send the enrollment number of
 * the Student given to the constructor as "sid", so that Student must be set for them.
 * requestStudentList instead reads the logged-in teacher's classes and does nothing without them.
 */
package com.bririzo.ecloundmome_te.view.ui.student;

import android.app.Activity;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.classes.Classes;
import com.bririzo.ecloundmome_te.model.inspection.MoralBehavior;
import com.bririzo.ecloundmome_te.model.inspection.StudentMoral;
import com.bririzo.ecloundmome_te.model.score.MoralScore;
import com.bririzo.ecloundmome_te.model.score.StudentScore;
import com.bririzo.ecloundmome_te.model.subject.Subject;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

import java.util.List;

/**
 * Helper has method sending request to server.
 */
public class StudentHelper extends BaseHelper {
    /**
     * The student whose enrollment number is sent as "sid"; requestStudentList and
     * requestStudentMoralBehavior do not use it.
     */
    Student mStudent;

    public StudentHelper(Activity mActivity, Student mStudent) {
        super(mActivity);
        this.mStudent = mStudent;
    }

    /**
     * All student
     */
    public void requestStudentList() {
        // Returns without a request when no teacher is logged in or the teacher has no classes.
        if (MyApplication.getTeacher() == null || StringUtils.isEmpty(MyApplication.getTeacher().getClasses())) {
            return;
        }
        List<Classes> mClassList = MyApplication.getTeacher().getClasses();
        if (!StringUtils.isEmpty(mClassList)) {
            // Joins the class ids with commas; ids 3 and 7 give "3,7,".
            StringBuilder sb = new StringBuilder();
            for (Classes s : mClassList) {
                sb.append(s.getId()).append(",");
            }
            // Removes the trailing comma, turning "3,7," into "3,7"; the emptiness check above
            // ensures at least one comma exists.
            sb.replace(sb.lastIndexOf(","), sb.length(), "");
            RequestParams mParams = new RequestParams();
            mParams.put("banjiid", sb.toString());
            mParams.put("page", 1);
            // Only the first page is requested, with a limit of 100.
            mParams.put("limit", 100);
            request("StudentListService", mParams, 1, Student.class);
        }
    }

    public void requestStudentSubject() {
        RequestParams mParams = new RequestParams();
        mParams.put("sid", mStudent.getEnrollmentNum());
        request("StudentCourseService", mParams, 1, Subject.class);
    }

    /**
     * request student moral information
     */
    public void requestStudentMoral() {
        RequestParams mParams = new RequestParams();
        mParams.put("sid", mStudent.getEnrollmentNum());
        request("StudentMoralEducationService", mParams, 1, StudentMoral.class);
    }

    /**
     * request student moral behavior
     */
    public void requestStudentMoralBehavior() {
        RequestParams mParams = new RequestParams();
        mParams.put("page", 1);
        mParams.put("limit", 100);
        // Unlike most requests here, no "sid" is sent, so the result does not depend on mStudent.
        mParams.put("operType", 0);
        request("MoralEducationBehavior", mParams, 1, MoralBehavior.class);
    }

    /**
     * request student moral score
     */
    public void requestStudentMoralScore() {
        RequestParams mParams = new RequestParams();
        mParams.put("sid", mStudent.getEnrollmentNum());
        // MoralFragment.flush expects a single MoralScore as the first result object for this
        // service.
        request("StudentMoralResultService", mParams, 0, MoralScore.class);
    }

    /**
     * request student moral
     */
    public void requestStudentMoralList(int type) {
        RequestParams mParams = new RequestParams();
        mParams.put("sid", mStudent.getEnrollmentNum());
        mParams.put("type", type);
        // The type is sent as a parameter and also passed to request as a string, so 2 becomes
        // "2".
        request("StudentSelfMoralService", mParams, "" + type, 1, StudentMoral.class, null);
    }

    /**
     * request student all score
     */
    public void requestStudentScore() {
        RequestParams mParams = new RequestParams();
        mParams.put("sid", mStudent.getEnrollmentNum());
        mParams.put("page", 1);
        // Only the first page is requested, with a limit of 1000.
        mParams.put("limit", 1000);
        request("StudentResultService", mParams, 1, StudentScore.class);
    }


}
