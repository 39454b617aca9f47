package com.module.match.data.entity;

import java.util.List;

/**
 * Followed events (goals, cards ...) of one match from the events feed, per side, sorted by time.
 */
public class MatchEventBean {
    public int matchId;
    public List<EventBean> homeEvents;
    public List<EventBean> awayEvents;

    public static class EventBean {
        public int type;
        public int time;
    }
}
