/*
 * Pairs a structural id and structural name with a position string. All three are stored without
 * checks, and the class is Serializable for Java serialization.
 */
package com.bririzo.ecloundmome_te.model.department;

import java.io.Serializable;

public class Department implements Serializable{

    private String structuralId;
    private String structuralName;
    private String position;

    public String getStructuralId() {
        return structuralId;
    }

    public void setStructuralId(String mStructuralId) {
        structuralId = mStructuralId;
    }

    public String getStructuralName() {
        return structuralName;
    }

    public void setStructuralName(String mStructuralName) {
        structuralName = mStructuralName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String mPosition) {
        position = mPosition;
    }
}
