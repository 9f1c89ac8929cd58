/*
 * Adapts selected classes to the deletable-list base class, keying each class by its id and
 * labelling it with its name; addClass forwards to the base add.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import android.content.Context;

import com.bririzo.ecloundmome_te.model.classes.Classes;
import com.bririzo.ecloundmome_te.view.ui.base.ListDeleteAdapter;

import java.util.List;

/**
 * 巡查中已选的班级，可删除
 */
public class ListClassAdapter extends ListDeleteAdapter<Classes> {

    public ListClassAdapter(Context context, List<Classes> list) {
        super(context, list);
    }

    public void addClass(Classes classes) {
        add(classes);
    }

    @Override
    protected String getId(Classes classes) {
        return classes.getId();
    }

    @Override
    protected String getText(Classes classes) {
        return classes.getName();
    }
}
