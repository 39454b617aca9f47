/*
 * Holds over/under counts for one home, away or combined view, with a recent-trend array, all
 * parsed by Gson from JSON. The four outcome counts sit beside matchSize and two more counts,
 * overDx3 and underDx2. Every value is stored and returned without checks.
 */
package com.dorvivia.moduledata.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Description :足球大小数据
 */
@Keep
public class TeamDataDxOdd extends TeamDataBase{
    // 主客类型 1：主，2客，3：全部
    @SerializedName("hostGuestType")
    public int hostGuestType;
    // 比赛总数
    @SerializedName("matchSize")
    public int matchSize;
    // 大
    @SerializedName("overDxNum")
    public int overDxNum;
    // 走
    @SerializedName("drawDxNum")
    public int drawDxNum;
    // 小
    @SerializedName("underDxNum")
    public int underDxNum;
    // 无大小
    @SerializedName("noneDxNum")
    public int noneDxNum;
    @SerializedName("overDx3")
    public int overDx3;
    @SerializedName("underDx2")
    public int underDx2;
    // 近期走势
    @SerializedName("recentList")
    public int[] recentList;

    public int getHostGuestType() {
        return hostGuestType;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    /**
     * The four counts overDxNum, drawDxNum, underDxNum and noneDxNum are not checked to add up to
     * this total.
     */
    public int getMatchSize() {
        return matchSize;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public int getOverDxNum() {
        return overDxNum;
    }

    public void setOverDxNum(int overDxNum) {
        this.overDxNum = overDxNum;
    }

    public int getDrawDxNum() {
        return drawDxNum;
    }

    public void setDrawDxNum(int drawDxNum) {
        this.drawDxNum = drawDxNum;
    }

    public int getUnderDxNum() {
        return underDxNum;
    }

    public void setUnderDxNum(int underDxNum) {
        this.underDxNum = underDxNum;
    }

    public int getNoneDxNum() {
        return noneDxNum;
    }

    public void setNoneDxNum(int noneDxNum) {
        this.noneDxNum = noneDxNum;
    }

    public int getOverDx3() {
        return overDx3;
    }

    public void setOverDx3(int overDx3) {
        this.overDx3 = overDx3;
    }

    public int getUnderDx2() {
        return underDx2;
    }

    public void setUnderDx2(int underDx2) {
        this.underDx2 = underDx2;
    }

    /**
     * Returns the array instance Gson created, not a copy, so writing through the result changes
     * this object; it is null when the key is absent and may be empty.
     */
    public int[] getRecentList() {
        return recentList;
    }

    /**
     * Stores the caller's array by reference, so later changes to that array show up here.
     */
    public void setRecentList(int[] recentList) {
        this.recentList = recentList;
    }
}
