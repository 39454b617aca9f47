package com.module.match.data.entity;

/**
 * Basketball period scores of a match: team1 is the host, team2 the guest. periodCount 4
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

    public MatchScheduleTodayPeriodItemScoreBean getTotal() { return total; }
    public MatchScheduleTodayPeriodItemScoreBean getOvertime() { return overtime; }
    public MatchScheduleTodayPeriodItemBean getPeriod1() { return period1; }
    public MatchScheduleTodayPeriodItemBean getPeriod2() { return period2; }
    public MatchScheduleTodayPeriodItemBean getPeriod3() { return period3; }
    public MatchScheduleTodayPeriodItemBean getPeriod4() { return period4; }
    public int getPeriodCount() { return periodCount; }
}
