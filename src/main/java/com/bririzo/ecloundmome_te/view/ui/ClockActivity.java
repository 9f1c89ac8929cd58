/*
 * Rings the default alarm sound and shows a calendar event's title and content over the lock
 * screen, then stores the next occurrence of a repeating event. initViews reads a serialized
 * BasicCalendar from the "data" extra and a uid extra. It moves the start and end forward by one
 * month or one year, depending on the repeat code, and passes the event to
 * CalendarHelper.addCalendar. The ringtone field is stopped before a new sound starts and again in
 * onDestroy, so a second intent arriving through onNewIntent does not leave two sounds playing.
 */
package com.bririzo.ecloundmome_te.view.ui;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;

import com.obletra.recyclercalendar.BasicCalendar;
import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.databinding.ActivityAlterBinding;
import com.bririzo.ecloundmome_te.view.ui.base.BaseActivity;
import com.bririzo.ecloundmome_te.view.ui.calendar.CalendarHelper;

import java.util.Calendar;

/**
 * 日程提醒
 */
public class ClockActivity extends BaseActivity {

    ActivityAlterBinding mBinding;
    CalendarHelper mHelper;
    Ringtone ringtone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
            BasicCalendar mCalendar = (BasicCalendar) mIntent.getSerializableExtra("data");
            if (mCalendar != null) {
                mBinding.setTitle(mCalendar.getTitle());
                mBinding.setMessage(mCalendar.getContent());
                Calendar calendar = Calendar.getInstance();
                mHelper = new CalendarHelper(this);
                String uid = mIntent.getStringExtra("uid");
                //月提醒
                if ("105".equals(mCalendar.getRepeatAlert())) {
                    // The duration is kept so the end moves by the same amount as the start. For
                    // example, an event from 9:00 to 10:00 on 31 January becomes 9:00 to 10:00 on
                    // the last day of February, because Calendar.add clamps the day to the length
                    // of the month.
                    long len = mCalendar.getEndTime() - mCalendar.getStartTime();
                    calendar.setTimeInMillis(mCalendar.getStartTime());
                    calendar.add(Calendar.MONTH, 1);
                    mCalendar.setStartTime(calendar.getTimeInMillis());
                    mCalendar.setEndTime(calendar.getTimeInMillis() + len);
                    mHelper.addCalendar(mCalendar, 0, uid);
                } else if ("106".equals(mCalendar.getRepeatAlert())) {
                    //年提醒
                    long len = mCalendar.getEndTime() - mCalendar.getStartTime();
                    calendar.setTimeInMillis(mCalendar.getStartTime());
                    // This is the same shift by one year, so a start on 29 February moves to 28
                    // February of the next year.
                    calendar.add(Calendar.YEAR, 1);
                    mCalendar.setStartTime(calendar.getTimeInMillis());
                    mCalendar.setEndTime(calendar.getTimeInMillis() + len);
                    mHelper.addCalendar(mCalendar, 0, uid);
                }
            }
        }
        // The alarm sound plays even when the intent carries no event data, because this step sits
        // outside the null checks.
        Uri mUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if (ringtone != null) ringtone.stop();
        ringtone = RingtoneManager.getRingtone(this, mUri);
        if (ringtone != null) ringtone.play();
    }

    /**
     * Dismisses the keyguard and opens LauncherActivity, then finishes so that onDestroy stops the
     * ringtone.
     */
    public void toMessage(View mView) {
        final KeyguardManager.KeyguardLock kl = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("");
        kl.disableKeyguard();
        startActivity(new Intent(this, LauncherActivity.class));
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (ringtone != null) ringtone.stop();
        super.onDestroy();
    }

    /**
     * 点亮屏幕
     */
    private void wakeLock() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (!pm.isScreenOn()) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wl.acquire();
            wl.release();
        }
    }
}
