/*
 * Carries a team's basic record as Gson parses it: the cn and en name and alias strings, a logo
 * URL, sport and team ids, a country marker and a follow flag. All fields are private and reached
 * only through plain getters and setters. Nothing is derived or checked here, so an absent key
 * leaves a String null and a number 0.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

public class MatchLibTeamBaseInfo {

    @SerializedName("cnAlias")
    private String cnAlias;
    @SerializedName("cnName")
    private String cnName;
    @SerializedName("enAlias")
    private String enAlias;
    @SerializedName("enName")
    private String enName;
    /**
     * isCountry is an int rather than a boolean, so callers compare it against a number. A missing
     * key gives 0.
     */
    @SerializedName("isCountry")
    private int isCountry;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("teamId")
    private int teamId;
    /**
     * The getter for this boolean is isFollowFlag, following the bean naming pattern. A missing
     * key leaves it false, and setFollowFlag only assigns this object's field.
     */
    @SerializedName("followFlag")
    private boolean followFlag;

    public String getCnAlias() {
        return cnAlias;
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnAlias() {
        return enAlias;
    }

    public void setEnAlias(String enAlias) {
        this.enAlias = enAlias;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public int getIsCountry() {
        return isCountry;
    }

    public void setIsCountry(int isCountry) {
        this.isCountry = isCountry;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public boolean isFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(boolean followFlag) {
        this.followFlag = followFlag;
    }
}
