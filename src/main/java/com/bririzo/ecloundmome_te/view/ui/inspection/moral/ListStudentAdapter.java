/*
 * Adapts selected students to the deletable-list base class, keying each student by enrollment
 * number and labelling it with name and class name separated by two spaces.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import android.content.Context;

import com.bririzo.ecloundmome_te.model.user.Student;
import com.bririzo.ecloundmome_te.view.ui.base.ListDeleteAdapter;

import java.util.List;

/**
 * 已选的学生（德育巡查、晨检），可删除；学生以学号区分
 */
public class ListStudentAdapter extends ListDeleteAdapter<Student> {

    public ListStudentAdapter(Context context, List<Student> list) {
        super(context, list);
    }

    public void addStudent(Student student) {
        add(student);
    }

    @Override
    protected String getId(Student student) {
        return student.getEnrollmentNum();
    }

    @Override
    protected String getText(Student student) {
        return student.getStudentName() + "  " + student.getBanJiName();
    }
}
