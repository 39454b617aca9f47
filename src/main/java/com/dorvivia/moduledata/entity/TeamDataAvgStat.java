/*
 * Holds one team's per-match football averages as float values that Gson reads from JSON under the
 * keys named in each @SerializedName, so Java field names can change safely while those key
 * strings cannot. It extends TeamDataBase so it can travel wherever that common type is expected.
 * @Keep stops the code shrinker from removing or renaming it. Each value can be read or written
 * either as a public field or through its getter and setter. Neither route validates or converts
 * anything, and a key missing from the JSON leaves its field at 0.0f.
 */
package com.dorvivia.moduledata.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Description :足球场均数据
 */
@Keep
public class TeamDataAvgStat extends TeamDataBase{
    // 进球
    @SerializedName("goal")
    public float goal;
    // 失球
    @SerializedName("goalLose")
    public float goalLose;
    // 控球
    @SerializedName("ballPossession")
    public float ballPossession;
    // 传球
    @SerializedName("passes")
    public float passes;
    // 射正
    @SerializedName("shotsOnGoal")
    public float shotsOnGoal;
    // 球门球
    @SerializedName("goalKicks")
    public float goalKicks;

    // 传中
    @SerializedName("crosses")
    public float crosses;
    // 角球
    @SerializedName("cornerKicks")
    public float cornerKicks;

    // 准传
    @SerializedName("accuratePasses")
    public float accuratePasses;
    // 准确传中
    @SerializedName("accurateCrosses")
    public float accurateCrosses;

    // 黄卡
    @SerializedName("yellow")
    public float yellow;
    // 红卡
    @SerializedName("red")
    public float red;

    /**
     * Returns the parsed value unchanged; 0.0f can mean a real zero or a missing key, since Gson
     * leaves absent fields at their default.
     */
    public float getGoal() {
        return goal;
    }

    public void setGoal(float goal) {
        this.goal = goal;
    }

    public float getGoalLose() {
        return goalLose;
    }

    public void setGoalLose(float goalLose) {
        this.goalLose = goalLose;
    }

    /**
     * Returned exactly as parsed with no scaling or rounding, so any percent formatting must match
     * the scale the JSON uses.
     */
    public float getBallPossession() {
        return ballPossession;
    }

    public void setBallPossession(float ballPossession) {
        this.ballPossession = ballPossession;
    }

    public float getPasses() {
        return passes;
    }

    public void setPasses(float passes) {
        this.passes = passes;
    }

    public float getShotsOnGoal() {
        return shotsOnGoal;
    }

    public void setShotsOnGoal(float shotsOnGoal) {
        this.shotsOnGoal = shotsOnGoal;
    }

    public float getGoalKicks() {
        return goalKicks;
    }

    public void setGoalKicks(float goalKicks) {
        this.goalKicks = goalKicks;
    }

    public float getCrosses() {
        return crosses;
    }

    public void setCrosses(float crosses) {
        this.crosses = crosses;
    }

    public float getCornerKicks() {
        return cornerKicks;
    }

    public void setCornerKicks(float cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    /**
     * Pass accuracy is accuratePasses / passes, e.g. 300 / 400 = 0.75; if passes is 0.0f, float
     * division gives NaN or Infinity instead of throwing, so guard it before display.
     */
    public float getAccuratePasses() {
        return accuratePasses;
    }

    public void setAccuratePasses(float accuratePasses) {
        this.accuratePasses = accuratePasses;
    }

    /**
     * Pairs with crosses the same way accuratePasses pairs with passes, with the same
     * zero-denominator behaviour.
     */
    public float getAccurateCrosses() {
        return accurateCrosses;
    }

    public void setAccurateCrosses(float accurateCrosses) {
        this.accurateCrosses = accurateCrosses;
    }

    public float getYellow() {
        return yellow;
    }

    /**
     * Setters assign directly with no range check, so negative or fractional card averages are
     * stored as given.
     */
    public void setYellow(float yellow) {
        this.yellow = yellow;
    }

    public float getRed() {
        return red;
    }

    public void setRed(float red) {
        this.red = red;
    }
}
