/*
 * Reads the screen size and density from the context's display metrics, converts dp to pixels, and
 * reports whether the lock screen is showing.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * 屏幕尺寸、单位换算与锁屏判断
 */
public class ScreenUtils {

    public static int getScreenWidth(Context mContext) {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context mContext) {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context mContext, float dpValue) {
        // Adds 0.5 before truncating so the result rounds; for example, 10 dp at density 2.75
        // gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 是否处于锁屏界面
     */
    public static boolean isLockScreen(Context mContext) {
        KeyguardManager mManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        // Returns false if the keyguard service is unavailable.
        return mManager != null && mManager.inKeyguardRestrictedInputMode();
    }
}
