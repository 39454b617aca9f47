package com.core.lib.common.data.push;

import com.google.gson.annotations.SerializedName;

/**
 * The score of one period of a basketball match.
 */
public class MatchTodayPeriodItemBean {

    @SerializedName("hostScore")
    private int hostScore;
    @SerializedName("guestScore")
    private int guestScore;

    public int getHostScore() {
        return hostScore;
    }

    public int getGuestScore() {
        return guestScore;
    }
}
