/*
 * One lazily created helper stores the application context at init and hands it to JPushInterface,
 * both for initialisation and for setting the alias, so init has to run before setAlias.
 */
package com.obletra.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * 推送初始化与别名设置。init 在 Application 中调用一次, 之后可在任意处设置别名。
 */
public class JPushHelper {

    private static JPushHelper mInstance;

    private Context mContext;

    public static JPushHelper getInstance() {
        if (mInstance == null) {
            synchronized (JPushHelper.class) {
                if (mInstance == null) {
                    mInstance = new JPushHelper();
                }
            }
        }
        return mInstance;
    }

    private JPushHelper() {
    }

    public void init(Context context) {
        // Uses the application context so the helper does not keep an activity alive.
        mContext = context.getApplicationContext();
        JPushInterface.init(mContext);
    }

    /**
     * 设置别名(登录后为教师手机号), callback 可为null
     */
    public void setAlias(String alias, TagAliasCallback callback) {
        JPushInterface.setAlias(mContext, alias, callback);
    }
}
