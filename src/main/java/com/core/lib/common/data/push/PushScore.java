/*
 * A read-only Gson target: each private field is set from the key in its annotation and exposed by
 * a getter, and a key missing from the message leaves its field at 0.
 */
package com.core.lib.common.data.push;

import com.google.gson.annotations.SerializedName;

/**
 * A pushed score change of one match.
 */
public class PushScore {

    @SerializedName("matchId")
    private int matchId;
    @SerializedName("sportType")
    private int sportType;
    @SerializedName("hostScore")
    private int hostScore;
    @SerializedName("guestScore")
    private int guestScore;
    /**
     * Kept as a long so that a large time value does not overflow an int.
     */
    @SerializedName("timestamp")
    private long timestamp;

    public int getMatchId() {
        return matchId;
    }

    public int getSportType() {
        return sportType;
    }

    public int getHostScore() {
        return hostScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
