package com.module.match.data.entity;

/**
 * A related match (E68 list row) with the odds, periods and stats merged onto it.
 */
public class MatchScheduleListItemBean {
    public int matchId;
    public int sportId;
    public int flag;
    public String homeTeamAlias;
    public String awayTeamAlias;
    public int homeTeamScore;
    public int awayTeamScore;
    public long matchTimeLong;
    public int status;
    public MatchOddsBean odds;
    public MatchScheduleTodayPeriodBean period;
    public MatchScheduleTodayStatsResponseItemBean stats;

    public int getMatchId() {
        return matchId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
