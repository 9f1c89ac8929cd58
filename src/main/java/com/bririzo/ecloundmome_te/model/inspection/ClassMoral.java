/*
 * Extends the moral inspection record with a list of classes, adding only a getter and setter for
 * that list on top of Moral's fields.
 */
package com.bririzo.ecloundmome_te.model.inspection;

import com.bririzo.ecloundmome_te.model.classes.Classes;

import java.io.Serializable;
import java.util.List;

public class ClassMoral extends Moral implements Serializable{
    private List<Classes>classList;

    public List<Classes> getClassList() {
        return classList;
    }

    public void setClassList(List<Classes> mClassList) {
        classList = mClassList;
    }
}
