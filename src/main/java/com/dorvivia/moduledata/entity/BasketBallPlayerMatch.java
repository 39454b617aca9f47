/*
 * Gson row of a player's match list for a multi-type adapter; a head row needs itemType set to 1
 * by hand, since parsed rows keep 0 unless the JSON carries that name.
 */
package com.dorvivia.moduledata.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * One match of a player, with his side's result and his own numbers. itemType 1 is the list's head row.
 */
public class BasketBallPlayerMatch implements MultiItemEntity {
    public int itemType;
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("matchTime")
    public long matchTime;
    @SerializedName("teamId")
    public int teamId;
    /**
     * Text here while teamId is an int, so comparing the two needs a conversion first.
     */
    @SerializedName("homeTeamId")
    public String homeTeamId;
    @SerializedName("homeTeamName")
    public String homeTeamName;
    @SerializedName("awayTeamName")
    public String awayTeamName;
    /**
     * Scores and the player's own numbers are kept as text, as sent.
     */
    @SerializedName("homeTeamScore")
    public String homeTeamScore;
    @SerializedName("awayTeamScore")
    public String awayTeamScore;
    @SerializedName("homeTeamHalfTimeScore")
    public String homeTeamHalfTimeScore;
    @SerializedName("awayTeamHalfTimeScore")
    public String awayTeamHalfTimeScore;
    @SerializedName("startedFlag")
    public boolean startedFlag;
    @SerializedName("playerTime")
    public String playerTime;
    @SerializedName("points")
    public String points;

    @Override
    public int getItemType() {
        return itemType;
    }
}
