package com.dravitro.modulehome.community.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List row carrying the hot circles. Its view type is 0 unless the JSON sets itemViewType, and the
 * list is private with no accessor.
 */
public class CommunityHotCircle implements MultiItemEntity {
    @SerializedName("itemViewType")
    private int itemViewType = 0;
    @SerializedName("hotCircleList")
    private List<CircleHotItemBean> hotCircleList;

    @Override
    public int getItemType() {
        return itemViewType;
    }
}
