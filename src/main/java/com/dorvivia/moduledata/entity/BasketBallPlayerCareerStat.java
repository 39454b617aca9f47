/*
 * Gson row of a player's career table, used for both sports. FootballPlayerGernalFragment puts one
 * locally built itemType 1 row ahead of the parsed rows, and the multi-type adapter picks each
 * row's layout from getItemType.
 */
package com.dorvivia.moduledata.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * A player's season with one team (career table). itemType 1 is the table's title row.
 */
public class BasketBallPlayerCareerStat implements MultiItemEntity {
    /**
     * No SerializedName, so parsed rows keep 0 unless the JSON has an itemType field of its own.
     */
    public int itemType;
    @SerializedName("seasonName")
    public String seasonName;
    @SerializedName("teamName")
    public String teamName;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("tournamentName")
    public String tournamentName;
    @SerializedName("playerCount")
    public String playerCount;
    @SerializedName("firstCount")
    public String firstCount;
    /**
     * Parsed as a number, unlike the text counts around it; score is the same.
     */
    @SerializedName("playerTime")
    public float playerTime;
    @SerializedName("points")
    public String points;
    @SerializedName("rebounds")
    public String rebounds;
    @SerializedName("assists")
    public String assists;
    @SerializedName("steals")
    public String steals;
    @SerializedName("blocks")
    public String blocks;
    @SerializedName("turnovers")
    public String turnovers;
    @SerializedName("personalFouls")
    public String personalFouls;
    @SerializedName("plusMinus")
    public String plusMinus;
    /**
     * Football fields sit beside the basketball ones, since the same class serves both sports'
     * tables.
     */
    @SerializedName("goals")
    public String goals;
    @SerializedName("yellowCards")
    public String yellowCards;
    @SerializedName("redCards")
    public String redCards;
    @SerializedName("score")
    public float score;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTournamentName() {
        return tournamentName;
    }
}
