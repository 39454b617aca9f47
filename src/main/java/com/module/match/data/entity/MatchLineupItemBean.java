package com.module.match.data.entity;

/**
 * A player of a football lineup.
 */
public class MatchLineupItemBean {
    public String playerName;
    public String shirtNumber;
}
