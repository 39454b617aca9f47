/*
 * A live room entry in ZhiBoResp.list. Every field is a String, including the flags isHide,
 * isEnvelope, isGuessing and isRobot, and mark, which LiveSearchLive parses as a MarkItem.
 */
package com.dravitro.modulehome.model;

import com.google.gson.annotations.SerializedName;

public class ZhiBoData {
    @SerializedName("anchorId")
    public String anchorId;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("headImageUrl")
    public String headImageUrl;
    @SerializedName("anchorHot")
    public String anchorHot;
    @SerializedName("title")
    public String title;
    @SerializedName("liveType")
    public String liveType;
    @SerializedName("leagueId")
    public String leagueId;
    @SerializedName("roomImg")
    public String roomImg;
    @SerializedName("isHide")
    public String isHide;
    @SerializedName("mark")
    public String mark;
    @SerializedName("isEnvelope")
    public String isEnvelope;
    @SerializedName("isGuessing")
    public String isGuessing;
    @SerializedName("isRobot")
    public String isRobot;
}
