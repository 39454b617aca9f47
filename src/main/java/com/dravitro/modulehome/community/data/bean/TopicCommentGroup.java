/*
 * Pairs a parent post with a page of its reply comments, read by Gson from the keys parent and
 * son.
 */
package com.dravitro.modulehome.community.data.bean;

import com.core.lib.common.data.entity.CommunityPost;
import com.google.gson.annotations.SerializedName;

public class TopicCommentGroup {

    @SerializedName("parent")   public CommunityPost parent;
    @SerializedName("son")      public TopicComment son;

    public CommunityPost getParent() {
        return parent;
    }

    /**
     * Null when the JSON had no son key, since Gson leaves absent fields unset.
     */
    public TopicComment getSon() {
        return son;
    }
}
