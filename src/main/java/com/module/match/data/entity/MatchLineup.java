package com.module.match.data.entity;

import java.util.List;

/**
 * Football lineups of a match: each side's formation and players.
 */
public class MatchLineup {
    public String homeFormation;
    public String awayFormation;
    public List<MatchLineupItemBean> homeLineup;
    public List<MatchLineupItemBean> awayLineup;
}
