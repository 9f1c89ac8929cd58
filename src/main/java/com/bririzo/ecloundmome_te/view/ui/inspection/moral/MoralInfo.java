/*
 * Wraps one Moral evaluation record for display. The constructor computes, once, a joined string
 * of the evaluated targets' names, a joined string of behavior names and the total of their
 * scores. formatNames picks a formatter by the record's runtime type (StudentMoral, TeacherMoral
 * or ClassMoral). That formatter also sets mType and isStudent, and for students fills mClasses.
 * Because these values are computed only at construction, setMoral does not refresh them; the
 * setters overwrite them directly.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import com.bririzo.ecloundmome_te.R;
import com.bririzo.ecloundmome_te.app.MyApplication;
import com.bririzo.ecloundmome_te.control.utils.StringUtils;
import com.bririzo.ecloundmome_te.model.classes.Classes;
import com.bririzo.ecloundmome_te.model.inspection.ClassMoral;
import com.bririzo.ecloundmome_te.model.inspection.Moral;
import com.bririzo.ecloundmome_te.model.inspection.MoralBehavior;
import com.bririzo.ecloundmome_te.model.inspection.StudentMoral;
import com.bririzo.ecloundmome_te.model.inspection.TeacherMoral;
import com.bririzo.ecloundmome_te.model.user.Student;

import java.util.Map;

public class MoralInfo {
    protected String mStudentNames; // 逗号隔开的学生名字
    protected String mBehaviorNames; // 逗号隔开的行为名字
    protected String mClasses; // 逗号隔开的班级

    private boolean isStudent = false; // 用来判断自己评价的是班级还是学生

    private Moral mMoral;
    /**
     * Sum of the scores of all behaviors in the record; the constructor zeroes it and
     * formatBehaviorNames adds to it.
     */
    private int mTotal;

    /**
     * String resource id naming the kind of target evaluated, set by whichever formatter
     * formatNames chose; stays 0 if the record is null or of another type.
     */
    private int mType;

    /**
     * mTotal must be zeroed before formatBehaviorNames runs, since that method adds to it rather
     * than assigning.
     */
    public MoralInfo(Moral m) {
        mMoral = m;
        mTotal = 0;
        mStudentNames = formatNames();
        mBehaviorNames = formatBehaviorNames();
    }

    public String getTime() {
        // A missing record or a time of 0 falls back to the current clock, so a time string is
        // always produced.
        return StringUtils.format(mMoral != null && mMoral.getTime() != 0 ? mMoral.getTime() :
                System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
    }

    private String formatNames() {
        if (mMoral instanceof StudentMoral) {
            return formatStudentNames();
        } else if (mMoral instanceof TeacherMoral) {
            return formatTeacherNames();
        } else if (mMoral instanceof ClassMoral) {
            return formatClassNames();
        }
        // A null record or any other Moral subtype leaves the names null and mType at 0.
        return null;
    }

    private String formatStudentNames() {
        isStudent = true;
        mType = R.string.student;
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StudentMoral m = (StudentMoral) mMoral;
        // Only students whose class id matches one of the logged-in teacher's classes are listed;
        // with no students or no classes, the empty string is returned and mClasses stays null.
        if (m != null && !StringUtils.isEmpty(m.getStudentList()) && !StringUtils.isEmpty(MyApplication.getTeacher().getClasses())) {
            for (Student s : m.getStudentList()) {
                for (Classes c : MyApplication.getTeacher().getClasses()) {
                    if (c.getId().equals(s.getBanJiId())) {
                        sb.append(s.getStudentName() + "、");
                        // Wrapping both the accumulated text and the class name in separators
                        // makes this an exact-item check, so a class name that is only part of
                        // another is not taken for a duplicate. Example: after 'X、', a second
                        // student in X tests '、X、' against '、X、' and is skipped.
                        if (!("、" + sb2.toString()).contains("、" + s.getBanJiName() + "、")) {
                            sb2.append(s.getBanJiName() + "、");
                        }
                    }
                }
            }
            // Drops the trailing separator; e.g. students A and B in class X and C in class Y give
            // names 'A、B、C' and classes 'X、Y'.
            if (!StringUtils.isEmpty(sb2.toString())) {
                mClasses = sb2.toString().substring(0, sb2.toString().length() - 1);
            }
            if (!StringUtils.isEmpty(sb.toString())) {
                return sb.toString().substring(0, sb.toString().length() - 1);
            }
        }
        return sb.toString();
    }

    private String formatTeacherNames() {
        isStudent = false;
        mType = R.string.teacher;
        StringBuilder sb = new StringBuilder();
        TeacherMoral m = (TeacherMoral) mMoral;
        if (m != null && !StringUtils.isEmpty(m.getTeacherList())) {
            for (Map<String, String> s : m.getTeacherList()) {
                // Each entry is read by its 'teacherName' key and joined with the same separator
                // used for students.
                sb.append(s.get("teacherName") + "、");
            }
            if (!StringUtils.isEmpty(sb.toString())) {
                return sb.toString().substring(0, sb.toString().length() - 1);
            }
        }
        return sb.toString();
    }

    private String formatClassNames() {
        isStudent = false;
        mType = R.string.class_es;
        StringBuilder sb = new StringBuilder();
        ClassMoral m = (ClassMoral) mMoral;
        if (m != null && !StringUtils.isEmpty(m.getClassList())) {
            for (Classes s : m.getClassList()) {
                sb.append(s.getName() + "、");
            }
            if (!StringUtils.isEmpty(sb.toString())) {
                return sb.toString().substring(0, sb.toString().length() - 1);
            }
        }
        return sb.toString();
    }


    public String formatBehaviorNames() {
        // Each call adds every behavior's score onto mTotal, so it is meant to run once per
        // instance, as the constructor does.
        if (mMoral != null && !StringUtils.isEmpty(mMoral.getMoralBehaviorList())) {
            String name = "";
            for (MoralBehavior b : mMoral.getMoralBehaviorList()) {
                name += b.getName() + "、";
                mTotal += b.getScore();
            }
            // Cutting at the last separator removes only the trailing one the loop added, e.g.
            // behaviors named P and Q give 'P、Q'.
            return name.substring(0, name.lastIndexOf("、"));
        }
        return "";
    }

    public String getStudentNames() {
        return mStudentNames;
    }

    public void setStudentNames(String studentNames) {
        this.mStudentNames = studentNames;
    }

    public String getBehaviorNames() {
        return mBehaviorNames;
    }

    public void setBehaviorNames(String behaviorNames) {
        this.mBehaviorNames = behaviorNames;
    }

    public String getClasses() {
        return mClasses;
    }

    public void setStudent(boolean student) {
        isStudent = student;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setClasses(String classes) {
        mClasses = classes;
    }

    public int getTotal() {
        return mTotal;
    }

    public String getTotalText() {
        return mTotal + "";
    }

    public Moral getMoral() {
        return mMoral;
    }

    public void setMoral(Moral moral) {
        mMoral = moral;
    }

    public void setTotal(int total) {
        mTotal = total;
    }

    public boolean isStudent() {
        return isStudent;
    }

    public void setIsTeacher(boolean isTeacher) {
        this.isStudent = isTeacher;
    }

    public String getRemarks() {
        // Requires a non-null record; an empty remark is shown as a placeholder text instead.
        return StringUtils.isEmpty(mMoral.getRemarks()) ? "无" : mMoral.getRemarks();
    }
}
