/*
 * Base for clickable name spans: subclasses supply onClick, and every span draws in one fixed
 * colour without an underline.
 */
package com.bririzo.ecloundmome_te.view.custom.praise;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的名字：蓝色、无下划线，点击由子类处理。
 */
public abstract class SpannableClickable extends ClickableSpan
{
    private static final int NAME_COLOR = Color.parseColor("#36A3F7");

    @Override
    public abstract void onClick(View widget);

    @Override
    public void updateDrawState(TextPaint ds)
    {
        // Replaces the colour the TextView would otherwise apply to links.
        ds.setColor(NAME_COLOR);
        ds.setUnderlineText(false);
    }
}
