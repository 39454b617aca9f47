/*
 * Holds a three-by-three table of outcome pairs for one home, away or combined view, as nine int
 * counts parsed by Gson beside matchSize. The nine fields cover each pairing of win, draw and lose
 * for a first and a second result. Values are stored and returned unchanged, and a missing key
 * reads as 0.
 */
package com.dorvivia.moduledata.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Description :半全场数据
 */
@Keep
public class TeamDataHalfFull extends TeamDataBase{
    // 主客类型 1：主，2客，3：全部
    @SerializedName("hostGuestType")
    public int hostGuestType;
    // 比赛总数
    @SerializedName("matchSize")
    public int matchSize;

    @SerializedName("winAndWin")
    public int winAndWin;
    @SerializedName("winAndDraw")
    public int winAndDraw;
    @SerializedName("winAndLose")
    public int winAndLose;
    @SerializedName("drawAndWin")
    public int drawAndWin;
    @SerializedName("drawAndDraw")
    public int drawAndDraw;
    @SerializedName("drawAndLose")
    public int drawAndLose;
    @SerializedName("loseAndWin")
    public int loseAndWin;
    @SerializedName("loseAndDraw")
    public int loseAndDraw;
    @SerializedName("loseAndLose")
    public int loseAndLose;

    /**
     * Returned as parsed; no check limits it to the three listed values.
     */
    public int getHostGuestType() {
        return hostGuestType;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    /**
     * Dividing any cell by this total needs float division and a zero guard, e.g. 4 / 16 is 0 as
     * ints but 0.25 as floats.
     */
    public int getMatchSize() {
        return matchSize;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    /**
     * Field names give the first result and then the second, so winAndLose and loseAndWin are
     * different cells; swapping them in display code mirrors the table without any error.
     */
    public int getWinAndWin() {
        return winAndWin;
    }

    public void setWinAndWin(int winAndWin) {
        this.winAndWin = winAndWin;
    }

    public int getWinAndDraw() {
        return winAndDraw;
    }

    public void setWinAndDraw(int winAndDraw) {
        this.winAndDraw = winAndDraw;
    }

    public int getWinAndLose() {
        return winAndLose;
    }

    public void setWinAndLose(int winAndLose) {
        this.winAndLose = winAndLose;
    }

    public int getDrawAndWin() {
        return drawAndWin;
    }

    public void setDrawAndWin(int drawAndWin) {
        this.drawAndWin = drawAndWin;
    }

    public int getDrawAndDraw() {
        return drawAndDraw;
    }

    public void setDrawAndDraw(int drawAndDraw) {
        this.drawAndDraw = drawAndDraw;
    }

    public int getDrawAndLose() {
        return drawAndLose;
    }

    public void setDrawAndLose(int drawAndLose) {
        this.drawAndLose = drawAndLose;
    }

    public int getLoseAndWin() {
        return loseAndWin;
    }

    public void setLoseAndWin(int loseAndWin) {
        this.loseAndWin = loseAndWin;
    }

    public int getLoseAndDraw() {
        return loseAndDraw;
    }

    public void setLoseAndDraw(int loseAndDraw) {
        this.loseAndDraw = loseAndDraw;
    }

    public int getLoseAndLose() {
        return loseAndLose;
    }

    public void setLoseAndLose(int loseAndLose) {
        this.loseAndLose = loseAndLose;
    }
}
