package com.dravitro.modulehome.community.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Circle entry read by Gson, with id, icon, name, background and introduction. Its list view type
 * comes from the itemViewType JSON field.
 */
public class CircleHotItemBean implements Serializable, MultiItemEntity {
    @SerializedName("id")
    public long id;
    @SerializedName("icon")
    public String icon;
    @SerializedName("circleName")
    public String circleName;
    @SerializedName("backgroundMap")
    public String backgroundMap;
    @SerializedName("itemViewType")
    private int itemViewType;
    @SerializedName("circleBriefIntroduction")
    public String circleBriefIntroduction;

    @Override
    public int getItemType() {
        // Returns 0 when the JSON omits itemViewType, because the int field keeps its default.
        return itemViewType;
    }
}
