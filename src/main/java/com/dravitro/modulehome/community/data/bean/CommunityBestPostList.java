package com.dravitro.modulehome.community.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the featured posts as one list row. Its view type defaults to 1, the same as
 * CommunityBestPost, unless the JSON supplies itemViewType.
 */
public class CommunityBestPostList  implements MultiItemEntity {

    @SerializedName("itemViewType")
    private int itemViewType = 1;

    @Override
    public int getItemType() {
        return itemViewType;
    }

    @SerializedName("bestPosts")
    public List<CommunityBestPost> bestPosts;
}
