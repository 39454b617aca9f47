package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * One page of the schedule list: groups of rows, each keyed by its date.
 */
public class MatchListResp {
    @SerializedName("groups")
    private List<Map<String, List<MatchScoreItem>>> groups;

    public List<Map<String, List<MatchScoreItem>>> getGroups() {
        return groups;
    }
}
