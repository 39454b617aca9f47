/*
 * One row of a multi-type lineup list, holding a single lineup entry and, optionally, a lineup
 * event for it. Unlike FootballSubstituteLineup, the isHurt and isMain flags and the row type are
 * public fields, so callers set them directly after construction. getItemType returns whatever
 * itemType holds at that moment.
 */
package com.module.match.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class FootballSubstituteLineup2 implements MultiItemEntity {

    @SerializedName("dataItem")
    private MatchLineupItemBean dataItem;

    @SerializedName("matchLineupEventItem")
    private MatchLineupEventItem matchLineupEventItem;

    /**
     * 是否是受伤球员
     */
    public boolean isHurt = false;
    public boolean isMain = false;

    public int itemType;

    public FootballSubstituteLineup2(int itemType) {
        this.itemType = itemType;
    }

    public MatchLineupItemBean getDataItem() {
        return dataItem;
    }

    public MatchLineupEventItem getMatchLineupEventItem() {
        return matchLineupEventItem;
    }

    public void setDataItem(MatchLineupItemBean dataItem) {
        this.dataItem = dataItem;
    }

    public void setMatchLineupEventItem(MatchLineupEventItem matchLineupEventItem) {
        this.matchLineupEventItem = matchLineupEventItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public String toString() {
        // Prints dataItem and matchLineupEventItem through their own toString, and prints null for
        // either one that is unset.
        return "FootballSubstituteLineup2{" +
                "itemType=" + itemType +
                ", isHurt=" + isHurt +
                ", isMain=" + isMain +
                ", dataItem=" + dataItem +
                ", matchLineupEventItem=" + matchLineupEventItem +
                '}';
    }
}
