// Stand-in for com.zhy percent-support-extends' PercentLinearLayout, which the registry does not
// serve. The app's layouts use no percent attribute, so a plain LinearLayout is enough.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
