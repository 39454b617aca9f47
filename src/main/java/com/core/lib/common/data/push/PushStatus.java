/*
 * Gson fills the seven private fields from the keys in their annotations, and the getters only
 * read them; matchStatus, statusId and subStatus are separate integers whose codes are not
 * interpreted here, and a missing key leaves its field at 0.
 */
package com.core.lib.common.data.push;

import com.google.gson.annotations.SerializedName;

/**
 * A pushed status change of one match.
 */
public class PushStatus {

    @SerializedName("matchId")
    private int matchId;
    @SerializedName("sportType")
    private int sportType;
    @SerializedName("matchStatus")
    private int matchStatus;
    @SerializedName("statusId")
    private int statusId;
    @SerializedName("subStatus")
    private int subStatus;
    /**
     * Both times are longs so that large values fit.
     */
    @SerializedName("periodTime")
    private long periodTime;
    @SerializedName("matchTime")
    private long matchTime;

    public int getMatchId() {
        return matchId;
    }

    public int getSportType() {
        return sportType;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public int getStatusId() {
        return statusId;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public long getPeriodTime() {
        return periodTime;
    }

    public long getMatchTime() {
        return matchTime;
    }
}
