/*
 * Holds goal counts split across six timing fields, range15 through range90, plus a total goal
 * field, for one home, away or combined view, parsed by Gson into ints. It has the same fields as
 * TeamDataLoseTime but shares no type with it beyond TeamDataBase, so code that handles both needs
 * separate casts.
 */
package com.dorvivia.moduledata.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TeamDataGoalTime extends TeamDataBase{
    // 主客类型 1：主，2客，3：全部
    @SerializedName("hostGuestType")
    public int hostGuestType;

    @SerializedName("goal")
    public int goal;
    @SerializedName("range15")
    public int range15;
    @SerializedName("range30")
    public int range30;
    @SerializedName("range45")
    public int range45;
    @SerializedName("range60")
    public int range60;
    @SerializedName("range75")
    public int range75;
    @SerializedName("range90")
    public int range90;

    public int getHostGuestType() {
        return hostGuestType;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    /**
     * Stored apart from the ranges; nothing here makes the six range counts add up to it.
     */
    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    /**
     * A share such as range15 / goal with 3 and 12 is 0 in int arithmetic; use float division to
     * get 0.25, and guard goal 0.
     */
    public int getRange15() {
        return range15;
    }

    public void setRange15(int range15) {
        this.range15 = range15;
    }

    public int getRange30() {
        return range30;
    }

    public void setRange30(int range30) {
        this.range30 = range30;
    }

    public int getRange45() {
        return range45;
    }

    public void setRange45(int range45) {
        this.range45 = range45;
    }

    public int getRange60() {
        return range60;
    }

    public void setRange60(int range60) {
        this.range60 = range60;
    }

    public int getRange75() {
        return range75;
    }

    public void setRange75(int range75) {
        this.range75 = range75;
    }

    public int getRange90() {
        return range90;
    }

    public void setRange90(int range90) {
        this.range90 = range90;
    }
}
