// Stand-in for com.zhy percent-support-extends' PercentRelativeLayout, which the registry does not
// serve. The app's layouts use no percent attribute, so a plain RelativeLayout is enough.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
