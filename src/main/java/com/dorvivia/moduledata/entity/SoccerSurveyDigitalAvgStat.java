/*
 * Holds one side's average figures, some stored as float and others as double. It is Serializable
 * so it can be written along with a SoccerSurveyDigital that holds it.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SoccerSurveyDigitalAvgStat implements Serializable {
    @SerializedName("assist")
    public double assist;
    @SerializedName("blocks")
    public double blocks;
    @SerializedName("cornerKicks")
    public float cornerKicks;
    @SerializedName("fieldGoalMadeRate")
    public double fieldGoalMadeRate;
    @SerializedName("freeThrowRate")
    public double freeThrowRate;
    @SerializedName("goal")
    public float goal;
    @SerializedName("goalKicks")
    public float goalKicks;
    @SerializedName("point")
    public double point;
    @SerializedName("rebound")
    public double rebound;
    @SerializedName("red")
    public float red;
    @SerializedName("shotsOnGoal")
    public float shotsOnGoal;
    @SerializedName("steals")
    public double steals;
    @SerializedName("threePointerMadeRate")
    public double threePointerMadeRate;
    @SerializedName("turnovers")
    public double turnovers;
    @SerializedName("yellow")
    public float yellow;

    /**
     * Sets only the six float fields, so the eight double fields such as point and rebound stay
     * 0.0 unless Gson or a caller assigns them. For example, new SoccerSurveyDigitalAvgStat(5f,
     * 1.5f, 8f, 0f, 4f, 2f) leaves assist at 0.0.
     */
    public SoccerSurveyDigitalAvgStat(float cornerKicks, float goal, float goalKicks, float red, float shotsOnGoal, float yellow) {
        this.cornerKicks = cornerKicks;
        this.goal = goal;
        this.goalKicks = goalKicks;
        this.red = red;
        this.shotsOnGoal = shotsOnGoal;
        this.yellow = yellow;
    }
}
