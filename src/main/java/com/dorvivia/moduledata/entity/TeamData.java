/*
 * Collects one team's statistics as read from JSON by Gson. It holds float averages, lists of
 * breakdown records for odds, corners, goals, goal and loss times and half/full results, and a
 * nested average-stat object. Every field is public and the accessors only pass references in and
 * out, so a list taken from a getter is the same object this record holds and changing it changes
 * the record. @Keep asks the Android shrinker to retain the class, and Serializable lets an
 * instance and its lists be written with Java serialization.
 */
package com.dorvivia.moduledata.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A key absent from the JSON leaves its float at 0.0 and its list or object field at null. Callers
 * need a null check before iterating: a response without corner data gives getCorner() == null,
 * not an empty list.
 */
@Keep
public class TeamData implements Serializable {
    /**
     * Gson builds each List field as an ArrayList of the element type named in the field's generic
     * declaration. The element classes must also be serializable for Java serialization of a
     * TeamData to succeed.
     */
    @SerializedName("asiaOdd")
    public List<TeamDataAsiaOdd> asiaOdd;
    @SerializedName("assists")
    public float assists;
    @SerializedName("avgStat")
    public TeamDataAvgStat avgStat;
    @SerializedName("blocks")
    public float blocks;
    @SerializedName("corner")
    public List<TeamDataCorner> corner;
    @SerializedName("dxOdd")
    public List<TeamDataDxOdd> dxOdd;
    @SerializedName("fieldGoalsMade")
    public float fieldGoalsMade;
    @SerializedName("freeThrowsMade")
    public float freeThrowsMade;
    @SerializedName("goal")
    public List<TeamDataGoal> goal;
    @SerializedName("goalTime")
    public List<TeamDataGoalTime> goalTime;
    @SerializedName("goalsAgainstPgTotal")
    public float goalsAgainstPgTotal;
    @SerializedName("halfFull")
    public List<TeamDataHalfFull> halfFull;
    @SerializedName("loseTime")
    public List<TeamDataLoseTime> loseTime;
    @SerializedName("personalFouls")
    public float personalFouls;
    @SerializedName("points")
    public float points;
    @SerializedName("rebounds")
    public float rebounds;
    @SerializedName("steals")
    public float steals;
    @SerializedName("threePointersMade")
    public float threePointersMade;
    @SerializedName("turnovers")
    public float turnovers;

    public List<TeamDataAsiaOdd> getAsiaOdd() {
        return this.asiaOdd;
    }

    public float getAssists() {
        return this.assists;
    }

    public TeamDataAvgStat getAvgStat() {
        return this.avgStat;
    }

    public float getBlocks() {
        return this.blocks;
    }

    public List<TeamDataCorner> getCorner() {
        return this.corner;
    }

    public List<TeamDataDxOdd> getDxOdd() {
        return this.dxOdd;
    }

    public float getFieldGoalsMade() {
        return this.fieldGoalsMade;
    }

    public float getFreeThrowsMade() {
        return this.freeThrowsMade;
    }

    public List<TeamDataGoal> getGoal() {
        return this.goal;
    }

    public List<TeamDataGoalTime> getGoalTime() {
        return this.goalTime;
    }

    public float getGoalsAgainstPgTotal() {
        return this.goalsAgainstPgTotal;
    }

    public List<TeamDataHalfFull> getHalfFull() {
        return this.halfFull;
    }

    public List<TeamDataLoseTime> getLoseTime() {
        return this.loseTime;
    }

    public float getPersonalFouls() {
        return this.personalFouls;
    }

    public float getPoints() {
        return this.points;
    }

    public float getRebounds() {
        return this.rebounds;
    }

    public float getSteals() {
        return this.steals;
    }

    public float getThreePointersMade() {
        return this.threePointersMade;
    }

    public float getTurnovers() {
        return this.turnovers;
    }

    /**
     * The list setters store the given reference without copying it, so later changes to the
     * passed list show up through getAsiaOdd and the other list getters.
     */
    public void setAsiaOdd(List<TeamDataAsiaOdd> asiaOdd) {
        this.asiaOdd = asiaOdd;
    }

    public void setAssists(float assists) {
        this.assists = assists;
    }

    public void setAvgStat(TeamDataAvgStat avgStat) {
        this.avgStat = avgStat;
    }

    public void setBlocks(float blocks) {
        this.blocks = blocks;
    }

    public void setCorner(List<TeamDataCorner> corner) {
        this.corner = corner;
    }

    public void setDxOdd(List<TeamDataDxOdd> dxOdd) {
        this.dxOdd = dxOdd;
    }

    public void setFieldGoalsMade(float fieldGoalsMade) {
        this.fieldGoalsMade = fieldGoalsMade;
    }

    public void setFreeThrowsMade(float freeThrowsMade) {
        this.freeThrowsMade = freeThrowsMade;
    }

    public void setGoal(List<TeamDataGoal> goal) {
        this.goal = goal;
    }

    public void setGoalTime(List<TeamDataGoalTime> goalTime) {
        this.goalTime = goalTime;
    }

    public void setGoalsAgainstPgTotal(float goalsAgainstPgTotal) {
        this.goalsAgainstPgTotal = goalsAgainstPgTotal;
    }

    public void setHalfFull(List<TeamDataHalfFull> halfFull) {
        this.halfFull = halfFull;
    }

    public void setLoseTime(List<TeamDataLoseTime> loseTime) {
        this.loseTime = loseTime;
    }

    public void setPersonalFouls(float personalFouls) {
        this.personalFouls = personalFouls;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public void setRebounds(float rebounds) {
        this.rebounds = rebounds;
    }

    public void setSteals(float steals) {
        this.steals = steals;
    }

    public void setThreePointersMade(float threePointersMade) {
        this.threePointersMade = threePointersMade;
    }

    public void setTurnovers(float turnovers) {
        this.turnovers = turnovers;
    }
}
