/*
 * Adapts selected teachers, held as Contact, to the deletable-list base class, keying each by its
 * id and labelling it with its name.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import android.content.Context;

import com.bririzo.ecloundmome_te.model.user.Contact;
import com.bririzo.ecloundmome_te.view.ui.base.ListDeleteAdapter;

import java.util.List;

/**
 * 巡查中已选的教师，可删除
 */
public class ListTeacherAdapter extends ListDeleteAdapter<Contact> {

    public ListTeacherAdapter(Context context, List<Contact> list) {
        super(context, list);
    }

    public void addTeacher(Contact contact) {
        add(contact);
    }

    @Override
    protected String getId(Contact contact) {
        return contact.getId();
    }

    @Override
    protected String getText(Contact contact) {
        return contact.getName();
    }
}
