/*
 * Checks the personal centre, opened from home after logging in as HEAD_TEACHER. openSetting
 * starts home, calls goSetting and starts SettingActivity from the intent it fires. tapRow scrolls
 * the settings list to a row, taps it and returns the intent that row starts. The tests cover rows
 * 0, 1, 2 and 4 (logout), the function introduction list and feedback submission, including what
 * each leaves on the server and in preferences.
 */
package com.bririzo.ecloundmome_te.view.ui.userinfo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.bririzo.ecloundmome_te.view.ui.login.ChangePasswordActivity;
import com.bririzo.ecloundmome_te.view.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTestCase {

    /** Opens the personal centre from home, as the program does. */
    private SettingActivity openSetting() {
        HomeActivity home = start(HomeActivity.class, login(HEAD_TEACHER));
        // The handler gets a null view; only the intent it starts matters here, and waitForStart
        // picks that intent up.
        home.goSetting(null);
        return start(SettingActivity.class, waitForStart(home));
    }

    /** Taps a row of the personal centre and returns the screen it starts. */
    static Intent tapRow(SettingActivity setting, int row) {
        // Screens.tap scrolls first, then idles the main looper up to 50 times for 20 ms each, so
        // a row that starts off screen gets a view holder before it is clicked.
        Screens.tap((RecyclerView) setting.findViewById(R.id.recyclerView), row);
        return waitForStart(setting);
    }

    @Test
    public void rowsOpenTheirScreensAndLogoutTurnsAutoLoginOff() {
        SettingActivity setting = openSetting();
        // The teacher's name is searched for in every visible TextView under the decor view, so
        // the check holds wherever the header places it.
        assertTrue(Screens.text(setting.getWindow().getDecorView()).contains("王老师"));
        // each row shows its label beside its icon
        TextView label = ((RecyclerView) setting.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.text);
        // Row 0's label must be wider than the measured width of its own text, which fails if the
        // icon squeezes the label; on failure the message shows the text and the width.
        assertTrue(label.getText() + " " + label.getWidth(), label.getWidth() > label.getPaint().measureText("修改密码"));
        assertEquals(ChangePasswordActivity.class.getName(), tapRow(setting, 0).getComponent().getClassName());
        assertEquals(FunctionIntroductionActivity.class.getName(), tapRow(setting, 1).getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), tapRow(setting, 2).getComponent().getClassName());

        // Row 3 is not tapped; row 4 is logout, whose intent must carry type 2. It is read with a
        // default of 0, so a missing extra fails.
        Intent logout = tapRow(setting, 4);
        assertEquals(LoginActivity.class.getName(), logout.getComponent().getClassName());
        assertEquals(2, logout.getIntExtra("type", 0));
        // Logout clears the logged-in teacher, so the id read back is null.
        assertNull(MyApplication.getTeacher().getId());
        // The default of true makes this fail if the key was never written, so passing proves that
        // logout stored false.
        assertFalse(SharedPreferencesUtils.getBoolean(setting, "app_config", "auto_login", true));
        LoginActivity login = start(LoginActivity.class, logout);
        // With auto-login off, LoginActivity must not move on by itself, and its phone field still
        // holds the account that just logged out.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(HEAD_TEACHER, login.phone.get());
    }

    @Test
    public void functionIntroductionShowsNewestEntry() {
        SettingActivity setting = openSetting();
        final FunctionIntroductionActivity activity = start(FunctionIntroductionActivity.class, tapRow(setting, 1));
        // The introduction loads asynchronously, so the test polls for the newest entry's first
        // line; the older entry's text must not be shown at all.
        waitFor(() -> Screens.text(activity.getWindow().getDecorView()).contains("1. 新增教研活动报告上传"));
        assertFalse(Screens.text(activity.getWindow().getDecorView()).contains("新增德育巡检"));
    }

    @Test
    public void feedbackNeedsSuggestionAndReachesServer() {
        SettingActivity setting = openSetting();
        FeedBackActivity activity = start(FeedBackActivity.class, tapRow(setting, 2));
        // Screens.all returns fields in layout order: index 0 is the suggestion and index 1 is the
        // contact.
        List<EditText> fields = Screens.all(activity.getWindow().getDecorView(), EditText.class);
        fields.get(1).setText("qq 10001");
        // With only a contact filled in, submit refuses at once with a toast, which is read
        // without waiting.
        activity.submit(null);
        assertEquals("未输入意见反馈内容", ShadowToast.getTextOfLatestToast());

        fields.get(0).setText("希望增加成绩导出");
        // Clearing the toasts makes waitForToast wait for the new toast instead of returning the
        // earlier refusal.
        ShadowToast.reset();
        activity.submit(null);
        assertEquals("提交成功，谢谢您的宝贵意见。", waitForToast());
        // After success the suggestion is cleared but the contact is kept for the next entry.
        assertEquals("", fields.get(0).getText().toString());
        assertEquals("qq 10001", fields.get(1).getText().toString());
        // The newest stored feedback row must hold the content, the contact and uid "1001" of the
        // logged-in teacher.
        List<JsonObject> rows = server.store().rows("feedbacks");
        JsonObject sent = rows.get(rows.size() - 1);
        assertEquals("希望增加成绩导出", sent.get("feedContent").getAsString());
        assertEquals("qq 10001", sent.get("linkWay").getAsString());
        assertEquals("1001", sent.get("uid").getAsString());
        // Exactly one call proves that the refused first submit never reached the server.
        assertEquals(1, server.store().calls("UserFeedbackService").size());
    }
}
