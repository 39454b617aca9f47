package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The matches of leagues that have no schedule label of their own (the "其他" tab).
 */
public class MatchOthersListResp {
    @SerializedName("items")
    private List<MatchScoreItem> items;

    public List<MatchScoreItem> getItems() {
        return items;
    }
}
