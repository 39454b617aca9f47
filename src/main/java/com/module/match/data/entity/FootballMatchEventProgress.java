/*
 * Carries a match's event timeline as Gson reads it: both teams' ids, names and logos, the match
 * status, and a list of timeline entries.
 */
package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 比赛事件进度
 */
public class FootballMatchEventProgress implements Serializable {

    @SerializedName("awayTeamId")
    public int awayTeamId;

    @SerializedName("awayTeamLogo")
    public String awayTeamLogo;

    @SerializedName("awayTeamName")
    public String awayTeamName;

    @SerializedName("homeTeamId")
    public int homeTeamId;

    @SerializedName("homeTeamLogo")
    public String homeTeamLogo;

    @SerializedName("homeTeamName")
    public String homeTeamName;


    @SerializedName("matchStatus")
    public int matchStatus;

    public List<FootballMatchEventProgressList> getList() {
        return list;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    /**
     * Has no SerializedName, so Gson matches the JSON key list by the field name. Java
     * serialization of this object also writes this list, which needs
     * FootballMatchEventProgressList to implement Serializable, as it does.
     */
    public List<FootballMatchEventProgressList> list;
}
