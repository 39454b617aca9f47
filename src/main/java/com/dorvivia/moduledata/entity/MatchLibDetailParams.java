/*
 * Bundles the sport type, league id, season id and chosen tab index that pick out one league
 * detail view. Being Serializable, the whole object can be put into an Android Intent or Bundle
 * extra.
 */
package com.dorvivia.moduledata.entity;

import com.core.lib.utils.DefaultV;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchLibDetailParams implements Serializable {
    @SerializedName(value = "leagueId") private String leagueId;
    @SerializedName(value = "seasonId") private String seasonId;
    @SerializedName(value = "sportType") private int sportType;
    /**
     * Not set by the constructor, so it starts at 0 until setTabIndex is called.
     */
    @SerializedName(value = "tabIndex") private int tabIndex;

    /**
     * The argument order is sportType, leagueId, seasonId, which differs from the field order.
     * leagueId and seasonId are both Strings, so swapping them compiles without error.
     */
    public MatchLibDetailParams(int sportType, String leagueId, String seasonId) {
        this.sportType = sportType;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    /**
     * Returns leagueId through DefaultV.orEmpty rather than directly, and getSeasonId does the
     * same for seasonId.
     */
    public String getLeagueId() {
        return DefaultV.orEmpty(leagueId);
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getSeasonId() {
        return DefaultV.orEmpty(seasonId);
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
