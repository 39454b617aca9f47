package com.module.match.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A date header row of a schedule list.
 */
public class MatchTimeBean implements MultiItemEntity {
    public String timeText;

    public String getTimeText() { return timeText; }

    @Override
    public int getItemType() { return 0; }
}
