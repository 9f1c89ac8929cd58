package com.bririzo.ecloundmome_te.view.ui.inspection.safe;

import android.content.Intent;

import com.bririzo.ecloundmome_te.app.Constants;
import com.bririzo.ecloundmome_te.model.inspection.Room;
import com.bririzo.ecloundmome_te.stub.Store;
import com.bririzo.ecloundmome_te.view.ui.inspection.InspectionTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SafeInspectionTest extends InspectionTestCase {

    /** J10 safety tile: 异常, a remark and a photo go to SafetyInspectionService. */
    @Test
    public void safetyInspectionWithPhoto() throws Exception {
        SafeActivity form = start(SafeActivity.class, tap(hub(HEAD_TEACHER), "安全巡检"));
        assertNotNull(find(form.getWindow().getDecorView(), "安全巡检"));
        form.mBinding.error.setChecked(true);
        field(form.getWindow().getDecorView(), "请输入巡检情况").setText("三楼灭火器过期");
        addPhoto(form);
        form.send(null);
        assertEquals("提交成功", waitForToast());
        assertTrue(form.isFinishing());
        JsonObject row = last("safetyInspections");
        assertEquals("1001", Store.s(row, "userId"));
        assertEquals("异常", Store.s(row, "hiddenTrouble"));
        assertEquals("三楼灭火器过期", Store.s(row, "remarks"));
        assertEquals(1, row.getAsJsonArray("photos").size());
    }

    /** J10 fire tile: a failed upload says 提交失败 and closes the progress dialog (S8); a resend goes to FireInspectionCheckService as 正常. */
    @Test
    public void fireInspectionFailureThenResend() throws Exception {
        SafeActivity form = start(SafeActivity.class, tap(hub(HEAD_TEACHER), "消防巡检"));
        assertNotNull(find(form.getWindow().getDecorView(), "消防巡检"));
        addPhoto(form);
        String upload = Constants.BASE_FILE_URL;
        Constants.BASE_FILE_URL = server.url() + "/missing";
        form.send(null);
        assertEquals("提交失败", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());

        Constants.BASE_FILE_URL = upload;
        form.send(null);
        assertEquals("提交成功", toast());
        assertEquals("正常", Store.s(last("fireInspections"), "hiddenTrouble"));
        assertEquals(0, server.store().rows("safetyInspections").size());
    }

    /** The room picker as the room-flow approval opens it ("type" 1): a tapped room comes back under "room". */
    @Test
    public void roomPickerReturnsRoom() {
        login(REVIEWER);
        RoomSelectActivity picker = start(RoomSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoomSelectActivity.class).putExtra("type", 1));
        tapRow(picker, "会议室A");
        assertTrue(picker.isFinishing());
        assertEquals("r2", ((Room) shadowOf(picker).getResultIntent().getSerializableExtra("room")).getId());
        assertEquals(1, server.store().calls("RoomListService").get(0).getAsJsonObject("params").get("type").getAsInt());
    }
}
