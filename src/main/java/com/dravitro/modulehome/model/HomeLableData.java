/*
 * Holds one home tournament label from JSON. It has the same fields as ChannelData except "sort".
 */
package com.dravitro.modulehome.model;

import com.google.gson.annotations.SerializedName;

public class HomeLableData {
    @SerializedName("sportId")
    public int sportId;
    @SerializedName("tournamentId")
    public String tournamentId;
    @SerializedName("cnAlias")
    public String cnAlias;
    @SerializedName("tournamentLogoUrl")
    public String tournamentLogoUrl;
    @SerializedName("currentSeasonId")
    public String currentSeasonId;
}
