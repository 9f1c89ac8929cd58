/*
 * Issues the moral-inspection network calls and local background jobs, and reports each outcome to
 * the owning activity's flush(service, status, args), with status 1 for results, 0 for loading and
 * -1 for failure. The behavior list is not passed straight through: it is sent to startThread,
 * falls into the last branch of run(), is grouped by parseList into an ordered list of type names
 * plus a name-to-behaviors map, and reaches the activity through uiThread. Student lookups and
 * bitmap encoding follow the same startThread, run and uiThread path. The three submit methods
 * send either a plain request or, when image paths are given, a file upload.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import android.app.Activity;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.control.utils.BitmapUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.classes.Classes;
import com.bririzo.ecloundmome_te.model.inspection.MoralBehavior;
import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseFragmentActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InspectionMoralHelper extends BaseHelper {
    /**
     * Callbacks reach only a BaseActivity or BaseFragmentActivity; any other activity type
     * receives nothing.
     */
    Activity mActivity;

    public InspectionMoralHelper(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public void onSucceed(String service, Object object) {
        // The behavior list is handed to startThread so that run() groups it before the activity
        // sees it.
        if ("MoralEducationBehavior".equals(service)) {
            startThread(service, object);
        } else if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).flush(service, 1, object);
        } else if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).flush(service, 1, object);
        }
    }

    @Override
    public void onFailed(String service, String error) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).flush(service, -1, error);
        } else if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).flush(service, -1, error);
        }
    }

    @Override
    public void onLoading(String service, Object object) {
        // Loading-stage behavior data is grouped the same way, so the activity receives it through
        // uiThread with status 1 rather than with status 0.
        if ("MoralEducationBehavior".equals(service)) {
            startThread(service, object);
        } else if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).flush(service, 0, object);
        } else if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).flush(service, 0, object);
        }
    }

    public void selectClassList() {
        RequestParams mParams = new RequestParams();
        // Only the first page of at most 100 classes is requested.
        mParams.put("page", 1);
        mParams.put("limit", 100);
        request("GetAllClassService", mParams, 1, Classes.class);
    }

    public void requestMoralBehavior(int type) {
        RequestParams mParams = new RequestParams();
        mParams.put("page", 1);
        mParams.put("limit", 100);
        mParams.put("operType", type);
        request("MoralEducationBehavior", mParams, 1, MoralBehavior.class);
    }

    public void sendStudentInspectionMoral(String type, String checks, String id, String remark) {
        sendStudentInspectionMoral(type, checks, id, remark, null);
    }

    /**
     * A trailing empty path, the grid's add cell, is dropped: ["/a.jpg", "/b.jpg", ""] gives size
     * 2 and a two-file array. With images the file-upload overload is used; otherwise the plain
     * request carries a submitting-please-wait message.
     */
    public void sendStudentInspectionMoral(String type, String checks, String id, String remark, List<String> images) {
        RequestParams mParams = new RequestParams();
        mParams.put("uid", MyApplication.getTeacher().getId());
        // Submission time in milliseconds since the epoch.
        mParams.put("createAt", System.currentTimeMillis());
        mParams.put("behaviorId", checks);
        mParams.put("enrollmentNum", id);
        mParams.put("remarks", remark);
        mParams.put("type", type);
        if (null != images && images.size() > 0) {
            int size = images.size();
            if (StringUtils.isEmpty(images.get(size - 1))) {
                size--;
            }
            File[] mFiles = new File[size];
            File mFile;
            for (int i = 0; i < size; i++) {
                String path = images.get(i);
                if (!StringUtils.isEmpty(path)) {
                    mFile = new File(path);
                    mFiles[i] = mFile;
                }
            }
            request("MoralEducationCheckService", mParams, mFiles);
        } else {
            request("MoralEducationCheckService", mParams, 0, JSONObject.class, false, "正在提交评定结果，请稍候……");
        }
    }

    public void sendClassInspectionMoral(String checks, String id, String remark) {
        sendClassInspectionMoral(checks, id, remark, null);
    }

    /**
     * Uses the same image handling as the student version, but sends the target as "bIdList" and
     * the note as "remark", without "type" or "createAt".
     */
    public void sendClassInspectionMoral(String checks, String id, String remark, List<String> images) {
        RequestParams mParams = new RequestParams();
        mParams.put("behaviorId", checks);
        mParams.put("bIdList", id);
        mParams.put("remark", remark);
        mParams.put("uid", MyApplication.getTeacher().getId());
        if (null != images && images.size() > 0) {
            int size = images.size();
            if (StringUtils.isEmpty(images.get(size - 1))) {
                size--;
            }
            File[] mFiles = new File[size];
            File mFile;
            for (int i = 0; i < size; i++) {
                String path = images.get(i);
                if (!StringUtils.isEmpty(path)) {
                    mFile = new File(path);
                    mFiles[i] = mFile;
                }
            }
            request("ClassMoralCheckService", mParams, mFiles);
        } else {
            request("ClassMoralCheckService", mParams, 0, JSONObject.class, false, "正在提交评定结果，请稍候……");
        }
    }

    public void sendTeacherInspectionMoral(String checks, String id, String remark) {
        sendTeacherInspectionMoral(checks, id, remark, null);
    }

    /**
     * Same pattern again, with the target sent as "userId".
     */
    public void sendTeacherInspectionMoral(String checks, String id, String remark, List<String> images) {
        RequestParams mParams = new RequestParams();
        mParams.put("uid", MyApplication.getTeacher().getId());
        mParams.put("behaviorId", checks);
        mParams.put("userId", id);
        mParams.put("remark", remark);
        if (null != images && images.size() > 0) {
            int size = images.size();
            if (StringUtils.isEmpty(images.get(size - 1))) {
                size--;
            }
            File[] mFiles = new File[size];
            File mFile;
            for (int i = 0; i < size; i++) {
                String path = images.get(i);
                if (!StringUtils.isEmpty(path)) {
                    mFile = new File(path);
                    mFiles[i] = mFile;
                }
            }
            request("TeacherMoralCheckService", mParams, mFiles);
        } else {
            request("TeacherMoralCheckService", mParams, 0, JSONObject.class, false, "正在提交评定结果，请稍候……");
        }
    }

    public void selectStudentList() {
        // Passes an empty list that run() fills from the local database and returns as the result.
        startThread("selectStudentList", new ArrayList<Student>());
    }

    public void selectClassStudentList(List<String> className) {
        // Argument order matters to run(): class names at args[0], the list to fill at args[1].
        startThread("selectClassStudentList", className, new ArrayList<Student>());
    }

    public void startEncodeBitmap(List<String> list) {
        startThread("encodeBitmap", list);
    }

    @Override
    protected Object[] run(String service, Object... args) {
        if ("selectStudentList".equals(service)) {
            List<Student> mStudents = (List<Student>) args[0];
            MyApplication.mDataBaseDao.selectStudentList(mStudents);
            return new Object[]{mStudents};
        } else if ("selectClassStudentList".equals(service)) {
            List<Student> mStudents = (List<Student>) args[1];
            List<String> mClassId = (List<String>) args[0];
            // builds a quoted, comma separated list of class names for the query
            StringBuilder sb = new StringBuilder();
            for (String id : mClassId) {
                // Each name is quoted and its embedded quotes are doubled, so ["A", "B'C"] becomes
                // "'A','B''C',". A null name is appended as the text null inside quotes.
                sb.append("'").append(id == null ? null : id.replace("'", "''")).append("',");
            }
            // Strips the final comma. This requires at least one name, because with an empty list
            // lastIndexOf returns -1 and replace throws.
            sb.replace(sb.lastIndexOf(","), sb.length(), "");
            MyApplication.mDataBaseDao.selectStudentList(sb.toString(), mStudents);
            return new Object[]{mStudents};
        } else if ("encodeBitmap".equals(service)) {
            return BitmapUtils.encode((List<String>) args[0]);
        } else {
            // Every other service, in practice the behavior list, lands here, so args[0] must be a
            // List<MoralBehavior>.
            return parseList((List<MoralBehavior>) args[0]);
        }
    }

    @Override
    protected void uiThread(String service, Object... args) {
        // Delivers the array returned by run() as the args of flush, always with status 1.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).flush(service, 1, args);
        } else if (mActivity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mActivity).flush(service, 1, args);
        }
    }

    // groups the behaviors by type, keeping the order in which the types first appear
    public Object[] parseList(List<MoralBehavior> list) {
        // The map gives lookup by type while strings records first-seen order, which HashMap does
        // not keep: types [A, B, A, null] give strings [A, B, 其它规定] and map A to two behaviors.
        List<String> strings = new ArrayList<>();
        Map<String, List<MoralBehavior>> map = new HashMap<>();
        List<MoralBehavior> mTemp;
        String type;
        // An empty input yields an empty name list and an empty map.
        if (!StringUtils.isEmpty(list)) {
            for (MoralBehavior moralBehavior : list) {
                if (null == moralBehavior.getType()) {
                    // Behaviors with no type are collected under the fallback group 其它规定.
                    type = "其它规定";
                } else {
                    type = moralBehavior.getType();
                }
                if (map.containsKey(type)) {
                    mTemp = map.get(type);
                    mTemp.add(moralBehavior);
                } else {
                    mTemp = new ArrayList<>();
                    mTemp.add(moralBehavior);
                    map.put(type, mTemp);
                    strings.add(type);
                }
            }
        }
        return new Object[]{strings, map};
    }
}
