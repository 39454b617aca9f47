/*
 * One image entry from an article's newsImgs list, with the id of its article, the image URL and
 * text content.
 */
package com.dravitro.modulehome.model;

import com.google.gson.annotations.SerializedName;

public class ImageBean {
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("content")
    private String content;
}
