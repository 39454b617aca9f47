/*
 * Gson fills the two scores and the time from the annotated keys; FootballScore holds one instance
 * each for the current, half-time and full-time score.
 */
package com.core.lib.common.data.push;

import com.google.gson.annotations.SerializedName;

/**
 * A host/guest score pair and when it was reached.
 */
public class ScoreBean {

    @SerializedName("hostScore")
    private int hostScore;
    @SerializedName("guestScore")
    private int guestScore;
    @SerializedName("time")
    private long time;

    public int getHostScore() {
        return hostScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public long getTime() {
        return time;
    }
}
