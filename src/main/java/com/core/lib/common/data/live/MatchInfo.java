/*
 * Gson-mapped search result for one match: team names, logos and scores as strings, the kick-off
 * time and league, and the covering anchors as a nested AnchorInfo2 list. Getters only expose
 * stored values, and matchDate is the one field written with setMatchDate and read back under
 * another name, getTimeTitle.
 */
package com.core.lib.common.data.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A match found by the live search. status: "1" not started, "2" in play, else ended; ground "2"
 * swaps host and guest on screen.
 */
public class MatchInfo {

    @SerializedName("matchId")
    private String matchId;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("status")
    private String status;
    @SerializedName("matchTime")
    private String matchTime;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("ground")
    private String ground;
    @SerializedName("hostName")
    private String hostName;
    @SerializedName("hostLogo")
    private String hostLogo;
    /**
     * Scores are strings, so a missing score reads as null, not 0.
     */
    @SerializedName("hostScore")
    private String hostScore;
    @SerializedName("guestName")
    private String guestName;
    @SerializedName("guestLogo")
    private String guestLogo;
    @SerializedName("guestScore")
    private String guestScore;
    /**
     * anchorId is a single id kept beside the anchors list; nothing here checks that it appears in
     * that list.
     */
    @SerializedName("anchorId")
    private String anchorId;
    /**
     * Each element is parsed with AnchorInfo2's own mapping, so an anchor's live flag may come
     * from "liveStatus" or "isLive".
     */
    @SerializedName("anchors")
    private List<AnchorInfo2> anchors;

    // Set by the view models as the match date, read by the lists as the group title.
    private String matchDate;

    public String getMatchId() {
        return matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public String getStatus() {
        return status;
    }

    public String getMatchTime() {
        return matchTime;
    }

    /**
     * Reads matchDate under another name; with no date stored it returns null.
     */
    public String getTimeTitle() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getGround() {
        return ground;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getGuestLogo() {
        return guestLogo;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public List<AnchorInfo2> getAnchors() {
        return anchors;
    }
}
