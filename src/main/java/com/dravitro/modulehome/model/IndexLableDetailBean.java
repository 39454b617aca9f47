/*
 * A JSON-mapped label attached to an article, held in ArticleBean.labels, and marked Serializable.
 * Its only behaviour is a toString that prints all seven fields.
 */
package com.dravitro.modulehome.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IndexLableDetailBean implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("newId")
    private String newId;
    @SerializedName("type")
    private int type;
    @SerializedName("referId")
    private String referId;
    @SerializedName("lable")
    private String lable;
    @SerializedName("picUrl")
    private String picUrl;
    @SerializedName("sportType")
    private String sportType;

    /**
     * Quotes string fields in single quotes, so a null field prints as 'null'. The int type field
     * prints without quotes, for example type=2.
     */
    @Override
    public String toString() {
        return "IndexLableDetailBean{" +
                "id='" + id + '\'' +
                ", newId='" + newId + '\'' +
                ", type=" + type +
                ", referId='" + referId + '\'' +
                ", lable='" + lable + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", sportType='" + sportType + '\'' +
                '}';
    }
}
