/*
 * Holds one snapshot of a football match's team statistics, such as possession, shots, corners,
 * cards, fouls, passes, crosses and long balls, as Gson reads it from JSON. Each statistic is a
 * FootballStatisticData carrying the two teams' values as team1 and team2. Each getter returns
 * that object as stored, so a statistic missing from the JSON comes back as null. The class
 * extends PushBean, and the mqttName and time keys are parsed into fields that have no getter
 * here.
 */
package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

public class FootballStatisticsSoccer extends PushBean {

    @SerializedName("crosses")
    private FootballStatisticData crosses;

    @SerializedName("crossesSuccess")
    private FootballStatisticData crossesSuccess;

    @SerializedName("clearances")
    private FootballStatisticData clearances;

    @SerializedName("aerialsWon")
    private FootballStatisticData aerialsWon;

    @SerializedName("throwIns")
    private FootballStatisticData throwIns;

    @SerializedName("shootOnGoal")
    private FootballStatisticData shootOnGoal;

    @SerializedName("attack")
    private FootballStatisticData attack;

    @SerializedName("mqttName")
    private String mqttName;

    @SerializedName("possession")
    private FootballStatisticData possession;

    @SerializedName("cornerKicks")
    private FootballStatisticData cornerKicks;

    /**
     * A String here, not a number, so it keeps whatever text the JSON sends.
     */
    @SerializedName("time")
    private String time;

    @SerializedName("yellowCards")
    private FootballStatisticData yellowCards;

    @SerializedName("shootOffGoal")
    private FootballStatisticData shootOffGoal;

    @SerializedName("redCards")
    private FootballStatisticData redCards;

    @SerializedName("dangerAttack")
    private FootballStatisticData dangerAttack;

    @SerializedName("pass")
    private FootballStatisticData pass;

    @SerializedName("fouls")
    private FootballStatisticData fouls;

    @SerializedName("freeKicks")
    private FootballStatisticData freeKicks;

    @SerializedName("goalKicks")
    private FootballStatisticData goalKicks;

    @SerializedName("bigChances")
    private FootballStatisticData bigChances;

    @SerializedName("accuratePasses")
    private FootballStatisticData accuratePasses;

    @SerializedName("longBalls")
    private FootballStatisticData longBalls;

    @SerializedName("longBallsSuccess")
    private FootballStatisticData longBallsSuccess;


    /**
     * Getters return the nested object itself. Before a chained call such as
     * getPossession().getTeam1(), callers must null-check both the object and the team value.
     */
    public FootballStatisticData getAccuratePasses() {
        return accuratePasses;
    }

    public FootballStatisticData getAerialsWon() {
        return aerialsWon;
    }

    public FootballStatisticData getAttack() {
        return attack;
    }

    public FootballStatisticData getBigChances() {
        return bigChances;
    }

    public FootballStatisticData getClearances() {
        return clearances;
    }

    public FootballStatisticData getCornerKicks() {
        return cornerKicks;
    }

    public FootballStatisticData getCrosses() {
        return crosses;
    }

    public FootballStatisticData getCrossesSuccess() {
        return crossesSuccess;
    }

    public FootballStatisticData getDangerAttack() {
        return dangerAttack;
    }

    public FootballStatisticData getFouls() {
        return fouls;
    }

    public FootballStatisticData getFreeKicks() {
        return freeKicks;
    }

    public FootballStatisticData getGoalKicks() {
        return goalKicks;
    }

    public FootballStatisticData getLongBalls() {
        return longBalls;
    }

    public FootballStatisticData getLongBallsSuccess() {
        return longBallsSuccess;
    }

    public FootballStatisticData getPass() {
        return pass;
    }

    public FootballStatisticData getPossession() {
        return possession;
    }

    public FootballStatisticData getRedCards() {
        return redCards;
    }

    public FootballStatisticData getShootOnGoal() {
        return shootOnGoal;
    }

    public FootballStatisticData getThrowIns() {
        return throwIns;
    }

    public FootballStatisticData getYellowCards() {
        return yellowCards;
    }

    /**
     * One statistic for both sides of a match: the values for team1 and team2, plus the match id
     * and type id of the statistic. It is static, so it can be created without an enclosing
     * FootballStatisticsSoccer instance.
     */
    public static class FootballStatisticData {

        @SerializedName("matchId")
        private Integer matchId;

        /**
         * A boxed Integer, so an absent or null key stays null instead of 0. Unboxing it to int
         * without a check throws NullPointerException.
         */
        @SerializedName("team1")
        private Integer team1;

        @SerializedName("team2")
        private Integer team2;

        @SerializedName("typeId")
        private Integer typeId;

        /**
         * Returns the boxed value unchanged, which may be null.
         */
        public Integer getTeam1() {
            return team1;
        }

        public Integer getTeam2() {
            return team2;
        }
    }

}
