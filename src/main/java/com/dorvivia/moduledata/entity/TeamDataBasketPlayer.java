/*
 * Carries one player's profile and summary figures for a list row. Gson parses it from JSON keys
 * named in @SerializedName, and a multi-type list adapter reads it through
 * MultiItemEntity.getItemType. Most descriptive values, including height, age, winRate and rating,
 * arrive as Strings and are stored without parsing, so any numeric formatting or comparison has to
 * parse them first. The itemType field picks the row layout and can be changed with setItemType
 * after parsing.
 */
package com.dorvivia.moduledata.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class TeamDataBasketPlayer implements MultiItemEntity {
    // 比赛id
    @SerializedName(value = "matchId", alternate = {"corner9"})
    public int matchId;
    // 球员Id
    @SerializedName("playerId")
    public int playerId;
    // 球队Id
    @SerializedName("teamId")
    public int teamId;
    // 球衣号码
    @SerializedName("shirtNumber")
    public String shirtNumber;
    // 姓名
    @SerializedName("name")
    public String name;
    // 照片
    @SerializedName("picUrl")
    public String picUrl;
    // 常用位置
    @SerializedName("positionOften")
    public String positionOften;
    // 当前位置
    @SerializedName("position")
    public String position;
    // 是否是首发
    @SerializedName("started")
    public String started;
    // 身高
    @SerializedName("height")
    public String height;
    // 体重
    @SerializedName("weight")
    public String weight;
    // 年龄
    @SerializedName("age")
    public String age;
    // 胜率
    @SerializedName("winRate")
    public String winRate;
    // 国籍
    @SerializedName("nationality")
    public String nationality;
    // 球龄
    @SerializedName("ballAge")
    public int ballAge;
    // 评分
    @SerializedName("rating")
    public String rating;
    /**
     * Stays null when the JSON has no msg key.
     */
    @SerializedName("msg")
    public String msg;
    public int itemType = 2;

    /**
     * The multi-item adapter calls this to pick a view type, so any change through setItemType
     * must happen before the adapter binds the row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Gson accepts either the matchId key or the alternate corner9 key for this field but always
     * writes matchId when serializing; if both keys appear in one object, the one read last wins.
     */
    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPositionOften() {
        return positionOften;
    }

    public void setPositionOften(String positionOften) {
        this.positionOften = positionOften;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * A String rather than a boolean, so callers must compare its text, and it is null when the
     * key is absent.
     */
    public String getStarted() {
        return started;
    }

    public void setStarted(String started) {
        this.started = started;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Returned as the raw JSON string; converting it to a number needs a null check and handling
     * of non-numeric text.
     */
    public String getWinRate() {
        return winRate;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Unlike age, this is an int, so a missing key yields 0 and a fractional JSON number such as
     * 3.5 makes Gson fail the whole parse.
     */
    public int getBallAge() {
        return ballAge;
    }

    public void setBallAge(int ballAge) {
        this.ballAge = ballAge;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
