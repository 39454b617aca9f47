/*
 * Maps a finished match's replay entry from JSON, by explicit key names, into private fields
 * exposed through getters. The playable address sits in the nested VideoInfo.
 */
package com.module.match.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Replay of a finished match ("matchLiveReplayInfoVO" of a list row).
 */
public class MatchLiveBean {
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("matchType")
    private int matchType;
    @SerializedName("homeTeamLogo")
    private String homeTeamLogo;
    @SerializedName("awayTeamLogo")
    private String awayTeamLogo;
    @SerializedName("matchDetail")
    private String matchDetail;
    /**
     * The status code is kept as text, not as a number, so comparisons with it are string
     * comparisons.
     */
    @SerializedName("statusCode")
    private String statusCode;
    /**
     * The nested object can be absent from the JSON and then stays null. Code reading getPlayUrl
     * must therefore check getVideoInfo for null first.
     */
    @SerializedName("videoInfo")
    private VideoInfo videoInfo;

    public int getMatchId() {
        return matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getMatchDetail() {
        return matchDetail;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public static class VideoInfo {
        @SerializedName("playUrl")
        private String playUrl;

        public String getPlayUrl() {
            return playUrl;
        }
    }
}
