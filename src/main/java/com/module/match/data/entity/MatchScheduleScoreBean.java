package com.module.match.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the related-match list: the match, the row layout (1 the league's own matches, 2 the
 * others) and the match kind the row binds (1 with the running clock, 2 with the grade).
 */
public class MatchScheduleScoreBean implements MultiItemEntity {
    public MatchScheduleListItemBean matchItem;
    public int itemType;
    public int matchType;

    public MatchScheduleScoreBean(MatchScheduleListItemBean matchItem, int itemType, int matchType) {
        this.matchItem = matchItem;
        this.itemType = itemType;
        this.matchType = matchType;
    }

    public MatchScheduleListItemBean getMatchItem() { return matchItem; }
    public int getMatchType() { return matchType; }
    public int getStatus() { return matchItem == null ? 0 : matchItem.matchStatus; }

    @Override
    public int getItemType() { return itemType; }
}
