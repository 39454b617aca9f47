/*
 * Root comment list entry whose view type, topic id and comment count are set through its only
 * constructor.
 */
package com.dravitro.modulehome.community.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class CommentRootBean implements MultiItemEntity {
    /**
     * 跟评论标题
     */
    @SerializedName("title")
    private String title;
    @SerializedName("itemType")
    private int itemType = 0;
    /**
     * 默认是选中的
     */
    @SerializedName("isSelectionShow")
    private boolean isSelectionShow = true;

    /**
     * 评论话题的Id
     */
    @SerializedName("args")
    private int args;

    /**
     * 评论的数量
     */
    @SerializedName("commentCount")
    private int commentCount;

    /**
     * type becomes the value getItemType returns, and topicId is stored in args, which setArgs can
     * replace later; title is left unset and isSelectionShow keeps its default.
     */
    public CommentRootBean(int type, int topicId, int commentCount) {
        this.itemType = type;
        this.args = topicId;
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setArgs(int args) {
        this.args = args;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
