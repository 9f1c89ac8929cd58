/*
 * A serializable benchmark entry with an id, type, name and a score kept as text. SectionActive
 * keeps lists of these in its scores map.
 */
package com.bririzo.ecloundmome_te.model.section;

import java.io.Serializable;

public class SectionBenchmark implements Serializable {

    private String id;

    private String type;

    private String name;

    private String score;

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        this.id = mId;
    }

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        this.type = mType;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String mScore) {
        this.score = mScore;
    }

    /**
     * Equality depends only on id, so two entries with the same id but different scores count as
     * equal, for example in List.contains or remove.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof SectionBenchmark && ((SectionBenchmark) o).id.equals(id);
    }
}
