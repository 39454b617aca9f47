/*
 * Holds one period's score entry: match id, a type id and code, and the two team scores under the
 * JSON keys "team1" and "team2". It can replace missing scores with -1 so a display can tell an
 * absent score from a real one.
 */
package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

public class MatchScheduleTodayPeriodItemBean {
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("typeCode")
    public String typeCode;
    /**
     * Boxed so a key absent from the JSON stays null rather than reading as 0.
     */
    @SerializedName("team1")
    public Integer homeScore;
    @SerializedName("team2")
    public Integer awayScore;
    public String scoreText;
    public int status;


    public MatchScheduleTodayPeriodItemBean() {
    }

    /**
     * Turns a null score into -1 and leaves a present score alone, including a real 0. For
     * example, a null team1 with a team2 of 2 becomes -1 and 2. The score bean instead uses 0 for
     * the same case.
     */
    public void defaultNullScores() {
        homeScore = homeScore != null ? homeScore : -1;
        awayScore = awayScore != null ? awayScore : -1;
    }

    /**
     * Named after the JSON key "team1". Returns null if the score was missing and
     * defaultNullScores has not run.
     */
    public Integer getTeam1() {
        return homeScore;
    }

    public Integer getTeam2() {
        return awayScore;
    }

    /**
     * Takes primitive scores, so an instance built here never has null scores. scoreText and
     * status keep their defaults of null and 0.
     */
    public MatchScheduleTodayPeriodItemBean(int matchId,
                                            int typeId,
                                            String typeCode,
                                            int team1,
                                            int team2) {
        this.matchId = matchId;
        this.typeId = typeId;
        this.typeCode = typeCode;
        this.homeScore = team1;
        this.awayScore = team2;
    }
}
