package com.bririzo.ecloundmome_te;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bririzo.ecloundmome_te.app.Constants;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.database.DataBaseDao;
import com.bririzo.ecloundmome_te.control.http.CustomJsonRequest;
import com.bririzo.ecloundmome_te.control.http.HttpClient;
import com.bririzo.ecloundmome_te.control.utils.SharedPreferencesUtils;
import com.bririzo.ecloundmome_te.stub.StandInServer;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.bririzo.ecloundmome_te.view.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh in-process stand-in backend, with the app's singletons made anew for
 * the test's application (Robolectric keeps static fields from one test to the next).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String PASSWORD = "123456";
    /** 王芳, head teacher of 高一(1)班 */
    protected static final String HEAD_TEACHER = "13800000001";
    /** 李强, 德育处 */
    protected static final String MORAL_OFFICE = "15900000002";
    /** 张伟, reviewer of the seeded flows */
    protected static final String REVIEWER = "18800000003";

    protected StandInServer server;

    @Before
    public void startBackend() throws Exception {
        server = StandInServer.start(0);
        Constants.BASE_URL = server.url() + "/api";
        Constants.BASE_FILE_URL = server.url() + "/upload";
        CustomJsonRequest.mCookies = null;
        MyApplication.setTeacher(null);
        MyApplication.mVersion = null;
        clearStatic(DataBaseDao.class, "mInstance");
        clearStatic(HttpClient.class, "mInstance");
        MyApplication.mDataBaseDao = DataBaseDao.getInstance(MyApplication.getInstance());
        File[] cached = new File(Constants.CACHE_PATH).listFiles();
        for (int i = 0; cached != null && i < cached.length; i++) {
            cached[i].delete();
        }
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds; network replies and worker threads post to it. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent waitForStart(final Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Waits for a toast and returns its text. */
    protected static String waitForToast() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Logs in on the login screen as the program does and returns the intent that opens home. */
    protected Intent login(String phone) {
        // a second login in one test: no auto-login of the teacher remembered from the first
        SharedPreferencesUtils.putString(MyApplication.getInstance(), "app_config", "user_info", "{}");
        LoginActivity activity = start(LoginActivity.class);
        activity.phone.set(phone);
        activity.password.set(PASSWORD);
        activity.login(null);
        Intent home = waitForStart(activity);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }
}
