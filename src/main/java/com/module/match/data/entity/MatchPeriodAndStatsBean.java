package com.module.match.data.entity;

/**
 * Period scores and stats of one match from the period and stats feed.
 */
public class MatchPeriodAndStatsBean {
    public int matchId;
    public MatchScheduleTodayPeriodBean period;
    public MatchScheduleTodayStatsResponseItemBean stats;
}
