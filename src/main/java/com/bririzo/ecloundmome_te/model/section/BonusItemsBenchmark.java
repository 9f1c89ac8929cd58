/*
 * Holds one bonus-item type as an id and a name. Equality and the hash code both come from the id
 * alone, so a reloaded instance with the same id matches the old one.
 */
package com.bririzo.ecloundmome_te.model.section;

import java.io.Serializable;

/**
 * 加分项目类型。按 id 判等(重新加载列表后恢复选中项)。
 */
public class BonusItemsBenchmark implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BonusItemsBenchmark)) return false;
        String other = ((BonusItemsBenchmark) o).id;
        // Two instances with null ids are equal, and a subclass instance can equal a base
        // instance.
        return id == null ? other == null : id.equals(other);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
