/*
 * Gson-mapped page of catalog records; the items have no accessors, so their fields are read only
 * through reflection.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalogListBean {

    @SerializedName("records")
    private List<CatalogListItemBean> records;

    public static class CatalogListItemBean {

        /**
         * JSON "id" fills catalogId and "isStatus" below fills statusFlag; a field can be renamed
         * freely, but each annotation value must match its JSON key.
         */
        @SerializedName("id")
        private long catalogId;

        @SerializedName("catalogName")
        private String catalogName;

        @SerializedName("sort")
        private int sort; //分类排序

        @SerializedName("display")
        private int display; //显示状态

        @SerializedName("isStatus")
        private boolean statusFlag;

        @SerializedName("createTs")
        private String createTs; //创建时间
    }


}
