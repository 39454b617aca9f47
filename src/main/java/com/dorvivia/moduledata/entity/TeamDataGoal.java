/*
 * Holds a distribution of matches over goal counts for one home, away or combined view, as eight
 * int fields from goal0 to goalMoreOrEqual7 parsed by Gson beside matchSize. Values are stored and
 * returned unchanged, and any missing key reads as 0.
 */
package com.dorvivia.moduledata.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Description :足球进球数据
 */
@Keep
public class TeamDataGoal extends TeamDataBase{
    // 主客类型 1：主，2客，3：全部
    @SerializedName("hostGuestType")
    public int hostGuestType;
    // 比赛总数
    @SerializedName("matchSize")
    public int matchSize;

    @SerializedName("goal0")
    public int goal0;
    @SerializedName("goal1")
    public int goal1;
    @SerializedName("goal2")
    public int goal2;
    @SerializedName("goal3")
    public int goal3;
    @SerializedName("goal4")
    public int goal4;
    @SerializedName("goal5")
    public int goal5;
    @SerializedName("goal6")
    public int goal6;
    @SerializedName("goalMoreOrEqual7")
    public int goalMoreOrEqual7;

    public int getHostGuestType() {
        return hostGuestType;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    /**
     * Shares need float division and a zero guard: 3 / 12 is 0 as ints but 0.25 as floats, and 3 /
     * 0 as ints throws ArithmeticException.
     */
    public int getMatchSize() {
        return matchSize;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    /**
     * Each bucket has its own getter, so code that walks the buckets must list the eight getters
     * in order by hand.
     */
    public int getGoal0() {
        return goal0;
    }

    public void setGoal0(int goal0) {
        this.goal0 = goal0;
    }

    public int getGoal1() {
        return goal1;
    }

    public void setGoal1(int goal1) {
        this.goal1 = goal1;
    }

    public int getGoal2() {
        return goal2;
    }

    public void setGoal2(int goal2) {
        this.goal2 = goal2;
    }

    public int getGoal3() {
        return goal3;
    }

    public void setGoal3(int goal3) {
        this.goal3 = goal3;
    }

    public int getGoal4() {
        return goal4;
    }

    public void setGoal4(int goal4) {
        this.goal4 = goal4;
    }

    public int getGoal5() {
        return goal5;
    }

    public void setGoal5(int goal5) {
        this.goal5 = goal5;
    }

    public int getGoal6() {
        return goal6;
    }

    public void setGoal6(int goal6) {
        this.goal6 = goal6;
    }

    /**
     * An absent key leaves any bucket at 0, which looks the same as a bucket with no matches.
     */
    public int getGoalMoreOrEqual7() {
        return goalMoreOrEqual7;
    }

    public void setGoalMoreOrEqual7(int goalMoreOrEqual7) {
        this.goalMoreOrEqual7 = goalMoreOrEqual7;
    }
}
