/*
 * Supplies subject names as text items for a wheel picker, using the shared default_wheel_item
 * layout and its text view. The list can be replaced after construction.
 */
package com.bririzo.ecloundmome_te.view.ui.student.studentDetail;

import android.content.Context;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.subject.Subject;
import com.bririzo.ecloundmome_te.view.custom.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class SubjectWheelAdapter extends AbstractWheelTextAdapter {
    List<Subject> mList ;

    protected SubjectWheelAdapter(Context context,List<Subject> list) {
        super(context, R.layout.default_wheel_item, R.id.text);
        mList = list ;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // The index must lie below getItemsCount. The shown text is the subject's name.
        return mList.get(index).getName();
    }

    @Override
    public int getItemsCount() {
        return StringUtils.size(mList);
    }

    /**
     * Swaps in a new list, then fires the base adapter's change event so the wheel picks up the
     * new count and names.
     */
    public void setList(List<Subject> list){
        mList = list ;
        notifyDataChangedEvent();
    }
}
