/*
 * Builds a PopupWindow for a content view, full width and as tall as its content, with an optional
 * touch interceptor and background.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

public class PopupWindowUtils {
    public static PopupWindow getPopupWindow(View contentView, View.OnTouchListener listener,Drawable drawable){
        // The final true makes the window focusable, so it takes key events while shown.
        PopupWindow mPopupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        if(listener != null) {
            mPopupWindow.setTouchInterceptor(listener);
        }
        if(drawable != null) {
            mPopupWindow.setBackgroundDrawable(drawable);
        }
        return mPopupWindow;
    }
}
