/*
 * Builds the notice-list request for the logged-in teacher: page 1 with up to 1000 entries. It
 * passes the request to the base helper's request under "ListDynamicService", with Notice as the
 * item class.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo.notice;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.http.RequestParams;
import com.bririzo.ecloundmome_te.model.notice.Notice;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.base.BaseHelper;

/**
 * 通知列表请求，参数与首页HomeHelper相同，因此共用同一份缓存
 */
public class NoticeHelper extends BaseHelper {

    public NoticeHelper(BaseActivity activity) {
        super(activity);
    }

    public void requestNotice() {
        RequestParams params = new RequestParams();
        // Needs a logged-in teacher; a null result from getTeacher throws a NullPointerException
        // here.
        params.put("uid", MyApplication.getTeacher().getId());
        params.put("page", 1);
        params.put("limit", 1000);
        request("ListDynamicService", params, 1, Notice.class);
    }
}
