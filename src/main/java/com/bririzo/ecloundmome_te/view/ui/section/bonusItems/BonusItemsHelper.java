/*
 * Turns bonus-project actions into calls on the BaseHelper request machinery: listing items,
 * fetching benchmark data, adding a project with optional photos, and submitting an audit
 * decision. Each method fills a RequestParams with the service's fields, adding the current
 * teacher's id as "uid" where needed, and passes a service name to request; responses come back
 * through the host's flush keyed by that name. Bitmap encoding runs in the background by
 * overriding run for the "encodeBitmap" service started through startThread.
 */
package com.bririzo.ecloundmome_te.view.ui.section.bonusItems;

import android.app.Activity;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.control.utils.BitmapUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.section.BonusItems;
import com.bririzo.ecloundmome_te.model.section.BonusItemsBenchmark;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

import java.io.File;
import java.util.List;
import java.util.Map;

public class BonusItemsHelper extends BaseHelper {

    public BonusItemsHelper(Activity mActivity) {
        super(mActivity);
    }

    public void requestBonusItems() {
        RequestParams mParams = new RequestParams();
        mParams.put("uid", MyApplication.getTeacher().getId());
        request("BonusProjectService", mParams, 1, BonusItems.class);
    }

    public void addBonusItems(String name, String teacherIdList, String projectSummary,
                              String scoreId, String auditPersonId) {
        // Without photos this delegates with null and so takes the plain request path.
        addBonusItems(name, teacherIdList, projectSummary, scoreId, auditPersonId, null);
    }

    public void addBonusItems(String name, String teacherIdList, String projectSummary,
                              String scoreId, String auditPersonId,
                              List<String> photos) {
        RequestParams mParams = new RequestParams();
        mParams.put("uid", MyApplication.getTeacher().getId());
        mParams.put("name", name);
        mParams.put("teacherIdList", teacherIdList);
        mParams.put("projectSummary", projectSummary);
        mParams.put("scoreId", scoreId);
        mParams.put("auditPersonId", auditPersonId);
        if (photos != null && photos.size() > 0) {
            int size = photos.size();
            // A trailing empty entry is left out, so ["a.jpg", "b.jpg", ""] gives size 2 and files
            // for a.jpg and b.jpg.
            if (StringUtils.isEmpty(photos.get(size - 1))) size--;
            File[] mFiles = new File[size];
            String path;
            for (int i = 0; i < size; i++) {
                // An empty entry before the end leaves a null slot: ["a.jpg", "", "b.jpg"] gives a
                // three-element array with mFiles[1] null.
                if (!StringUtils.isEmpty(path = photos.get(i)))
                    mFiles[i] = new File(path);
            }
            // Photos go through the file-upload overload, which takes no progress message.
            request("BonusProjectCheckService", mParams, mFiles);
        } else
            request("BonusProjectCheckService", mParams, 0, Map.class, false, "正在新增加分项目，请稍候……");
    }

    public void requestBonusItemsBenchmark() {
        RequestParams mParams = new RequestParams();
        mParams.put("opeType", 4);
        request("GetBonusItemsService", mParams, 1, BonusItemsBenchmark.class);
    }

    /**
     * currentState is whatever the caller passes; the result screen sends 1 to agree and 2 to
     * reject.
     */
    public void sendBonusItemsResult(String id, int currentState, String remark) {
        RequestParams mParams = new RequestParams();
        mParams.put("id", id);
        mParams.put("auditOpinion", remark);
        mParams.put("currentState", currentState);
        request("BonusProjectAuditService", mParams, 0, Map.class, false, "正在提交加分项目结果，请稍候……");
    }

    public void startEncodeBitmap(List<String> photos) {
        startThread("encodeBitmap", photos);
    }

    @Override
    protected Object[] run(String service, Object... args) {
        // args[0] is the photo list handed to startThread; every other service name falls through
        // to the base implementation.
        if ("encodeBitmap".equals(service)) return BitmapUtils.encode((List) args[0]);
        return super.run(service, args);
    }
}
