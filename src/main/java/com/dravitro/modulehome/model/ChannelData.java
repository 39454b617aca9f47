/*
 * Holds one tournament channel entry in public fields read straight from JSON: sport, tournament,
 * display alias, logo and current season.
 */
package com.dravitro.modulehome.model;

import com.google.gson.annotations.SerializedName;

public class ChannelData {
    @SerializedName("sportId")
    public int sportId;
    /**
     * It has the same keys as HomeLableData plus this "sort" value.
     */
    @SerializedName("sort")
    public int sort;
    @SerializedName("tournamentId")
    public String tournamentId;
    @SerializedName("cnAlias")
    public String cnAlias;
    @SerializedName("tournamentLogoUrl")
    public String tournamentLogoUrl;
    @SerializedName("currentSeasonId")
    public String currentSeasonId;
}
