/*
 * Downloads an update APK described by a Version extra, checks it and starts installation. It
 * reports to the user through toasts and a progress notification. The work runs on the
 * IntentService worker thread. A main-looper handler shows toasts, redraws progress and leaves
 * foreground mode. The notification is created on the first progress update and reuses id 1000, so
 * each notify replaces it.
 */
package com.bririzo.ecloundmome_te.control.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.Constants;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.APKUtils;
import com.bririzo.ecloundmome_te.control.utils.FileUtils;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.app.Version;
import com.bririzo.ecloundmome_te.view.ui.LauncherActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载APK的后台服务
 */
public class DownLoadAPKService extends IntentService {

    private Notification mNotification;
    private NotificationManager mManager;

    public DownLoadAPKService() {
        super("DownLoadAPKService");
        // If the process dies mid-download, the system restarts the service and redelivers the
        // same intent.
        setIntentRedelivery(true);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Intents without a Version are ignored.
            Version mVersion = (Version) intent.getSerializableExtra("version");
            if (mVersion != null) {
                downloadAPK(mVersion);
            }
        }
    }

    /**
     * 下载更新APK文件
     *
     * @param mVersion
     */
    private void downloadAPK(Version mVersion) {
        try {
            // A file already at APK_PATH with a matching MD5 is installed without downloading. A
            // non-zero install code is reported as a signature mismatch.
            if (FileUtils.isExistsFile(Constants.APK_PATH, mVersion.getFileMd5())) {//判断是否已下载
                int code = APKUtils.install(this, Constants.APK_PATH);
                if (code != 0) {
                    showToast("文件签名不一致");
                }
                return;
            }
            showToast("开始下载文件");
            URL mURL = new URL(mVersion.getUrl());
            HttpURLConnection mConnection = (HttpURLConnection) mURL.openConnection();
            InputStream is = mConnection.getInputStream();//获取输入流
            mConnection.connect();
            // Any status of 400 or more ends the attempt with a toast.
            if (mConnection.getResponseCode() >= 400) {// 如果返回码是400以上说明连接超时
                mConnection.disconnect();
                is.close();
                showToast("连接超时");
                return;
            }
            int size = mConnection.getContentLength();
            int code;
            try {
                // saveFile receives the handler so it can post updates. The stream and connection
                // are closed in finally whatever it returns. Result 1 means saved, -1 an MD5
                // mismatch and 0 a write error. Any other value, or an IOException, ends in the
                // generic download-error toast below.
                code = FileUtils.saveFile(mHandler, Constants.APK_PATH, is, size, mVersion.getFileMd5());//保存文件
            } finally {
                is.close();
                mConnection.disconnect();
            }
            if (code == 1) {
                code = APKUtils.install(this, Constants.APK_PATH);
                if (code != 0) {
                    showToast("文件签名不一致");
                    return;
                }
                // Message 0 drops the foreground notification once installation has started.
                mHandler.sendEmptyMessage(0);
                return;
            } else if (code == -1) {
                showToast("文件MD5验签失败");
                return;
            } else if (code == 0) {
                showToast("文件保存出错");
                return;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        showToast("文件下载出错");
    }

    /**
     * The highest progress shown so far. It starts at -1 so that a first value of 0 is drawn.
     */
    int old = -1;

    /**
     * Runs on the main thread because the worker thread cannot show toasts. what -1 shows the
     * "text" extra, 0 stops foreground and removes the notification, and 1 redraws from the
     * "progress" extra.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            if (data != null) {
                switch (msg.what) {
                    case -1:
                        String text = data.getString("text");
                        text = text == null ? "" : text;
                        Toast.makeText(DownLoadAPKService.this, text, Toast.LENGTH_SHORT).show();
                        break;
                    case 0:
                        stopForeground(true);
                        break;
                    case 1:
                        int progress = data.getInt("progress");
                        flushProgress(progress);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 刷新安装包进度
     *
     * @param progress
     */
    public synchronized void flushProgress(int progress) {
        // Only rising values redraw, so repeated or smaller values are dropped. At 100 the
        // notification is cancelled right after its last update.
        if (progress > old) {
            old = progress;
            if (mNotification == null) {
                notificationInit();
            }
            //消息通知
            mNotification.contentView.setTextViewText(R.id.process, progress + "%");
            mNotification.contentView.setProgressBar(R.id.progress_bar, 100, progress, false);
            mManager.notify(1000, mNotification);
            if (progress == 100) {
                mManager.cancel(1000);
            }
        }
    }

    /**
     * 通知初始化
     */
    private void notificationInit() {
        //初始化通知
        Intent mIntent = new Intent();
        // A tap opens LauncherActivity only when the teacher id is empty. Otherwise the intent has
        // no target.
        String id = MyApplication.getTeacher().getId();
        if (StringUtils.isEmpty(id)) {
            mIntent.setClass(DownLoadAPKService.this, LauncherActivity.class);
        }
        PendingIntent pi = PendingIntent.getActivity(this, 0, mIntent, 0);
        mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotification = new Notification();
        mNotification.icon = R.mipmap.icon;
        mNotification.tickerText = "开始下载";
        mNotification.contentView = new RemoteViews(getPackageName(), R.layout.default_download_progress);
        mNotification.contentIntent = pi;
        // Enters foreground with the same id that later updates use.
        startForeground(1000, mNotification);
    }

    /**
     * toast提示方法
     *
     * @param text toast的内容
     */
    public void showToast(String text) {
        Message msg = new Message();
        msg.what = -1;
        Bundle mBundle = new Bundle();
        mBundle.putString("text", text);
        msg.setData(mBundle);
        mHandler.sendMessage(msg);
        // Each toast is followed by message 0, so every toast also ends foreground mode.
        mHandler.sendEmptyMessage(0);
    }

}
