/*
 * Checks which activity JPushBeanUtils.getIntent opens for a push JSON object, judged by the class
 * named in the returned intent's component. Push types 3 and 4 carry a flow event in pushData. Its
 * flowType indexes two parallel tables of expected screens, one per push type, and a null entry
 * means no intent is expected. A push without pushData or without pushType must also give null.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.content.Intent;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.model.user.Teacher;
import com.bririzo.ecloundmome_te.view.ui.electron.car.ProcessUseCarEventActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.car.UseCarDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.expense.ExpenseDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.expense.ProcessExpenseActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.leave.LeaveEventDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.leave.ProcessLeaveEventActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.notice.NoProcessNoticeDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.notice.ProcessNoticeActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.repair.ProcessRepairEventActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.repair.RepairEventDetailActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.room.ProcessUseRoomEventActivity;
import com.bririzo.ecloundmome_te.view.ui.electron.room.UseRoomDetailActivity;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class JPushBeanUtilsTest extends AppTestCase {

    @Test
    public void flowPushesOpenTheScreenOfTheirFlowType() throws Exception {
        MyApplication.setTeacher(new Gson().fromJson("{\"id\":\"1001\"}", Teacher.class));
        // 流程类型 0 请假 1 报修 2 用车 3 报销 4 通知 5 (无界面) 6 用教室
        Class[] result = {LeaveEventDetailActivity.class, RepairEventDetailActivity.class, UseCarDetailActivity.class,
                ExpenseDetailActivity.class, NoProcessNoticeDetailActivity.class, null, UseRoomDetailActivity.class};
        Class[] process = {ProcessLeaveEventActivity.class, ProcessRepairEventActivity.class, ProcessUseCarEventActivity.class,
                ProcessExpenseActivity.class, ProcessNoticeActivity.class, null, ProcessUseRoomEventActivity.class};
        // For example, flowType 2 expects UseCarDetailActivity under push type 3 and
        // ProcessUseCarEventActivity under push type 4.
        for (int flowType = 0; flowType < result.length; flowType++) {
            assertEquals(result[flowType], screen(3, "{\"id\":\"e" + flowType + "\",\"flowType\":" + flowType + "}"));
            assertEquals(process[flowType], screen(4, "{\"id\":\"e" + flowType + "\",\"flowType\":" + flowType + "}"));
        }
        // 没有 pushData 或没有 pushType：不打开
        assertNull(JPushBeanUtils.getIntent(RuntimeEnvironment.getApplication(), new JSONObject("{\"pushType\":1}")));
        // -1 leaves pushType out, with an empty pushData object.
        assertNull(screen(-1, "{}"));
    }

    /**
     * Wraps pushData in an object and adds pushType only when it is not negative, so a negative
     * value tests a missing type. Returns the class loaded from the intent's component name, or
     * null when there is no intent.
     */
    private static Class screen(int pushType, String pushData) throws Exception {
        JSONObject push = new JSONObject("{\"pushData\":" + pushData + "}");
        if (pushType >= 0) push.put("pushType", pushType);
        Intent intent = JPushBeanUtils.getIntent(RuntimeEnvironment.getApplication(), push);
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }
}
