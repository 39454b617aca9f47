package com.dravitro.modulehome.community.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one user's identity plus a paged list of ban records in PageBean; all fields are
 * private and have no accessors.
 */
public class CommunityBlockData {
    @SerializedName("userId")
    private int userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("page")
    private PageBean page;

    /**
     * Paging counts and the CommunityBlockBean entries for one page of ban records.
     */
    public static class PageBean {
        @SerializedName("totalCount")
        private int totalCount;
        @SerializedName("totalPage")
        private int totalPage;
        @SerializedName("pageNum")
        private int pageNum;
        @SerializedName("pageSize")
        private int pageSize;
        @SerializedName("list")
        private List<CommunityBlockBean> list;

    }
}
