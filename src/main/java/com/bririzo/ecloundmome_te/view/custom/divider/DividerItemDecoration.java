/*
 * Thin subclass that passes the context, the orientation and a drawable resource unchanged to the
 * image-selection library's divider decoration, so this app's lists draw the same divider.
 */
package com.bririzo.ecloundmome_te.view.custom.divider;

import android.content.Context;
import android.support.annotation.DrawableRes;

/**
 * RecyclerView分割线, 与图片选择库的分割线相同
 */
public class DividerItemDecoration extends com.obletra.imageselect.ui.custom.DividerItemDecoration
{
    public DividerItemDecoration(Context context, int orientation, @DrawableRes int drawableRes)
    {
        super(context, orientation, drawableRes);
    }
}
