package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

public class MatchScheduleTodayPeriodItemScoreBean {
    @SerializedName("team1")
    public Integer team1;
    @SerializedName("team2")
    public Integer team2;

    public MatchScheduleTodayPeriodItemScoreBean() {
    }

    /**
     * Unlike the period item's -1, null totals become 0 here. After this call a missing total and
     * a real 0 look the same.
     */
    public void zeroNullScores() {
        team1 = team1 != null ? team1 : 0;
        team2 = team2 != null ? team2 : 0;
    }

    public Integer getTeam1() {
        return team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    public MatchScheduleTodayPeriodItemScoreBean(Integer team1,
                                                 Integer team2) {
        this.team1 = team1;
        this.team2 = team2;
    }
}
