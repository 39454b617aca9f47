/*
 * Base class for entities that carry a Vote. getContainerId returns "" here, and CommunityPost
 * overrides it with its own id.
 */
package com.core.lib.common.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 投票容器
 */
public class VoteContainer {

    @SerializedName("vote")
    public Vote vote;

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    public String getContainerId() {
        return "";
    }

}
