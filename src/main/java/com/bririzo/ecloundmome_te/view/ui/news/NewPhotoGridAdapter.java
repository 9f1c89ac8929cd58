/*
 * ClassGridAdapter subclass whose getCount never exceeds nine, so a longer list shows only its
 * first nine entries.
 */
package com.bririzo.ecloundmome_te.view.ui.news;

import android.content.Context;

import com.bririzo.ecloundmome_te.view.ui.classes.ClassGridAdapter;

import java.util.List;

public class NewPhotoGridAdapter extends ClassGridAdapter {
    public NewPhotoGridAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        return super.getCount() <= 9 ? super.getCount() : 9;
    }
}
