/*
 * Callbacks a news row raises so its owner can comment on, praise, or delete parts of a post.
 */
package com.bririzo.ecloundmome_te.view.ui.news;

public interface NewsListener {

    /**
     * 评论监听
     */
    void comment(int commentType, CommentConfig commentConfig);

    /**
     * 点赞监听
     */
    void good(int position, String id);

    /**
     * 删除监听
     */
    void delete(int position, String id, int type, String pId);


}
