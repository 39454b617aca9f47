/*
 * Gson target for one schedule row. Alternate keys let payloads that name the same value
 * differently (id, tournamentName, status, statusCode, timePlayed and so on) fill the same field.
 * Gson skips the transient fields, which code sets at run time. The small query methods derive
 * display decisions from the parsed values.
 */
package com.module.match.data.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A related match (a list row) with the odds, periods and stats merged onto it, as the schedule
 * row (ScoreFootballAdapter) shows it. matchStatus is the category (1 not started, 2 live, 3
 * finished, 4 cancelled), matchPeriod the detailed code.
 */
public class MatchScheduleListItemBean {
    /**
     * Gson accepts either key; if both appear in one object, the one read last wins.
     */
    @SerializedName(value = "matchId", alternate = {"id"})
    public int matchId;
    public int flag;
    public String competitionId;
    @SerializedName(value = "leagueName", alternate = {"tournamentName"})
    public String leagueName;
    public String leagueNameZht;
    public String leagueNameEn;
    public int leagueColorType;
    public String leagueColor;
    public String homeTeamId;
    public String awayTeamId;
    public String homeTeamAlias;
    public String awayTeamAlias;
    public String homeTeamName;
    public String awayTeamName;
    public String homeTeamNameZht;
    public String awayTeamNameZht;
    public String homeTeamNameEn;
    public String awayTeamNameEn;
    public String homeRank;
    public String awayRank;
    public String homeMark;
    public String awayMark;
    public int homeMarkType;
    public int awayMarkType;
    @SerializedName(value = "homeScore", alternate = {"homeTeamScore"})
    public int homeScore;
    @SerializedName(value = "awayScore", alternate = {"awayTeamScore"})
    public int awayScore;
    public int homeHalfScore;
    public int awayHalfScore;
    public int homeCorner;
    public int awayCorner;
    @SerializedName(value = "matchTime", alternate = {"matchTimeLong"})
    public long matchTime;
    @SerializedName(value = "matchStatus", alternate = {"status"})
    public int matchStatus;
    @SerializedName(value = "matchPeriod", alternate = {"statusCode"})
    public int matchPeriod;
    @SerializedName(value = "runningTime", alternate = {"timePlayed"})
    public long runningTime;
    /**
     * statusText, goalAnimEnabled and eventBean are transient, so they never come from or go to
     * JSON. They start as null or false after parsing.
     */
    public transient String statusText;
    public int followStatus;
    public transient boolean goalAnimEnabled;
    public String gradeInfo;
    public String anchor;
    public int anchorCount;
    public String liveUrl;
    public String animUrl;
    public boolean eventAxis;
    public transient MatchEventBean eventBean;
    public MatchOddsBean odds;
    public MatchScheduleTodayPeriodBean period;
    public MatchScheduleTodayStatsResponseItemBean todayStats;

    public int getMatchId() { return matchId; }
    public void setFlag(int flag) { this.flag = flag; }
    public String getLeagueColor() { return leagueColor; }
    public String getHomeMark() { return homeMark; }
    public String getAwayMark() { return awayMark; }
    public int getHomeMarkType() { return homeMarkType; }
    public int getAwayMarkType() { return awayMarkType; }
    /**
     * Returns the category held in matchStatus, not the detailed matchPeriod code.
     */
    public int getMatchState() { return matchStatus; }
    /**
     * hasVideo and hasAnimation both treat a null or empty URL as absent, through
     * TextUtils.isEmpty.
     */
    public boolean hasVideo() { return !TextUtils.isEmpty(liveUrl); }
    public boolean hasAnimation() { return !TextUtils.isEmpty(animUrl); }
    public String getAnchor() { return anchor; }
    public int getAnchorCount() { return anchorCount; }
    public boolean hasEventAxis() { return eventAxis; }
    /**
     * Returns true whenever stats are attached, even if both corner counts are zero. Without
     * stats, corners 0 and 2 give 2 > 0, so true, while 0 and 0 give false.
     */
    public boolean hasCornerData() { return todayStats != null || homeCorner + awayCorner > 0; }
}
