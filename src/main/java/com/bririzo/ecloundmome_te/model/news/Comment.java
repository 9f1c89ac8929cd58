/*
 * Adds to BaseComment a target id and name plus the comment text; this is the element type of
 * BaseNews's commentList, and each field is a plain String with no checks.
 */
package com.bririzo.ecloundmome_te.model.news;

import java.io.Serializable;

public class Comment extends BaseComment implements Serializable {
    private String toId;
    private String toName;
    private String comment;

    public String getToId() {
        return toId;
    }

    public void setToId(String mToId) {
        toId = mToId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String mName) {
        toName = mName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String mComment) {
        comment = mComment;
    }
}
