/*
 * Gson fills the private fields from the JSON keys named in each @SerializedName and only getters
 * are exposed; a period missing from the message stays null, while a missing matchId reads as 0.
 */
package com.core.lib.common.data.push;

import com.google.gson.annotations.SerializedName;

/**
 * A pushed basketball score by period.
 */
public class BasketballScore {

    @SerializedName("matchId")
    private int matchId;
    @SerializedName("firstPeriod")
    private MatchTodayPeriodItemBean firstPeriod;
    @SerializedName("secondPeriod")
    private MatchTodayPeriodItemBean secondPeriod;

    public int getMatchId() {
        return matchId;
    }

    public MatchTodayPeriodItemBean getFirstPeriod() {
        return firstPeriod;
    }

    public MatchTodayPeriodItemBean getSecondPeriod() {
        return secondPeriod;
    }
}
