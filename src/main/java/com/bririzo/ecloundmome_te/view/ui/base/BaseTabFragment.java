/*
 * Base for fragments shown as tabs: it holds the tab's title and drawable icon, and setList is an
 * empty hook that subclasses can override to take a typed list.
 */
package com.bririzo.ecloundmome_te.view.ui.base;

import android.support.annotation.DrawableRes;

import java.util.List;

public class BaseTabFragment<T> extends BaseFragment {
    private String tab;
    private int iconID;
    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(@DrawableRes int iconID) {
        this.iconID = iconID;
    }
    public void setList( List<T> list ) {

    }
}
