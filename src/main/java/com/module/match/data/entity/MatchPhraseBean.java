/*
 * Carries one Gson-parsed line of a match's text live feed, and also serves as the period selector
 * row of the same list; itemType tells the two apart. Gson skips the transient fields, so only
 * code sets them. A selector row carries typeIds, the period choices, and selectedType, the choice
 * shown as chosen.
 */
package com.module.match.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One line of a match's text live feed.
 */
public class MatchPhraseBean implements MultiItemEntity {
    @SerializedName("id")
    private int id;
    @SerializedName("time")
    private int time;
    @SerializedName("timeText")
    private String timeText;
    @SerializedName("content")
    private String content;
    @SerializedName("periodName")
    private String periodName;
    @SerializedName("period")
    private int period;
    @SerializedName("type")
    private int type;
    /**
     * Scores are kept as the strings the feed sends and are never parsed into numbers.
     */
    @SerializedName("homeScore")
    private String homeScore;
    @SerializedName("awayScore")
    private String awayScore;
    @SerializedName("teamType")
    private int teamType;
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("playerId")
    private String playerId;

    /** 2 a phrase row; 1 the period selector row (selectedType of typeIds) above them. */
    private transient int itemType = 2;
    /**
     * Null when nothing is selected. The adapter compares each id with equals, so a null value
     * matches no button.
     */
    private transient Integer selectedType;
    /**
     * The adapter builds one button per entry and builds no buttons when this is null.
     */
    private transient List<Integer> typeIds;

    /**
     * itemType defaults to 2, so every bean Gson parses renders as a phrase row unless setItemType
     * changes it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Integer getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(Integer selectedType) {
        this.selectedType = selectedType;
    }

    public List<Integer> getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(List<Integer> typeIds) {
        this.typeIds = typeIds;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * time is the numeric value; the adapter displays timeText instead.
     */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getTimeText() {
        return timeText;
    }

    public String getContent() {
        return content;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }
}
