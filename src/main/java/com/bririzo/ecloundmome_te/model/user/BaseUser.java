/*
 * Minimal person or group record with a mutable id and name. Its equality and hash code depend
 * only on the id, so list removal and duplicate checks match entries by id.
 */
package com.bririzo.ecloundmome_te.model.user;

import java.io.Serializable;

/**
 * 只有 id 和名字的人员(或分组)。按 id 判等, 供列表删除与去重使用。
 */
public class BaseUser implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    /**
     * Changing the id of an instance already held in a hash set or map leaves it filed under its
     * old hash.
     */
    public void setId(String mId) {
        id = mId;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        name = mName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseUser)) return false;
        String other = ((BaseUser) o).id;
        // Null ids compare equal to each other, and instanceof lets subclasses such as contacts
        // match base users with the same id.
        return id == null ? other == null : id.equals(other);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
