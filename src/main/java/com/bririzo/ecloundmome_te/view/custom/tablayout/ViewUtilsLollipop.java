/*
 * Helper for API 21 and later that makes a view's outline follow its rectangular bounds, which
 * shapes its shadow.
 */
package com.bririzo.ecloundmome_te.view.custom.tablayout;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewUtilsLollipop
{
    @TargetApi(21)
    static void setBoundsViewOutlineProvider(View view)
    {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

}
