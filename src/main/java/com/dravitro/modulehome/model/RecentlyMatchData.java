/*
 * One match in a recent-match list. It holds both teams' ids, aliases and logos, the scores,
 * status codes and timing fields, and nested replay info. Everything except the replay info is a
 * public field.
 */
package com.dravitro.modulehome.model;

import com.google.gson.annotations.SerializedName;
import com.module.match.data.entity.MatchLiveBean;

public class RecentlyMatchData {
    /**
     * The JSON key "id" fills matchId.
     */
    @SerializedName("id")
    public int matchId;
    @SerializedName("sportId")
    public int sportId;
    @SerializedName("tournamentId")
    public String tournamentId;
    @SerializedName("homeTeamAlias")
    public String homeTeamAlias;
    @SerializedName("homeTeamId")
    public String homeTeamId;
    @SerializedName("homeTeamLogo")
    public String homeTeamLogo;
    @SerializedName("awayTeamAlias")
    public String awayTeamAlias;
    @SerializedName("awayTeamId")
    public String awayTeamId;
    @SerializedName("awayTeamLogo")
    public String awayTeamLogo;
    /**
     * status and statusCode come from separate JSON keys and are both stored as ints.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("statusCode")
    public int statusCode;
    /**
     * The match time stays a String; it is not parsed here.
     */
    @SerializedName("matchTime")
    public String matchTime;
    @SerializedName("homeTeamScore")
    public int homeTeamScore;
    @SerializedName("awayTeamScore")
    public int awayTeamScore;
    @SerializedName("timePlayed")
    public int timePlayed;
    @SerializedName("timeRemaining")
    public String timeRemaining;
    /**
     * updateTimestamp is a long, while timeUpdate and timeRunning below are Strings.
     */
    @SerializedName("updateTimestamp")
    public long updateTimestamp;
    @SerializedName("groupName")
    public String groupName;
    @SerializedName("timeRunning")
    public String timeRunning;
    @SerializedName("timeUpdate")
    public String timeUpdate;

    /**
     * Private, and read only through getMatchLiveReplayInfo.
     */
    @SerializedName("matchLiveReplayInfoVO")
    private MatchLiveBean matchLiveReplayInfoVO;

    /**
     * The getter name drops the VO suffix of the field and its JSON key.
     */
    public MatchLiveBean getMatchLiveReplayInfo() {
        return matchLiveReplayInfoVO;
    }
}
