/*
 * Describes one behavior entry inside a moral record, with every field bound by @SerializedName to
 * a behavior-prefixed JSON key, so behaviorId, behaviorName and the rest map onto short field
 * names.
 */
package com.bririzo.ecloundmome_te.model.inspection;

import com.google.gson.annotations.SerializedName;

public class MoralBehavior implements java.io.Serializable {
    @SerializedName("behaviorId")
    private String id;
    @SerializedName("behaviorName")
    private String name;
    @SerializedName("behaviorType")
    private String type;
    @SerializedName("behaviorScore")
    private float score;
    @SerializedName("behaviorScoreType")
    private String scoreType;

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        id = mId;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        name = mName;
    }

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        type = mType;
    }

    public float getScore() {
        return score;
    }

    /**
     * Widens the int argument to float, so 3 is stored as 3.0f; a fractional score such as 2.5 can
     * reach the field through Gson but not through this method.
     */
    public void setScore(int mScore) {
        score = mScore;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String mScoreType) {
        scoreType = mScoreType;
    }
}
