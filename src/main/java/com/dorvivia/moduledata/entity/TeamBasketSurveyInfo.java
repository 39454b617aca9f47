/*
 * Holds a team profile read from JSON by Gson: squad averages as floats, several names and the
 * founding year as Strings, a player count and a stadium capacity. Every field is public, and the
 * accessors pass values straight through except for the boxed capacity.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

public class TeamBasketSurveyInfo {
    @SerializedName("avgAge")
    public float avgAge;
    @SerializedName("avgHeight")
    public float avgHeight;
    @SerializedName("avgWeight")
    public float avgWeight;
    @SerializedName("cityCnName")
    public String cityCnName;
    @SerializedName("coachCnName")
    public String coachCnName;
    /**
     * Kept as a String, so the year is held as sent and never parsed or checked.
     */
    @SerializedName("establishYear")
    public String establishYear;
    @SerializedName("msg")
    public String msg;
    @SerializedName("playerNum")
    public int playerNum;
    /**
     * Integer rather than int, so a missing or null capacity key leaves it null instead of 0,
     * which lets callers tell an absent value from zero. Unboxing the getter's null result into an
     * int throws NullPointerException.
     */
    @SerializedName("stadiumCapacity")
    public Integer stadiumCapacity;
    @SerializedName("stadiumCnName")
    public String stadiumCnName;

    public float getAvgAge() {
        return this.avgAge;
    }

    public float getAvgHeight() {
        return this.avgHeight;
    }

    public float getAvgWeight() {
        return this.avgWeight;
    }

    public String getCityCnName() {
        return this.cityCnName;
    }

    public String getCoachCnName() {
        return this.coachCnName;
    }

    public String getEstablishYear() {
        return this.establishYear;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getPlayerNum() {
        return this.playerNum;
    }

    public Integer getStadiumCapacity() {
        return this.stadiumCapacity;
    }

    public String getStadiumCnName() {
        return this.stadiumCnName;
    }

    public void setAvgAge(float avgAge) {
        this.avgAge = avgAge;
    }

    public void setAvgHeight(float avgHeight) {
        this.avgHeight = avgHeight;
    }

    public void setAvgWeight(float avgWeight) {
        this.avgWeight = avgWeight;
    }

    public void setCityCnName(String cityCnName) {
        this.cityCnName = cityCnName;
    }

    public void setCoachCnName(String coachCnName) {
        this.coachCnName = coachCnName;
    }

    public void setEstablishYear(String establishYear) {
        this.establishYear = establishYear;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    /**
     * Takes a primitive int and boxes it, so this setter can never put null back. Only a direct
     * assignment to the public field can clear the capacity.
     */
    public void setStadiumCapacity(int stadiumCapacity) {
        this.stadiumCapacity = Integer.valueOf(stadiumCapacity);
    }

    public void setStadiumCnName(String stadiumCnName) {
        this.stadiumCnName = stadiumCnName;
    }
}
