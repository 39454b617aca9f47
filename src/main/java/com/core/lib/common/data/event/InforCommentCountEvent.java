/*
 * Immutable payload: the poster sets every value in the constructor, and listeners only read them
 * through getters.
 */
package com.core.lib.common.data.event;

/**
 * A comment's reply count and like state changed ("KEY_INFOR_COMMENT_COUNT").
 */
public class InforCommentCountEvent {

    private final int commentId;
    private final int count;
    /**
     * A boxed Boolean, which can be null and is returned as is; a listener must check for null
     * before unboxing it.
     */
    private final Boolean liked;

    public InforCommentCountEvent(int commentId, int count, Boolean liked) {
        this.commentId = commentId;
        this.count = count;
        this.liked = liked;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getCount() {
        return count;
    }

    public Boolean getLiked() {
        return liked;
    }
}
