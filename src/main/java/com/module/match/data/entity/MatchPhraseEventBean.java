package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One raw event of the event feed, turned into a MatchPhraseBean by MatchHttpApi.
 */
public class MatchPhraseEventBean {
    @SerializedName("id")
    public long id;
    @SerializedName("time")
    public int time;
    @SerializedName("content")
    public String content;
    @SerializedName("periodName")
    public String periodName;
    @SerializedName("type")
    public int type;
    @SerializedName("score")
    public String score;
    @SerializedName("teamType")
    public int teamType;
    @SerializedName("teamId")
    public long teamId;
    @SerializedName("playerId")
    public long playerId;
}
