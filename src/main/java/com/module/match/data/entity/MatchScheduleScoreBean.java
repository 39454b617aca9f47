package com.module.match.data.entity;

/**
 * A row of the related-match list: the match and its group (1 same league, 2 others) and order.
 */
public class MatchScheduleScoreBean {
    public MatchScheduleListItemBean matchItem;
    public int group;
    public int order;

    public MatchScheduleScoreBean(MatchScheduleListItemBean matchItem, int group, int order) {
        this.matchItem = matchItem;
        this.group = group;
        this.order = order;
    }
}
