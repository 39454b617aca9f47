/*
 * Splits recommended ChannelData entries into two lists, one for soccer tournaments and one for
 * basketball tournaments.
 */
package com.dravitro.modulehome.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelRecommendData {
    @SerializedName("soccerTournamentLabel")
    public List<ChannelData> soccerTournamentLabel;
    @SerializedName("basketballTournamentLabel")
    public List<ChannelData> basketballTournamentLabel;
}
