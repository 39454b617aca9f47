/*
 * Holds counts of over, under, draw and none outcomes, each paired with a matching Num field, plus
 * a match size, an int hostGuestType and an array of recent results. It extends TeamDataBase, so
 * Gson also fills any fields declared there, and it is the element type of TeamData's asiaOdd
 * list.
 */
package com.dorvivia.moduledata.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TeamDataAsiaOdd extends TeamDataBase {
    /**
     * Each outcome has two ints, such as drawAsia and drawAsiaNum. The class does not derive one
     * from the other or check that the four Num fields add up to matchSize.
     */
    @SerializedName("drawAsia")
    public int drawAsia;
    @SerializedName("drawAsiaNum")
    public int drawAsiaNum;
    @SerializedName("hostGuestType")
    public int hostGuestType;
    @SerializedName("matchSize")
    public int matchSize;
    @SerializedName("noneAsia")
    public int noneAsia;
    @SerializedName("noneAsiaNum")
    public int noneAsiaNum;
    @SerializedName("overAsia")
    public int overAsia;
    @SerializedName("overAsiaNum")
    public int overAsiaNum;
    /**
     * An int array held by reference: getRecentList returns the same array, so writing into it
     * changes this object, and a missing key leaves it null rather than empty.
     */
    @SerializedName("recentList")
    public int[] recentList;
    @SerializedName("underAsia")
    public int underAsia;
    @SerializedName("underAsiaNum")
    public int underAsiaNum;

    public int getDrawAsia() {
        return this.drawAsia;
    }

    public int getDrawAsiaNum() {
        return this.drawAsiaNum;
    }

    public int getHostGuestType() {
        return this.hostGuestType;
    }

    public int getMatchSize() {
        return this.matchSize;
    }

    public int getNoneAsia() {
        return this.noneAsia;
    }

    public int getNoneAsiaNum() {
        return this.noneAsiaNum;
    }

    public int getOverAsia() {
        return this.overAsia;
    }

    public int getOverAsiaNum() {
        return this.overAsiaNum;
    }

    public int[] getRecentList() {
        return this.recentList;
    }

    public int getUnderAsia() {
        return this.underAsia;
    }

    public int getUnderAsiaNum() {
        return this.underAsiaNum;
    }

    public void setDrawAsia(int drawAsia) {
        this.drawAsia = drawAsia;
    }

    public void setDrawAsiaNum(int drawAsiaNum) {
        this.drawAsiaNum = drawAsiaNum;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public void setNoneAsia(int noneAsia) {
        this.noneAsia = noneAsia;
    }

    public void setNoneAsiaNum(int noneAsiaNum) {
        this.noneAsiaNum = noneAsiaNum;
    }

    public void setOverAsia(int overAsia) {
        this.overAsia = overAsia;
    }

    public void setOverAsiaNum(int overAsiaNum) {
        this.overAsiaNum = overAsiaNum;
    }

    public void setRecentList(int[] recentList) {
        this.recentList = recentList;
    }

    public void setUnderAsia(int underAsia) {
        this.underAsia = underAsia;
    }

    public void setUnderAsiaNum(int underAsiaNum) {
        this.underAsiaNum = underAsiaNum;
    }
}
