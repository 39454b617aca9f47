/*
 * Carries one match's yellow-card, red-card and corner counts for each side, plus two int fields,
 * showHostRy and showAwayRy, read from the JSON. The getters cover only the six counts.
 */
package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

public class MatchScheduleTodayStatsResponseItemBean {
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("hostYellow")
    public int hostYellow;
    @SerializedName("guestYellow")
    public int guestYellow;
    @SerializedName("hostRed")
    public int hostRed;
    @SerializedName("guestRed")
    public int guestRed;
    @SerializedName("hostCorner")
    public int hostCorner;
    @SerializedName("guestCorner")
    public int guestCorner;
    /**
     * Explicitly 0. The seven-argument constructor does not set this field or showAwayRy, and Gson
     * leaves them at 0 when the key is missing.
     */
    @SerializedName("showHostRy")
    public int showHostRy = 0;
    @SerializedName("showAwayRy")
    public int showAwayRy = 0;

    public MatchScheduleTodayStatsResponseItemBean() {
    }

    public int getGuestCorner() {
        return guestCorner;
    }

    public int getGuestRed() {
        return guestRed;
    }

    public int getGuestYellow() {
        return guestYellow;
    }

    public int getHostCorner() {
        return hostCorner;
    }

    public int getHostRed() {
        return hostRed;
    }

    public int getHostYellow() {
        return hostYellow;
    }

    /**
     * Sets matchId and the six counts. Every count is a primitive, so a missing value means 0,
     * never null.
     */
    public MatchScheduleTodayStatsResponseItemBean(int matchId, int hostYellow, int guestYellow, int hostRed, int guestRed, int hostCorner, int guestCorner) {
        this.matchId = matchId;
        this.hostYellow = hostYellow;
        this.guestYellow = guestYellow;
        this.hostRed = hostRed;
        this.guestRed = guestRed;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;
    }
}
