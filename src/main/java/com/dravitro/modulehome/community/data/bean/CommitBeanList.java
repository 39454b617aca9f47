package com.dravitro.modulehome.community.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one page of comments for a news item, holding paging counts and the CommitBean
 * list; it declares no accessors.
 */
public class CommitBeanList {
    @SerializedName("newsId")
    private long newsId;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("list")
    private List<CommitBean> list;
}
