/*
 * Carries a count plus the list of RecentlyMatchData entries.
 */
package com.dravitro.modulehome.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentlyMatchResponse {
    @SerializedName("count")
    public int count;
    @SerializedName("matchList")
    public List<RecentlyMatchData> matchList;
}
