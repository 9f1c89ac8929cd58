/*
 * Handles JPush notification broadcasts. On arrival it stores the message as JSON, saves it to the
 * database and refreshes the home screen. On a tap it turns the stored JSON into the screen to
 * open. The static map links these two events by notification id, so a tap can only route using
 * data saved by an earlier arrival in the same process. Custom messages are received but not acted
 * on.
 */
package com.bririzo.ecloundmome_te.control.jpush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.JPushBeanUtils;
import com.bririzo.ecloundmome_te.control.utils.ScreenUtils;
import com.bririzo.ecloundmome_te.view.ui.AlterActivity;
import com.bririzo.ecloundmome_te.view.ui.home.HomeActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 极光推送 广播接收者
 */
public class JPushReceiver extends BroadcastReceiver {


    /**
     * Maps a notification id to its message JSON. It is filled on arrival and cleared on open. It
     * is static so it outlives each receiver instance.
     */
    static Map<Integer, JSONObject> mMap = new HashMap<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {//接收自定义消息

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {//打开
            int notificationId = intent.getExtras().getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            JSONObject mBean = mMap.get(notificationId);
            Intent mIntent = JPushBeanUtils.getIntent(context, mBean);
            if (mIntent != null) {
                // Required because a receiver's context is not an Activity, and starting an
                // activity from such a context needs a new task.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            }
            // The entry is removed whether or not an intent was built, so each id is routed at
            // most once.
            mMap.remove(notificationId);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {//接收到推送下来的通知
            int notificationId = intent.getExtras().getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            try {
                JSONObject json = new JSONObject(intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
                // On the lock screen the whole extras bundle is handed to AlterActivity as "data".
                // Storage below still runs.
                if (ScreenUtils.isLockScreen(context)) {//判断锁屏
                    Intent mIntent = new Intent(context, AlterActivity.class);
                    mIntent.putExtra("data", intent.getExtras());
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                }
                if (json != null && json.length() > 0) {
                    Gson g = new Gson();
                    // Only the "message" field is read. Passing it through JPushBean keeps just
                    // that class's fields and drops the transient notificationId, which is why the
                    // id is put back next.
                    JPushBean mBean = g.fromJson(json.optString("message"), JPushBean.class);
                    String message = g.toJson(mBean);
                    final JSONObject mJSONObject = new JSONObject(message);
                    mJSONObject.put("notificationId", notificationId);
                    mMap.put(notificationId, mJSONObject);
                    // The insert runs on the app pool, and the list is reloaded after it so the
                    // new message is included. A clone goes to the UI thread because the list is
                    // cleared right after.
                    MyApplication.mPools.submit(new Runnable() {
                        @Override
                        public void run() {
                            MyApplication.mDataBaseDao.insert(mJSONObject);
                            //刷新首页的实时动态
                            final Activity mActivity = MyApplication.getInstance().getTopActivity();
                            final ArrayList<JSONObject> mList = new ArrayList<JSONObject>();
                            MyApplication.mDataBaseDao.selectJPushBeans(mList);
                            if (mActivity != null && mActivity instanceof HomeActivity) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((HomeActivity) mActivity).flush("selectJPushBean", 0, mList.clone());
                                        mList.clear();
                                    }
                                });
                            }
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
