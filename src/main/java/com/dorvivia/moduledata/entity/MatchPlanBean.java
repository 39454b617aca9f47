/*
 * Holds one match as Gson parses it: both sides' ids, logos, names and scores, the match time,
 * sport and status values, round text, an anchor list, and whether the user has an appointment.
 * Every field is private and exposed through a direct getter and setter, so nothing is computed or
 * kept consistent between fields. It implements Serializable for Java serialization. That also
 * needs every object it references, including the anchor list and its elements, to be
 * serializable.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchPlanBean implements Serializable {

    @SerializedName("matchId")
    private int matchId;
    @SerializedName("hostTeamId")
    private int hostTeamId;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamScore")
    private int hostTeamScore;
    @SerializedName("guestTeamId")
    private int guestTeamId;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("guestTeamScore")
    private int guestTeamScore;
    /**
     * matchTime is a long, so values beyond 2147483647 fit. No unit or time zone is applied here.
     */
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("sportId")
    private int sportId;
    /**
     * status, statusCode and statusName are independent fields read from three keys. Setting one
     * leaves the other two unchanged, so callers that change one must update the others
     * themselves.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("statusName")
    private String statusName;
    /**
     * This is null when the JSON has no "anchorList" key, so callers must check for null before
     * iterating.
     */
    @SerializedName("anchorList")
    private List<AnchorInfoBean> anchorList;
    @SerializedName("timePlayed")
    private int timePlayed;
    /**
     * The boolean getter is isUserIsAppointment, which follows the bean pattern for the field name
     * userIsAppointment. A missing key gives false.
     */
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    /**
     * sportType comes from its own key and is separate from sportId. Neither setter touches the
     * other field.
     */
    @SerializedName("sportType")
    private int sportType;

    /**
     * round and roundType are kept as the Strings sent, with no parsing into numbers.
     */
    @SerializedName("roundType")
    private String roundType;
    @SerializedName("round")
    private String round;

    public String getRoundType() {
        return roundType;
    }

    public void setRoundType(String roundType) {
        this.roundType = roundType;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
    public List<AnchorInfoBean> getAnchorList() {
        return anchorList;
    }

    /**
     * The setter stores the caller's list reference, and the getter returns that same reference.
     * Changes made through either are therefore visible to both.
     */
    public void setAnchorList(List<AnchorInfoBean> anchorList) {
        this.anchorList = anchorList;
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public void setHostTeamId(int hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }

    /**
     * This overload takes an int and widens it to long on assignment. Java picks it for an int
     * argument and setMatchTime(long) for a long argument. Both write the same field; for example,
     * setMatchTime(1000) stores 1000L.
     */
    public void setMatchTime(int matchTime) {
        this.matchTime = matchTime;
    }

}
