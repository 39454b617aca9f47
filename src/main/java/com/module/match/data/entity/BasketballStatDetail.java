/*
 * Holds one team's basketball box score as int totals, plus a list of per-player lines of the same
 * shape. The player type adds a name, a logo and a playing time as strings, and it is the only
 * type here with setters. A line holding the team's totals can therefore be filled by copying each
 * total through the matching setter. Neither class computes sums, percentages or checks, so every
 * derived figure is left to the code that reads them.
 */
package com.module.match.data.entity;

import java.util.List;

/**
 * One team's player statistics of a basketball match, with the team's totals.
 */
public class BasketballStatDetail {
    /**
     * The totals are primitive ints, so a total that was never set reads as 0 rather than missing.
     * A pair such as shotMade and shotAttempts can both be 0, so a reader who divides them must
     * guard against division by zero.
     */
    public int assists;
    public int blocks;
    public int threePointAttempts;
    public int threePointMade;
    public int fouls;
    public int shotAttempts;
    public int shotMade;
    /**
     * This is the only reference field of the team, and it stays null when never set. getPlayers
     * returns it as is, so code that iterates it must handle null as well as an empty list.
     */
    public List<PlayerStatsBean> players;
    public int points;
    public int rebounds;
    public int steals;
    public int freeThrowAttempts;
    public int freeThrowMade;
    public int turnovers;

    public int getAssists() { return assists; }
    public int getBlocks() { return blocks; }
    public int getThreePointAttempts() { return threePointAttempts; }
    public int getThreePointMade() { return threePointMade; }
    public int getFouls() { return fouls; }
    public int getShotAttempts() { return shotAttempts; }
    public int getShotMade() { return shotMade; }
    public List<PlayerStatsBean> getPlayers() { return players; }
    public int getPoints() { return points; }
    public int getRebounds() { return rebounds; }
    public int getSteals() { return steals; }
    public int getFreeThrowAttempts() { return freeThrowAttempts; }
    public int getFreeThrowMade() { return freeThrowMade; }
    public int getTurnovers() { return turnovers; }

    /** A player's line; the page also builds the team's total line from the team's values. */
    public static class PlayerStatsBean {
        /**
         * The player line has the same counting fields as the team, with the same names and types.
         * A totals line can be filled field by field: for example, a team assists of 25 becomes
         * setAssists(25) on the line.
         */
        public int assists;
        public int blocks;
        public int threePointAttempts;
        public int threePointMade;
        public int fouls;
        public int shotAttempts;
        public int shotMade;
        public String logo;
        /**
         * Playing time is kept as text rather than a number, so it is shown as given and cannot be
         * added up here.
         */
        public String time;
        public int points;
        public int rebounds;
        public String name;
        public int steals;
        public int freeThrowAttempts;
        public int freeThrowMade;
        public int turnovers;

        public int getAssists() { return assists; }
        public int getBlocks() { return blocks; }
        public int getThreePointAttempts() { return threePointAttempts; }
        public int getThreePointMade() { return threePointMade; }
        public int getFouls() { return fouls; }
        public int getShotAttempts() { return shotAttempts; }
        public int getShotMade() { return shotMade; }
        public String getLogo() { return logo; }
        public String getTime() { return time; }
        public int getPoints() { return points; }
        public int getRebounds() { return rebounds; }
        public String getName() { return name; }
        public int getSteals() { return steals; }
        public int getFreeThrowAttempts() { return freeThrowAttempts; }
        public int getFreeThrowMade() { return freeThrowMade; }
        public int getTurnovers() { return turnovers; }
        /**
         * The setters let code build a line by hand instead of from parsed data. Each one only
         * assigns its field, with no checking.
         */
        public void setAssists(int v) { assists = v; }
        public void setBlocks(int v) { blocks = v; }
        public void setThreePointAttempts(int v) { threePointAttempts = v; }
        public void setThreePointMade(int v) { threePointMade = v; }
        public void setFouls(int v) { fouls = v; }
        public void setShotAttempts(int v) { shotAttempts = v; }
        public void setShotMade(int v) { shotMade = v; }
        public void setName(String v) { name = v; }
        public void setTime(String v) { time = v; }
        public void setPoints(int v) { points = v; }
        public void setRebounds(int v) { rebounds = v; }
        public void setLogo(String v) { logo = v; }
        public void setSteals(int v) { steals = v; }
        public void setFreeThrowAttempts(int v) { freeThrowAttempts = v; }
        public void setFreeThrowMade(int v) { freeThrowMade = v; }
        public void setTurnovers(int v) { turnovers = v; }
    }
}
