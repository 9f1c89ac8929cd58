/*
 * Checks which tiles the inspection hub builds for each test account, and which screen and type
 * extra a tapped tile starts, using the hub, tiles and tap helpers of InspectionTestCase.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.view.ui.inspection.examination.MedicallyActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.moral.MoralInspectionActivity;
import com.bririzo.ecloundmome_te.view.ui.inspection.safe.SafeActivity;

import android.content.Intent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class InspectionHubTest extends InspectionTestCase {

    /** The tiles follow the teacher: a head-teacher class adds 晨检, the 德育处 department adds 德育巡检. */
    @Test
    public void tilesFollowTheTeacher() {
        InspectionActivity hub = hub(HEAD_TEACHER);
        // HEAD_TEACHER has a head-teacher class, so 晨检 is appended after the four tiles every
        // account gets.
        assertEquals("教师巡检,学生巡检,消防巡检,安全巡检,晨检", tiles(hub));
        assertEquals(MedicallyActivity.class.getName(), tap(hub, "晨检").getComponent().getClassName());
        Intent fire = tap(hub, "消防巡检");
        assertEquals(SafeActivity.class.getName(), fire.getComponent().getClassName());
        // The type extra is the string resource id of the tile's label, and a default of 0 makes a
        // missing extra fail.
        assertEquals(R.string.inspection_fire, fire.getIntExtra("type", 0));

        hub = hub(MORAL_OFFICE);
        assertEquals("教师巡检,学生巡检,德育巡检,消防巡检,安全巡检", tiles(hub));
        Intent moral = tap(hub, "德育巡检");
        assertEquals(MoralInspectionActivity.class.getName(), moral.getComponent().getClassName());
        assertEquals(R.string.inspection_moral, moral.getIntExtra("type", 0));

        // REVIEWER meets neither condition and sees only the four base tiles.
        assertEquals("教师巡检,学生巡检,消防巡检,安全巡检", tiles(hub(REVIEWER)));
    }
}
