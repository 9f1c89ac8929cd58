/*
 * Makes the status bar translucent on API 19 and later, so the layout extends under it, and gives
 * the status bar's pixel height for sizing a placeholder view.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

/**
 * 沉浸式状态栏: 4.4起状态栏透明, 布局中的 status_bar 占位视图用 getStatusBarHeight 设高度
 */
public class StatusBarCompat {

    public static void compat(Activity mActivity) {
        if (Build.VERSION.SDK_INT >= 19) {
            // Does nothing below API 19, where the content stays below the status bar.
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static int getStatusBarHeight(Context mContext) {
        // Looks up the platform's status_bar_height dimension; it returns 0 if that resource does
        // not exist.
        int id = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mContext.getResources().getDimensionPixelSize(id) : 0;
    }
}
