package com.core.lib.common.data.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One match on an anchor's schedule and whether the user booked it; dateTitle is the day the list groups it under.
 */
public class AnchorAppointment implements Serializable {

    @SerializedName("matchId")
    public String id;
    public String sportId;
    public String leagueName;
    public String matchTime;
    public String startTime;
    @SerializedName("matchStatus")
    public String matchStatus;
    public String subStatus;
    @SerializedName("hostName")
    public String teamAName;
    @SerializedName("hostLogo")
    public String teamALogo;
    @SerializedName("guestName")
    public String teamBName;
    @SerializedName("guestLogo")
    public String teamBLogo;
    // 1 when the user booked the match.
    @SerializedName("isAppointment")
    public int appointed;
    public String dateTitle;

    public String getId() {
        return id;
    }

    public String getSportId() {
        return sportId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getTeamALogo() {
        return teamALogo;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public String getTeamBLogo() {
        return teamBLogo;
    }

    // The list shows a booked match as followed: one value under both names.
    public boolean isFollowed() {
        return isAppointed();
    }

    public boolean isAppointed() {
        return appointed == 1;
    }

    public void setAppointed(boolean appointed) {
        this.appointed = appointed ? 1 : 0;
    }

    public String getDateTitle() {
        return dateTitle;
    }

    public void setDateTitle(String dateTitle) {
        this.dateTitle = dateTitle;
    }
}
