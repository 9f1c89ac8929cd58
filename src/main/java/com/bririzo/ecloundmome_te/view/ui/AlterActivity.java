/*
 * Shows a push notification over the lock screen and wakes the display, then lets the user open
 * the screen the notification points at. The launching intent carries the push fields in a bundle
 * under "data": initViews puts the title and alert text into the binding and cancels the matching
 * system notification, and toMessage later reads that same bundle to build the next intent.
 * onNewIntent replaces the stored intent so both steps see the latest notification, and the
 * keyguard lock taken in toMessage is kept in a field until onDestroy re-enables it.
 */
package com.bririzo.ecloundmome_te.view.ui;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.JPushBeanUtils;
import com.bririzo.ecloundmome_te.databinding.ActivityAlterBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知管理
 */
public class AlterActivity extends BaseActivity {

    ActivityAlterBinding mBinding;
    private KeyguardManager.KeyguardLock mKeyguardLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window flags let the activity appear above the lock screen, dismiss the keyguard,
        // and turn the display on and keep it on while the activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_alter);
        initViews();
    }

    private void initViews() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            wakeLock();
            Bundle mBundle = mIntent.getBundleExtra("data");
            if (mBundle != null) {
                int id = mBundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                String title = mBundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                String message = mBundle.getString(JPushInterface.EXTRA_ALERT);
                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Cancels the system notification with the same id, so the alert is removed from
                // the status bar once it is shown here.
                nm.cancel(id);
                mBinding.setTitle(title);
                mBinding.setMessage(message);
            }
        }
    }

    public void toMessage(View mView) {
        // The lock is created once and kept, so onDestroy re-enables the same lock; a second tap
        // reuses it.
        if (mKeyguardLock == null) {
            mKeyguardLock = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("");
        }
        mKeyguardLock.disableKeyguard();
        startActivity();
    }

    @Override
    protected void onDestroy() {
        if (mKeyguardLock != null) {
            mKeyguardLock.reenableKeyguard();
            mKeyguardLock = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent makes initViews and a later toMessage read the new
        // notification's bundle instead of the first one.
        setIntent(intent);
        initViews();
    }

    private void startActivity() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            Bundle mBundle = mIntent.getBundleExtra("data");
            if (mBundle != null) {
                try {
                    // The extra field is parsed as a JSON string and only its "message" object is
                    // used; it is tagged with the notification id before JPushBeanUtils turns it
                    // into an intent, and a null intent starts nothing.
                    JSONObject json = new JSONObject(mBundle.getString(JPushInterface.EXTRA_EXTRA));
                    if (json != null && json.length() > 0) {
                        JSONObject message = json.optJSONObject("message");
                        if (message != null) {
                            message.put("notificationId",mBundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
                            Intent mNext = JPushBeanUtils.getIntent(this, message);
                            if (mNext != null) startActivity(mNext);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 点亮屏幕
     */
    private void wakeLock() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (!pm.isScreenOn()) {
            // Acquiring with ACQUIRE_CAUSES_WAKEUP turns the screen on, which is why the lock can
            // be released right away.
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wl.acquire();
            wl.release();
        }
    }
}
