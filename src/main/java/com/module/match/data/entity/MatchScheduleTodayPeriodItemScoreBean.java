/*
 * Carries just the two team scores for one summary line (normal time, overtime, current and so on)
 * under the JSON keys "team1" and "team2", with a helper that turns missing scores into 0.
 */
package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

public class MatchScheduleTodayPeriodItemScoreBean {
    @SerializedName("team1")
    public Integer homeScore;
    @SerializedName("team2")
    public Integer awayScore;


    public MatchScheduleTodayPeriodItemScoreBean() {
    }

    /**
     * Uses 0 for a missing score, unlike the period item's -1. A null home score with an away
     * score of 3 becomes 0 and 3.
     */
    public void zeroNullScores() {
        homeScore = homeScore != null ? homeScore : 0;
        awayScore = awayScore != null ? awayScore : 0;
    }

    public Integer getTeam1() {
        return homeScore;
    }

    public Integer getTeam2() {
        return awayScore;
    }

    /**
     * Accepts boxed values, so either score may still be null after construction.
     */
    public MatchScheduleTodayPeriodItemScoreBean(Integer team1,
                                                 Integer team2) {
        this.homeScore = team1;
        this.awayScore = team2;
    }
}
