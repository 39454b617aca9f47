/*
 * Carries six integer ids (league, season, group, match and both teams) under the annotated JSON
 * keys. Any id left unset stays 0.
 */
package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

public class MatchScheduleTodayStatsRequestItemBean {
    @SerializedName("leagueId")
    public int leagueId;
    @SerializedName("seasonId")
    public int seasonId;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("hostTeamId")
    public int hostTeamId;
    @SerializedName("guestTeamId")
    public int guestTeamId;
}
