package com.core.lib.common.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One option of a post's vote: its name, its votes and whether the user chose it.
 */
public class VoteItem {

    @SerializedName("id")
    private String id;

    @SerializedName("optionName")
    private String optionName;

    @SerializedName("voteNum")
    private int voteNum;

    @SerializedName("ifVote")
    private boolean ifVote;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOptionName() {
        return optionName == null ? "" : optionName;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public boolean isVoted() {
        return ifVote;
    }
}
