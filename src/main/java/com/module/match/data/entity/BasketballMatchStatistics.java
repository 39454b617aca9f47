package com.module.match.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the basketball 数据统计 list: a team stat and both sides' values.
 */
public class BasketballMatchStatistics implements MultiItemEntity {
    public final String name;
    public final String host;
    public final String guest;

    public BasketballMatchStatistics(String name, String host, String guest) {
        this.name = name;
        this.host = host;
        this.guest = guest;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
