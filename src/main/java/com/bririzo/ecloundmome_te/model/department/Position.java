/*
 * Pairs a position name with a department name as two plain strings that are set and read without
 * checks.
 */
package com.bririzo.ecloundmome_te.model.department;

import java.io.Serializable;

/**
 *
 * 职位信息
 */

public class Position implements Serializable {

    private String position;
    private String department;

    public String getPosition() {
        return position;
    }

    public void setPosition(String mPosition) {
        position = mPosition;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String mDepartment) {
        department = mDepartment;
    }
}
