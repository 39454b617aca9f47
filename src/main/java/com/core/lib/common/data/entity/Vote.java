/*
 * Maps a poll from JSON through Gson; a post reaches it through VoteContainer. It holds the title,
 * total, options as VoteItem objects and the ifVote flag that isVoted reads and setIfVote changes.
 * Most string getters map null to "" through defaultIfNull.
 */
package com.core.lib.common.data.entity;

import com.core.lib.utils.StringParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票
 */
public class Vote {

    @SerializedName("voteTitle")
    private String voteTitle;

    @SerializedName("voteSum")
    private String voteSum;

    @SerializedName("id")
    private String id;

    @SerializedName("ifVote")
    private boolean ifVote;

    @SerializedName("userId")
    private String userId;

    @SerializedName("endDate")
    private String endDate;

    @SerializedName("currentTime")
    private String currentTime;

    @SerializedName("enableVote")
    private boolean enableVote;

    @SerializedName("postId")
    private String postId;

    @SerializedName("createdBy")
    private String createdBy;

    @SerializedName("isExpire")
    private boolean isExpire;

    @SerializedName("optionList")
    private List<VoteItem> optionList;

    /**
     * Returns the raw value, unlike the other string getters, so it can be null.
     */
    public String getCurrentTime() {
        return currentTime;
    }

    public String getEndDate() {
        return defaultIfNull(endDate);
    }

    public String getId() {
        return defaultIfNull(id);
    }

    public List<VoteItem> getOptionList() {
        // A missing list gives a new empty list on each call that is not stored, so adding to it
        // does not change the poll.
        return optionList == null ? new ArrayList<>() : optionList;
    }

    public String getPostId() {
        return defaultIfNull(postId);
    }

    public String getUserId() {
        return defaultIfNull(userId);
    }

    public String getVoteSum() {
        return defaultIfNull(voteSum);
    }

    public String getVoteTitle() {
        return defaultIfNull(voteTitle);
    }

    /**
     * Compares the two times as longs with a strict greater-than, so equal values are not expired;
     * currentTime "200" and endDate "100" give true. The isExpire field from JSON is not read
     * here.
     */
    public boolean isExpired() {
        // currentTime is passed raw and may be null, while a missing endDate is passed as "". Both
        // go through StringParser.toLong.
        return StringParser.toLong(getCurrentTime()) > StringParser.toLong(getEndDate());
    }

    public boolean isVoted() {
        return ifVote;
    }

    public void setIfVote(boolean ifVote) {
        this.ifVote = ifVote;
    }

    public final String defaultIfNull(String value) {
        return value == null ? "" : value;
    }

}
