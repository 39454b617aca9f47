/*
 * A paged response: page number, page size, total counts and the ZhiBoData entries for this page.
 */
package com.dravitro.modulehome.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZhiBoResp {
    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("totalPage")
    public int totalPage;
    @SerializedName("list")
    public List<ZhiBoData> list;
}
