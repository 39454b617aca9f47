/*
 * Describes one article for Gson to parse, covering its text, cover images, author, counters,
 * labels, images and media links. It implements MultiItemEntity, so a multi-type list adapter
 * picks the layout from getItemType. That method returns multiItemType, which comes from the JSON
 * key "multiItemType" when present.
 */
package com.dravitro.modulehome.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.core.lib.common.web.HtmlParseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleBean implements MultiItemEntity {


    /**
     * The JSON key "id" fills articleId, so code reading this object must use articleId, not a
     * field named id.
     */
    @SerializedName("id")
    private String articleId;


    @SerializedName("title")
    private String title;

    @SerializedName("coverPicture")
    private String coverPicture;


    @SerializedName("imgUrl")
    private String imgUrl;


    @SerializedName("preview")
    private String preview;

    @SerializedName("htmlParseData")
    private HtmlParseData htmlParseData;

    @SerializedName("content")
    private String content;

    @SerializedName("likeCount")
    private int likeCount;

    @SerializedName("commentCount")
    private int commentCount;

    @SerializedName("isLike")
    private boolean isLike;

    @SerializedName("releaseSource")
    private String releaseSource;

    @SerializedName("userId")
    private int userId;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("headImgUrl")
    private String headImgUrl;

    @SerializedName("isAttention")
    private boolean isAttention;

    /**
     * Each element is parsed as an IndexLableDetailBean.
     */
    @SerializedName("labels")
    private List<IndexLableDetailBean> labels;

    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("isFavorites")
    private boolean isFavorites;

    @SerializedName("pageViews")
    private int pageViews;

    @SerializedName("createdDate")
    private String createdDate;


    /**
     * Each element is parsed as an ImageBean, which carries its own newsId, imgUrl and content.
     */
    @SerializedName("newsImgs")
    private List<ImageBean> newsImgs;

    @SerializedName("commentStatus")
    private int commentStatus;

    @SerializedName("keywords")
    private String keywords;


    @SerializedName("status")
    private int status;

    @SerializedName("showType")
    private int showType;

    @SerializedName("mediaType")
    private int mediaType;

    @SerializedName("playUrl")
    private String playUrl;

    @SerializedName("coverPictureHd")
    private String coverPictureHd;

    @SerializedName("webShareUrl")
    private String webShareUrl;


    /**
     * The view type comes from parsed data, not from mediaType or showType, so list layouts follow
     * whatever the server sends in "multiItemType".
     */
    @Override
    public int getItemType() {
        return multiItemType;
    }

    /**
     * The initializer keeps the item type at 0 when the JSON has no "multiItemType" key, so those
     * items use view type 0.
     */
    @SerializedName("multiItemType")
    private int multiItemType = 0;

}
