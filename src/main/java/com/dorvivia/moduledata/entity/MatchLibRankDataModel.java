/*
 * Holds one row of a ranking list that Gson parses from JSON. Callers can read the public fields
 * directly or through the accessors. It implements MultiItemEntity, so a multi-type list adapter
 * can ask each row for its view type, which comes from the JSON key "type". The class has an
 * implicit no-arg constructor, so Gson runs the field initializers first. A key missing from the
 * JSON therefore leaves teamId at 0, isCountry at 0, statausValue at 1 and statausIndex at 0.
 */
package com.dorvivia.moduledata.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class MatchLibRankDataModel implements MultiItemEntity {

    @SerializedName("logo")
    public String logo;
    @SerializedName("teamId")
    public int teamId = 0;
    @SerializedName("name")
    public String name;
    @SerializedName("isCountry")
    public int isCountry = 0;
    @SerializedName("value1")
    public String value1;
    /**
     * order is a float, so a JSON value such as 2.5 keeps its fraction instead of being cut to an
     * int.
     */
    @SerializedName("order")
    public float order;
    @SerializedName("pageIndex")
    public int pageIndex;
    @SerializedName("type")
    public int type;
    @SerializedName("sportId")
    public int sportId;
    @SerializedName("value2")
    public String value2;
    @SerializedName("value3")
    public String value3;

    /**
     * This is an Integer rather than an int, so it stays null when the key is absent. Unboxing it
     * into an int without a null check throws NullPointerException.
     */
    @SerializedName("value3Color")
    public Integer value3Color;

    @SerializedName("index")
    public int index;

    /**
     * The Java field name differs from its JSON key "stataus". Renaming the field leaves parsing
     * unchanged, while editing the annotation string changes which key is read. The default of 1
     * applies whenever the key is missing.
     */
    @SerializedName("stataus")
    public int statausValue = 1;
    @SerializedName("statausIndex")
    public int statausIndex = 0;

    public int getStatausValue() {
        return statausValue;
    }

    public void setStatausValue(int statausValue) {
        this.statausValue = statausValue;
    }

    public int getStatausIndex() {
        return statausIndex;
    }

    public void setStatausIndex(int statausIndex) {
        this.statausIndex = statausIndex;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Integer getValue3Color() {
        return value3Color;
    }

    public void setValue3Color(Integer value3Color) {
        this.value3Color = value3Color;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsCountry() {
        return isCountry;
    }

    public void setIsCountry(int isCountry) {
        this.isCountry = isCountry;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * getItemType returns the same type field that setItemType writes and that Gson fills from
     * "type". Changing the type therefore also changes the view type an adapter picks for this
     * row.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public void setItemType(int type) {
        this.type = type;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }
}
