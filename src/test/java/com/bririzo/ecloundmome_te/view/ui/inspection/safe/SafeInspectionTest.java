/*
 * Submits the safety and fire inspection forms from their hub tiles and reads back the rows the
 * stub server stored. Checking the error radio button is stored as hiddenTrouble 异常; leaving it
 * unchecked gives 正常. The fire test changes the shared static Constants.BASE_FILE_URL to make the
 * upload fail, then restores it before the resend so the second send uses the normal upload
 * address.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.safe;

import com.bririzo.ecloundmome_te.app.Constants;
import com.bririzo.ecloundmome_te.stub.Store;
import com.bririzo.ecloundmome_te.view.ui.inspection.InspectionTestCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SafeInspectionTest extends InspectionTestCase {

    /** Safety tile: 异常, a remark and a photo go to SafetyInspectionService. */
    @Test
    public void safetyInspectionWithPhoto() throws Exception {
        SafeActivity form = start(SafeActivity.class, tap(hub(HEAD_TEACHER), "安全巡检"));
        assertNotNull(find(form.getWindow().getDecorView(), "安全巡检"));
        form.mBinding.error.setChecked(true);
        // The field is found by its hint text, and the typed text is stored as the remarks.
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

    /** Fire tile: a failed upload says 提交失败 and closes the progress dialog; a resend goes to FireInspectionCheckService as 正常. */
    @Test
    public void fireInspectionFailureThenResend() throws Exception {
        SafeActivity form = start(SafeActivity.class, tap(hub(HEAD_TEACHER), "消防巡检"));
        assertNotNull(find(form.getWindow().getDecorView(), "消防巡检"));
        addPhoto(form);
        String upload = Constants.BASE_FILE_URL;
        // Pointing uploads at a missing path makes the photo upload fail. The form shows 提交失败,
        // closes its progress dialog and stays open for a resend.
        Constants.BASE_FILE_URL = server.url() + "/missing";
        form.send(null);
        assertEquals("提交失败", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());

        Constants.BASE_FILE_URL = upload;
        // The fire record goes only to fireInspections; the safety table stays empty.
        form.send(null);
        assertEquals("提交成功", toast());
        assertEquals("正常", Store.s(last("fireInspections"), "hiddenTrouble"));
        assertEquals(0, server.store().rows("safetyInspections").size());
    }
}
