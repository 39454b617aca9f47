/*
 * Maps a community post from JSON through Gson, and the same type also serves for comments and
 * replies. parent and latestPost nest further CommunityPost objects, and the vote is inherited
 * from VoteContainer. As a MultiItemEntity it passes getItemType's value to a multi-type list
 * adapter, and it meets ExpandableStatusFix through getStatus and setStatus on the statu field.
 * Most String getters go through defaultIfNull, so callers get "" for missing values, while the
 * public fields and getParentId stay raw. Being Serializable lets a post be passed whole between
 * components.
 */
package com.core.lib.common.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.core.lib.common.widget.textview.ExpandableStatusFix;
import com.core.lib.common.widget.textview.StatusType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 社区帖子
 */
public class CommunityPost extends VoteContainer implements MultiItemEntity, ExpandableStatusFix, Serializable {

    @SerializedName("createdDate")
    public String createdDate;

    /**
     * It has the same type as the enclosing post, as parent does. Gson fills each from a nested
     * object and leaves it null when the key is missing.
     */
    @SerializedName("latestPost")
    public CommunityPost latestPost;

    /**
     * Starts at 1002 and is what getItemType returns, so every post uses that view type until JSON
     * or setItemViewType sets another.
     */
    @SerializedName("itemViewType")
    private int itemViewType = 1002;

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("preview")
    public String preview;

    @SerializedName("headImgUrl")
    public String headImgUrl;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("isAttention")
    public boolean isAttention;

    @SerializedName("isLike")
    public boolean isLike;

    @SerializedName("userId")
    public String userId;

    @SerializedName("likeCount")
    public int likeCount;

    // A comment event's kind (1: a reply inside a comment) and the comment it replies to.
    @SerializedName("commentType")
    public int commentType;

    @SerializedName("parentId")
    public String parentId;

    @SerializedName("pageViews")
    public int pageViews;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("videoUrl")
    public String videoUrl;

    @SerializedName("postType")
    public int postType;

    @SerializedName("sonNum")
    public int sonNum;

    @SerializedName("sex")
    public int sex;

    @SerializedName("circleId")
    public long circleId;

    @SerializedName("circleName")
    public String circleName;

    @SerializedName("circleIcon")
    public String circleIcon;

    @SerializedName("replyId")
    public int replyId;

    @SerializedName("postId")
    private String postId;

    @SerializedName("mainPostId")
    public String mainPostId;

    @SerializedName("postUserId")
    private String postUserId;

    @SerializedName("status")
    public String status;

    @SerializedName("commentStatus")
    private int commentStatus;

    @SerializedName("isFavorites")
    private boolean isFavorites;

    @SerializedName("webShareUrl")
    public String webShareUrl;

    @SerializedName("parent")
    public CommunityPost parent;

    @SerializedName("postDate")
    public String postDate;

    @SerializedName("postImgLists")
    private List<String> postImgLists;

    /**
     * Holds the StatusType behind getStatus and setStatus. It is separate from the String status
     * that isPublished and getStatusText read.
     */
    @SerializedName("statu")
    private StatusType statu;

    @SerializedName("tempDate")
    private String tempDate;

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    /**
     * Only the exact string "1" counts; null, "" or " 1" give false.
     */
    public boolean isPublished() {
        return "1".equals(status);
    }

    @Override
    public String getContainerId() {
        // Returns id unchanged, so it can be null where getId would give "".
        return id;
    }

    public String getCircleIcon() {
        return defaultIfNull(circleIcon);
    }

    public String getCircleName() {
        return defaultIfNull(circleName);
    }

    public String getContent() {
        return defaultIfNull(content);
    }

    public String getId() {
        return defaultIfNull(id);
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }

    @Override
    public StatusType getStatus() {
        return statu;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getHeadImgUrl() {
        return defaultIfNull(headImgUrl);
    }

    public String getImgUrl() {
        return defaultIfNull(imgUrl);
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getNickname() {
        return defaultIfNull(nickname);
    }

    public int getPageViews() {
        return pageViews;
    }

    public String getPostDate() {
        return defaultIfNull(postDate);
    }

    public List<String> getPostImgLists() {
        // A missing list gives a new empty list on each call that is not stored, so adding to it
        // does not change the post.
        return postImgLists == null ? new ArrayList<>() : postImgLists;
    }

    public int getPostType() {
        return postType;
    }

    public int getReplyId() {
        return replyId;
    }

    /**
     * Reads the String status field, not the StatusType that getStatus returns.
     */
    public String getStatusText() {
        return defaultIfNull(status);
    }

    public int getSonNum() {
        return sonNum;
    }

    @Override
    public void setStatus(StatusType status) {
        this.statu = status;
    }

    public String getTitle() {
        return defaultIfNull(title);
    }

    public String getUserId() {
        return defaultIfNull(userId);
    }

    public String getVideoUrl() {
        return defaultIfNull(videoUrl);
    }

    public String getWebShareUrl() {
        return defaultIfNull(webShareUrl);
    }

    public boolean isAttention() {
        return isAttention;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * Being final, no subclass can override the null-to-"" rule that every getter using it depends
     * on.
     */
    public final String defaultIfNull(String value) {
        return value == null ? "" : value;
    }


    public int getCommentType() {
        return commentType;
    }

    /**
     * Returns parentId raw, so it may be null, unlike the defaultIfNull getters.
     */
    public String getParentId() {
        return parentId;
    }
}
