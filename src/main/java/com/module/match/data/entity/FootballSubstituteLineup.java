/*
 * One row of a multi-type substitute lineup list, pairing a host and a guest lineup entry side by
 * side. The row type is fixed at construction and returned by getItemType so the adapter can
 * choose a layout. isHurt marks a row of injured players and defaults to false.
 */
package com.module.match.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class FootballSubstituteLineup implements MultiItemEntity {

    @SerializedName("hostItem")
    private MatchLineupItemBean hostItem;

    @SerializedName("guestItem")
    private MatchLineupItemBean guestItem;

    /**
     * 是否是受伤球员
     */
    @SerializedName("isHurt")
    private boolean isHurt = false;


    @SerializedName("itemType")
    private int itemType;

    public FootballSubstituteLineup(int itemType) {
        this.itemType = itemType;
    }

    public boolean isHurt() {
        return isHurt;
    }

    public void setGuestItem(MatchLineupItemBean guestItem) {
        this.guestItem = guestItem;
    }

    public void setHostItem(MatchLineupItemBean hostItem) {
        this.hostItem = hostItem;
    }

    public void setHurt(boolean hurt) {
        isHurt = hurt;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
