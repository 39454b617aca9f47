package com.dravitro.modulehome.community.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Featured post entry for a multi-type list, with content, circle and sort order.
 */
public class CommunityBestPost implements MultiItemEntity {
    @SerializedName("id")
    public int id;

    @SerializedName("content")
    public String content;
    @SerializedName("circleName")
    public String circleName;
    @SerializedName("circleId")
    public String circleId;
    @SerializedName("itemViewType")
    private int itemViewType = 1;

    @Override
    public int getItemType() {
        return itemViewType;
    }

    @SerializedName("sorted")
    public int sorted;
}
