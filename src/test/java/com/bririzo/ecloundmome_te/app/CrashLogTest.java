/*
 * Checks that an exception escaping a worker thread is written to the local crash log table. It
 * then checks that the next LauncherActivity start posts that log to CrashLogService with the
 * device model and app version, and empties the table afterwards.
 */
package com.bririzo.ecloundmome_te.app;

import android.os.Build;

import com.bririzo.ecloundmome_te.AppTestCase;
import com.bririzo.ecloundmome_te.model.app.AppCrashLog;
import com.bririzo.ecloundmome_te.view.ui.LauncherActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CrashLogTest extends AppTestCase {

    @Test
    public void uncaughtExceptionIsKeptAndSentAtNextStart() throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom on a worker");
        });
        crashing.start();
        // join returns only after the thread has died, so the uncaught-exception handling has
        // stored the log before selectCrashLog reads it.
        crashing.join();
        List<AppCrashLog> kept = MyApplication.mDataBaseDao.selectCrashLog();
        assertEquals(1, kept.size());
        assertTrue(kept.get(0).getLog().contains("boom on a worker"));

        start(LauncherActivity.class);
        // selectCrashLog returns null rather than an empty list once the log has been sent and
        // removed, so the test polls for null.
        waitFor(() -> MyApplication.mDataBaseDao.selectCrashLog() == null);
        List<JsonObject> calls = server.store().calls("CrashLogService");
        assertEquals(1, calls.size());
        JsonObject sent = calls.get(0).getAsJsonObject("params");
        assertTrue(sent.get("log").getAsString().contains("IllegalStateException: boom on a worker"));
        assertEquals(Build.MODEL, sent.get("deviceName").getAsString());
        assertEquals("2.1.1", sent.get("appVersion").getAsString());
        assertNull(MyApplication.mDataBaseDao.selectCrashLog());
    }
}
