/*
 * Extends ImageView with a setImageID setter that passes a drawable resource id to
 * setImageResource; the three constructors only forward to ImageView.
 */
package com.bririzo.ecloundmome_te.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DataBindingImageView extends ImageView
{
    public DataBindingImageView(Context context)
    {
        super(context);
    }

    public DataBindingImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DataBindingImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setImageID(int id)
    {
        setImageResource(id);
    }
}
