/*
 * Serializable holder that ties a Comment to the news item's list position and to a comment index
 * inside that item.
 */
package com.bririzo.ecloundmome_te.view.ui.news;

import com.bririzo.ecloundmome_te.model.news.Comment;

import java.io.Serializable;

public class CommentConfig implements Serializable {
    Comment mComment;
    /**
     * NewsActivity treats a value of 0 or more as replying to that row of the item's comment list.
     * A negative value means a comment on the item itself.
     */
    int commentPosition;
    String id;
    int position;

    public CommentConfig(Comment comment, int position, int commentPosition) {
        this.mComment = comment;
        this.position = position;
        this.commentPosition = commentPosition;
    }

    public Comment getComment() {
        return mComment;
    }

    public void setComment(Comment comment) {
        mComment = comment;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCommentPosition() {
        return commentPosition;
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }
}
