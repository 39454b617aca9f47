/*
 * Describes one season entry shown in a wheel picker. getWheelText returns year, so the picker
 * shows the year string, or null if the key was absent. League names and season ids travel with
 * the entry as single strings, and this class does no splitting of them. defaultActive is a plain
 * flag with no logic attached here.
 */
package com.dorvivia.moduledata.entity;

import com.core.lib.common.picker.wheel.IWheelEntity;
import com.google.gson.annotations.SerializedName;

public class MatchLibTeamSeason implements IWheelEntity {

    @SerializedName("defaultActive")
    private boolean defaultActive;
    /**
     * Gson fills this field from either "leagueNameArray" or "tournamentNameArray". When a payload
     * carries both keys, the one read last wins.
     */
    @SerializedName(value = "leagueNameArray", alternate = {"tournamentNameArray"})
    private String leagueNameArray;
    @SerializedName("seasonIdArray")
    private String seasonIdArray;
    @SerializedName("year")
    private String year;

    public String getLeagueNameArray() {
        return leagueNameArray;
    }

    public String getSeasonIdArray() {
        return seasonIdArray;
    }

    @Override
    public String getWheelText() {
        return year;
    }

    public String getYear() {
        return year;
    }

    public boolean isDefaultActive() {
        return defaultActive;
    }

    public void setDefaultActive(boolean defaultActive) {
        this.defaultActive = defaultActive;
    }

    public void setLeagueNameArray(String leagueNameArray) {
        this.leagueNameArray = leagueNameArray;
    }

    public void setSeasonIdArray(String seasonIdArray) {
        this.seasonIdArray = seasonIdArray;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
