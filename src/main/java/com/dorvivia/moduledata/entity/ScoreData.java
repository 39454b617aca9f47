package com.dorvivia.moduledata.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of a standings table: its name, its team rows (ScoreDataBean) and the promotion zones.
 * As a list row, indexType 1 shows the group name and 2 the rows.
 */
public class ScoreData implements MultiItemEntity {
    @SerializedName("groupName")
    public String groupName;
    @SerializedName("promotions")
    private List<Promotion> promotions;
    @SerializedName("stat")
    private List<ScoreDataBean> stat;
    private int indexType;

    public ScoreData(String groupName, int indexType) {
        this.groupName = groupName;
        this.indexType = indexType;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public List<ScoreDataBean> getStat() {
        return stat;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    @Override
    public int getItemType() {
        return indexType;
    }
}
