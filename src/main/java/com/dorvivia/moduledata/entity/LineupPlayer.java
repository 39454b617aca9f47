/*
 * Holds one player's profile and season statistics read from JSON by Gson, and serves as one row
 * in a multi-type list adapter. Annotated fields are filled from the matching JSON keys. The
 * fields name, rank, typeId, typeValue and itmeType have no annotation, but Gson still maps them
 * by their own field names, and list-building code can also set them through the setters.
 * getItemType reports itmeType, and the adapter uses that value to choose which layout binds this
 * row.
 */
package com.dorvivia.moduledata.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class LineupPlayer implements MultiItemEntity {
    /**
     * Counting and rating stats use boxed Integer and Float, so a key missing from the JSON leaves
     * null rather than 0. Any caller that unboxes these getters' results must check for null
     * first.
     */
    @SerializedName(value = "age")
    public Integer age;
    @SerializedName(value = "assist")
    public Integer assist;
    @SerializedName(value = "cnAlias")
    public String cnAlias;
    @SerializedName(value = "cnName")
    public String cnName;
    @SerializedName(value = "enAlias")
    public String enAlias;
    @SerializedName(value = "enName")
    public String enName;
    @SerializedName(value = "goals")
    public Integer goals;
    /**
     * Starts at 2, so every instance reports item type 2 to the adapter until setItmeType changes
     * it. The class has an implicit no-argument constructor, so this initializer runs under Gson
     * as well, and a JSON object without an itmeType key keeps the 2.
     */
    public int itmeType = 2;
    @SerializedName(value = "marketvalue")
    public Float marketvalue;
    @SerializedName(value = "marketvalueUnit")
    public String marketvalueUnit;
    @SerializedName(value = "matches")
    public Integer matches;
    @SerializedName(value = "minutesPlayed")
    public Integer minutesPlayed;
    @SerializedName(value = "mvp")
    public Integer mvp;
    /**
     * Not annotated, so Gson fills it only from a JSON key spelled exactly "name". It is separate
     * from cnName and enName.
     */
    public String name;
    /**
     * order, orderIndex and orderStatue are primitives. An absent key leaves 0, so a real 0 can't
     * be told apart from a missing value.
     */
    @SerializedName(value = "order")
    public float order;
    @SerializedName(value = "orderIndex")
    public int orderIndex;
    @SerializedName(value = "orderStatue")
    public int orderStatue;
    @SerializedName(value = "passesPercent")
    public Float passesPercent;
    @SerializedName(value = "picUrl")
    public String picUrl;
    @SerializedName(value = "playerId")
    public Integer playerId;
    @SerializedName(value = "position")
    public String position;
    /**
     * Primitive with no annotation. It stays 0 unless the JSON has a "rank" key or setRank is
     * called.
     */
    public int rank;
    @SerializedName(value = "rating")
    public Float rating;
    @SerializedName(value = "red")
    public Integer red;
    @SerializedName(value = "shirtNumber")
    public String shirtNumber;
    @SerializedName(value = "started")
    public Integer started;
    @SerializedName(value = "totalDuels")
    public Float totalDuels;
    @SerializedName(value = "totalShots")
    public Float totalShots;
    /**
     * typeId and typeValue are primitives with no annotation, so each defaults to 0 until set.
     */
    public int typeId;
    public float typeValue;
    @SerializedName(value = "yellow")
    public Integer yellow;

    public Integer getAge() {
        return this.age;
    }

    public Integer getAssist() {
        return this.assist;
    }

    public String getCnAlias() {
        return this.cnAlias;
    }

    public String getCnName() {
        return this.cnName;
    }

    public String getEnAlias() {
        return this.enAlias;
    }

    public String getEnName() {
        return this.enName;
    }

    public Integer getGoals() {
        return this.goals;
    }

    /**
     * Required by MultiItemEntity. It returns the same field as getItmeType, so both getters
     * always follow setItmeType.
     */
    @Override
    public int getItemType() {
        return this.itmeType;
    }

    public int getItmeType() {
        return this.itmeType;
    }

    public Float getMarketvalue() {
        return this.marketvalue;
    }

    public String getMarketvalueUnit() {
        return this.marketvalueUnit;
    }

    public Integer getMatches() {
        return this.matches;
    }

    public Integer getMinutesPlayed() {
        return this.minutesPlayed;
    }

    public Integer getMvp() {
        return this.mvp;
    }

    public String getName() {
        return this.name;
    }

    public float getOrder() {
        return this.order;
    }

    public int getOrderIndex() {
        return this.orderIndex;
    }

    public int getOrderStatue() {
        return this.orderStatue;
    }

    public Float getPassesPercent() {
        return this.passesPercent;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public Integer getPlayerId() {
        return this.playerId;
    }

    public String getPosition() {
        return this.position;
    }

    public int getRank() {
        return this.rank;
    }

    public Float getRating() {
        return this.rating;
    }

    public Integer getRed() {
        return this.red;
    }

    public String getShirtNumber() {
        return this.shirtNumber;
    }

    public Integer getStarted() {
        return this.started;
    }

    public Float getTotalDuels() {
        return this.totalDuels;
    }

    public Float getTotalShots() {
        return this.totalShots;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public float getTypeValue() {
        return this.typeValue;
    }

    public Integer getYellow() {
        return this.yellow;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAssist(Integer assist) {
        this.assist = assist;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setEnAlias(String enAlias) {
        this.enAlias = enAlias;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    public void setItmeType(int itmeType) {
        this.itmeType = itmeType;
    }

    public void setMarketvalue(Float marketvalue) {
        this.marketvalue = marketvalue;
    }

    public void setMarketvalueUnit(String marketvalueUnit) {
        this.marketvalueUnit = marketvalueUnit;
    }

    public void setMatches(Integer matches) {
        this.matches = matches;
    }

    public void setMinutesPlayed(Integer minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public void setMvp(Integer mvp) {
        this.mvp = mvp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setOrderStatue(int orderStatue) {
        this.orderStatue = orderStatue;
    }

    public void setPassesPercent(Float passesPercent) {
        this.passesPercent = passesPercent;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setRed(Integer red) {
        this.red = red;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public void setStarted(Integer started) {
        this.started = started;
    }

    public void setTotalDuels(Float totalDuels) {
        this.totalDuels = totalDuels;
    }

    public void setTotalShots(Float totalShots) {
        this.totalShots = totalShots;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeValue(float typeValue) {
        this.typeValue = typeValue;
    }

    public void setYellow(Integer yellow) {
        this.yellow = yellow;
    }
}
