/*
 * Gson model of a player's header and profile; FootballPlayerGernalFragment shows teamName,
 * height, weight and nationality from it, each as "-" when empty.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A player's header and profile (BallPlayerDetailActivity, both sports).
 */
public class BasketBallPlayerInfo {
    @SerializedName("playerLogo")
    public String playerLogo;
    @SerializedName("cnPlayerName")
    public String cnPlayerName;
    @SerializedName("enPlayerName")
    public String enPlayerName;
    @SerializedName("shirtNumber")
    public String shirtNumber;
    @SerializedName("position")
    public String position;
    /**
     * A number here, though other models carry team ids as text.
     */
    @SerializedName("teamId")
    public int teamId;
    @SerializedName("teamName")
    public String teamName;
    @SerializedName("height")
    public String height;
    @SerializedName("weight")
    public String weight;
    @SerializedName("nationality")
    public String nationality;
}
