/*
 * Holds a plain value and type pair from JSON for the same multi-type list as the match items.
 * getItemType always returns 0, whatever the "type" field holds.
 */
package com.module.match.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 赛事中心实体
 */
public class MatchScoreRootBean implements MultiItemEntity {
    @SerializedName("value")
    public String value;
    @SerializedName("type")
    public int type;


    public MatchScoreRootBean() {
    }




    public String getValue() {
        return value;
    }

    @Override
    public int getItemType() {
        return 0;
    }

}
