/*
 * One page of comment posts read by Gson, with paging counters alongside the post list.
 */
package com.dravitro.modulehome.community.data.bean;

import com.core.lib.common.data.entity.CommunityPost;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TopicComment {

    @SerializedName("totalCount")   public int totalCount;
    @SerializedName("pageNum")      public int pageNum;
    @SerializedName("pageSize")     public int pageSize;
    @SerializedName("totalPage")    public int totalPage;
    @SerializedName("list")         public List<CommunityPost> list;

    /**
     * Returns a new empty list when the JSON had no list or a null one, so callers can loop
     * without a null check; items added to that empty list are not kept.
     */
    public List<CommunityPost> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
