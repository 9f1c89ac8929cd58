/*
 * Sets up the app's process-wide services in onCreate and keeps them in static fields for the rest
 * of the app: a cached thread pool, the database access object, the device id, the Fresco image
 * pipeline, push setup and a crash handler. It also holds the signed-in teacher, created empty on
 * demand, and a list of open activities maintained by pushActivity and popActivity, where the last
 * entry counts as the top page. The crash handler writes each uncaught exception through
 * mDataBaseDao, so the database object must be ready before the handler is installed, which the
 * order in onCreate ensures.
 */
package com.bririzo.ecloundmome_te.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.bririzo.ecloundmome_te.control.database.DataBaseDao;
import com.bririzo.ecloundmome_te.model.app.AppCrashLog;
import com.bririzo.ecloundmome_te.model.app.Version;
import com.bririzo.ecloundmome_te.model.user.Teacher;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.obletra.jpush.JPushHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用入口: 数据库、线程池、设备号、图片库、推送与崩溃日志, 以及当前教师和打开的页面栈。
 */
public class MyApplication extends Application {

    /**
     * Set at the start of onCreate; getInstance returns null before then.
     */
    private static MyApplication mInstance;

    /** 当前登录教师, 未登录时为空教师对象 */
    private static Teacher mTeacher;

    /**
     * Assigned before the crash handler is installed, because the handler inserts crash logs
     * through it.
     */
    public static DataBaseDao mDataBaseDao;

    public static ExecutorService mPools;

    /** 待提示的新版本 */
    public static Version mVersion;

    /** 数据库升级后需要给日程补上教师id */
    public static boolean updateCalendar = false;

    /**
     * Read from Settings.Secure.ANDROID_ID once per process.
     */
    public static String mDeviceId;

    /** 打开的页面, 按打开顺序, 最后一个在最上面 */
    public List<Activity> mList = new ArrayList<>();

    public static MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code running later in onCreate can already reach the application through
        // getInstance.
        mInstance = this;

        mPools = Executors.newCachedThreadPool();
        mDataBaseDao = DataBaseDao.getInstance(this);
        mDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // 不加载本地库, 使用Java内存块和Java转码
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build(), null, false);

        JPushHelper.getInstance().init(this);

        // Wraps whatever handler was installed before, so the platform's own crash handling still
        // runs after the log is saved.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    /**
     * 崩溃时把堆栈存入log表(启动时由CrashLogService上传), 再交给原来的处理器。
     */
    private static class CrashHandler implements Thread.UncaughtExceptionHandler {

        /**
         * The handler that receives the exception after logging; it is never another CrashHandler.
         */
        private final Thread.UncaughtExceptionHandler mDefault;

        CrashHandler(Thread.UncaughtExceptionHandler handler) {
            // 重复安装时不层层包裹
            mDefault = handler instanceof CrashHandler ? ((CrashHandler) handler).mDefault : handler;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // Any failure while building or saving the log is printed and swallowed, so the
            // previous handler is still reached.
            try {
                StringWriter mWriter = new StringWriter();
                e.printStackTrace(new PrintWriter(mWriter));
                AppCrashLog mLog = new AppCrashLog();
                mLog.setTime(System.currentTimeMillis());
                mLog.setAndroidVersion(Build.VERSION.RELEASE);
                mLog.setDeviceName(Build.MODEL);
                mLog.setLog(mWriter.toString());
                // Stores the log synchronously on the crashing thread; the process may end right
                // after the handler returns.
                mDataBaseDao.insert(mLog);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // If no handler was installed before, the exception stops here after logging.
            if (mDefault != null) {
                mDefault.uncaughtException(t, e);
            }
        }
    }

    /**
     * 从不返回null: 未登录或退出登录后返回一个空的教师对象(id为null)。
     */
    public static Teacher getTeacher() {
        // Created lazily and kept, so repeated calls before login return the same empty teacher
        // until setTeacher replaces it.
        if (mTeacher == null) {
            mTeacher = new Teacher();
        }
        return mTeacher;
    }

    public static void setTeacher(Teacher teacher) {
        mTeacher = teacher;
    }

    /**
     * Compares Build.MANUFACTURER with a fixed name, ignoring case.
     */
    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Returns true only if the permission is granted to this process; SYSTEM_ALERT_WINDOW is
     * handled separately on API 23 and later.
     */
    public boolean checkPermission(String permission) {
        // 悬浮窗权限不走运行时授权
        if (Build.VERSION.SDK_INT >= 23 && Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(this);
        }
        // Checks against this process's pid and uid, which gives the normal runtime-permission
        // result.
        return checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public void pushActivity(Activity activity) {
        // Null and already listed activities are ignored, so each activity appears at most once.
        if (activity != null && !mList.contains(activity)) {
            mList.add(activity);
        }
    }

    public void popActivity(Activity activity) {
        mList.remove(activity);
    }

    public Activity getTopActivity() {
        // Returns null when no activity is listed.
        return mList.isEmpty() ? null : mList.get(mList.size() - 1);
    }

    /**
     * 关闭所有页面
     */
    public void clearActivity() {
        clearActivity(null);
    }

    /**
     * 关闭除keep以外的所有页面
     */
    public void clearActivity(Activity keep) {
        // Iterates over a copy, because entries are removed from mList inside the loop.
        for (Activity activity : new ArrayList<>(mList)) {
            // Compares by identity; with keep == null every listed activity is removed and
            // finished.
            if (activity != keep) {
                mList.remove(activity);
                activity.finish();
            }
        }
    }
}
