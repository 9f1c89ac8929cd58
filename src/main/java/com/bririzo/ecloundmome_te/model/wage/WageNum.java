/*
 * One pay item held as two strings, wave and salary.
 */
package com.bririzo.ecloundmome_te.model.wage;

import java.io.Serializable;

public class WageNum implements Serializable{
    private String wave;
    private String salary;

    public String getWave() {
        return wave;
    }

    public void setWave(String mWave) {
        this.wave = mWave;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String mSalary) {
        this.salary = mSalary;
    }

    /**
     * Concatenating with an empty string turns a null salary into the text "null".
     */
    public String getSalaryText(){
        return salary+"";
    }
}
