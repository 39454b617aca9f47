/*
 * Holds one goal-detail entry for a match event progress bar, parsed by Gson from JSON: event id
 * and type, minute, team, up to two players with picture URL, number and names, the score and a
 * status code. All fields are private and have no accessors here, so within this class the data is
 * exposed only through toString.
 */
package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 比赛事件进度条进球详细数据
 */
public class FootballMatchEventProgressBarBean {

    /**
     * Stored as eventId but keyed id in the JSON, and toString prints it under the label id as
     * well.
     */
    @SerializedName("id")
    private int eventId;

    @SerializedName("iconType")
    private String iconType;

    @SerializedName("time")
    private int time;

    @SerializedName("content")
    private String content;

    @SerializedName("typeId")
    private int typeId;

    @SerializedName("typeName")
    private String typeName;

    @SerializedName("team")
    private int team;

    @SerializedName("playerUrl")
    private String playerUrl;

    @SerializedName("playerNum")
    private String playerNum;

    @SerializedName("playerName")
    private String playerName;

    @SerializedName("playerName2")
    private String playerName2;

    @SerializedName("playerUrl2")
    private String   playerUrl2;

    @SerializedName("playerNum2")
    private String  playerNum2;

    @SerializedName("playerEnName")
    private String     playerEnName;

    @SerializedName("playerEnName2")
    private String   playerEnName2;

    @SerializedName("scores")
    private String     scores;

    @SerializedName("statusCode")
    private int    statusCode;

    /**
     * The only float field. toString leaves it out, so logged output does not show it.
     */
    @SerializedName("timeX")
    private float timeX;


    /**
     * Builds the text by concatenation, so a null string field prints as the word null inside
     * quotes, for example playerName='null'.
     */
    @Override
    public String toString() {
        return "FootballMatchEventProgressBarBean{" +
                "id=" + eventId +
                ", iconType='" + iconType + '\'' +
                ", time=" + time +
                ", content='" + content + '\'' +
                ", typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                ", team=" + team +
                ", playerUrl='" + playerUrl + '\'' +
                ", playerNum='" + playerNum + '\'' +
                ", playerName='" + playerName + '\'' +
                ", playerName2='" + playerName2 + '\'' +
                ", playerUrl2='" + playerUrl2 + '\'' +
                ", playerNum2='" + playerNum2 + '\'' +
                ", playerEnName='" + playerEnName + '\'' +
                ", playerEnName2='" + playerEnName2 + '\'' +
                ", scores='" + scores + '\'' +
                ", statusCode=" + statusCode +
                '}';
    }
}
