package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One period's score. Team scores are boxed, so a missing key stays null until defaultNullScores
 * runs.
 */
public class MatchScheduleTodayPeriodItemBean {
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("typeCode")
    public String typeCode;
    @SerializedName("team1")
    public Integer team1;
    @SerializedName("team2")
    public Integer team2;

    public MatchScheduleTodayPeriodItemBean() {
    }

    /**
     * Missing scores become -1, not 0, so an unplayed period stays distinguishable from a
     * scoreless one. Existing values, including 0, are kept.
     */
    public void defaultNullScores() {
        team1 = team1 != null ? team1 : -1;
        team2 = team2 != null ? team2 : -1;
    }

    public Integer getTeam1() {
        return team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    /**
     * Team scores are int here, so instances built this way never hold null scores.
     */
    public MatchScheduleTodayPeriodItemBean(int matchId,
                                            int typeId,
                                            String typeCode,
                                            int team1,
                                            int team2) {
        this.matchId = matchId;
        this.typeId = typeId;
        this.typeCode = typeCode;
        this.team1 = team1;
        this.team2 = team2;
    }
}
