/*
 * Offers static read and write helpers for a SharedPreferences file named per call. Each call
 * opens the file in private mode, and each write commits one key at a time with apply.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写, file 为配置文件名(如 app_config)
 */
public class SharedPreferencesUtils {

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences get(Context mContext, String file) {
        return mContext.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a different type, so each key
     * must always be read with the type it was written with.
     */
    public static boolean getBoolean(Context mContext, String file, String key, boolean defValue) {
        return get(mContext, file).getBoolean(key, defValue);
    }

    public static String getString(Context mContext, String file, String key, String defValue) {
        return get(mContext, file).getString(key, defValue);
    }

    public static int getInt(Context mContext, String file, String key, int defValue) {
        return get(mContext, file).getInt(key, defValue);
    }

    public static long getLong(Context mContext, String file, String key, long defValue) {
        return get(mContext, file).getLong(key, defValue);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so later
     * reads in this process see the new value.
     */
    public static void putBoolean(Context mContext, String file, String key, boolean value) {
        get(mContext, file).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context mContext, String file, String key, String value) {
        get(mContext, file).edit().putString(key, value).apply();
    }

    public static void putInt(Context mContext, String file, String key, int value) {
        get(mContext, file).edit().putInt(key, value).apply();
    }

    public static void putLong(Context mContext, String file, String key, long value) {
        get(mContext, file).edit().putLong(key, value).apply();
    }
}
