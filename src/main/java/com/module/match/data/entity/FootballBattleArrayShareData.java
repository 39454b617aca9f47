/*
 * Carries the data for a shared match lineup image: both teams' names, logos, scores, coaches and
 * formations, the league, round, time and referee, plus each side's goalkeeper and a list of other
 * lineup entries. Gson fills it from the JSON keys named in the SerializedName annotations, and
 * callers may also build it through the setters. The name, logo, league, round, referee and
 * download URL getters route through DefaultV.defaultString. The score, coach, formation,
 * goalkeeper and list getters return the raw field, so those can be null when the key is absent.
 */
package com.module.match.data.entity;

import com.core.lib.utils.DefaultV;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FootballBattleArrayShareData {


    @SerializedName("hostLogo")
    private String hostLogo;

    @SerializedName("hostName")
    private String hostName;


    @SerializedName("guestLogo")
    private String guestLogo;

    @SerializedName("guestName")
    private String guestName;


    @SerializedName("league")
    private String league;

    @SerializedName("round")
    private String round;

    /**
     * A primitive long, so a missing or null time key leaves it at 0 instead of null.
     */
    @SerializedName("time")
    private long time;
    
    /**
     * Scores are kept as strings, not numbers, so they are shown as received and need parsing
     * before any arithmetic.
     */
    @SerializedName("hostTeamScore")
    private String hostTeamScore;
    
    @SerializedName("guestTeamScore")
    private String guestTeamScore;


    @SerializedName("refereeName")
    private String refereeName;

    @SerializedName("appDownloadUrl")
    private String appDownloadUrl;

    @SerializedName("hostCoachName")
    private String hostCoachName;


    @SerializedName("guestCoachName")
    private String guestCoachName;


    @SerializedName("hostFormation")
    private String hostFormation;

    @SerializedName("guestFormation")
    private String guestFormation;


    /**
     * The JSON key is hostPos0, not hostGoalkeeper, so Gson fills this field only while the
     * annotation value matches the server key. It is held apart from hostList as its own entry.
     */
    @SerializedName("hostPos0")
    private MatchLineupItemBean hostGoalkeeper;

    /**
     * Mirrors hostGoalkeeper for the guest side, filled from the key guestPos0.
     */
    @SerializedName("guestPos0")
    private MatchLineupItemBean guestGoalkeeper;


    /**
     * Stays null when the key is absent. The getter returns this same list object, so changes made
     * through getHostList are seen by every other holder of this instance.
     */
    @SerializedName("hostList")
    private List<MatchLineupItemBean> hostList;

    @SerializedName("guestList")
    private List<MatchLineupItemBean> guestList;


    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostCoachName(String hostCoachName) {
        this.hostCoachName = hostCoachName;
    }

    public void setHostFormation(String hostFormation) {
        this.hostFormation = hostFormation;
    }

    public void setHostList(List<MatchLineupItemBean> hostList) {
        this.hostList = hostList;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostGoalkeeper(MatchLineupItemBean hostGoalkeeper) {
        this.hostGoalkeeper = hostGoalkeeper;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAppDownloadUrl() {
        // Unlike getGuestCoachName or getHostTeamScore, this getter and the other name, logo,
        // league, round and referee getters pass the value through DefaultV.defaultString instead
        // of returning it raw.
        return DefaultV.defaultString(appDownloadUrl);
    }

    public String getGuestCoachName() {
        return guestCoachName;
    }

    public String getGuestFormation() {
        return guestFormation;
    }

    public List<MatchLineupItemBean> getGuestList() {
        return guestList;
    }

    public String getGuestLogo() {
        return DefaultV.defaultString(guestLogo);
    }

    public String getGuestName() {
        return DefaultV.defaultString(guestName);
    }

    public MatchLineupItemBean getGuestGoalkeeper() {
        return guestGoalkeeper;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostCoachName() {
        return hostCoachName;
    }

    public String getHostFormation() {
        return hostFormation;
    }

    public List<MatchLineupItemBean> getHostList() {
        return hostList;
    }

    public String getHostLogo() {
        return DefaultV.defaultString(hostLogo);
    }

    public String getHostName() {
        return DefaultV.defaultString(hostName);
    }

    public MatchLineupItemBean getHostGoalkeeper() {
        return hostGoalkeeper;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeague() {
        return DefaultV.defaultString(league);
    }

    public String getRefereeName() {
        return DefaultV.defaultString(refereeName);
    }

    public String getRound() {
        return DefaultV.defaultString(round);
    }

    public long getTime() {
        return time;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setGuestCoachName(String guestCoachName) {
        this.guestCoachName = guestCoachName;
    }

    public void setGuestFormation(String guestFormation) {
        this.guestFormation = guestFormation;
    }

    public void setGuestList(List<MatchLineupItemBean> guestList) {
        this.guestList = guestList;
    }

    public void setGuestLogo(String guestLogo) {
        this.guestLogo = guestLogo;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestGoalkeeper(MatchLineupItemBean guestGoalkeeper) {
        this.guestGoalkeeper = guestGoalkeeper;
    }

}
