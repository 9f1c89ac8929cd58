/*
 * Moral record plus the students it concerns; getStudentList returns the stored list itself, not a
 * copy.
 */
package com.bririzo.ecloundmome_te.model.inspection;

import com.bririzo.ecloundmome_te.model.user.Student;

import java.io.Serializable;
import java.util.List;

/**
 * 学生德育记录
 */
public class StudentMoral extends Moral implements Serializable {

    private List<Student> studentList;

    public List<Student> getStudentList() {
        return studentList;
    }
}
