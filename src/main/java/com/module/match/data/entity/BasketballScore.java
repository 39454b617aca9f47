package com.module.match.data.entity;

/**
 * Basketball period scores of a match (E64): team1 is the host, team2 the guest. periodCount 4
 * means quarters, otherwise halves (period1 and period2).
 */
public class BasketballScore {
    public int periodCount;
    public MatchScheduleTodayPeriodItemBean period1;
    public MatchScheduleTodayPeriodItemBean period2;
    public MatchScheduleTodayPeriodItemBean period3;
    public MatchScheduleTodayPeriodItemBean period4;
    public MatchScheduleTodayPeriodItemScoreBean overtime;
    public MatchScheduleTodayPeriodItemScoreBean total;

    // short names as the detail page calls them
    public MatchScheduleTodayPeriodItemScoreBean b() { return total; }
    public MatchScheduleTodayPeriodItemScoreBean c() { return overtime; }
    public MatchScheduleTodayPeriodItemBean d() { return period1; }
    public MatchScheduleTodayPeriodItemBean e() { return period2; }
    public MatchScheduleTodayPeriodItemBean f() { return period3; }
    public MatchScheduleTodayPeriodItemBean g() { return period4; }
    public int h() { return periodCount; }
}
