/*
 * Wraps an article detail response: the article under "news", a list of ArticleBean under
 * "currentNews", and parsed HTML data.
 */
package com.dravitro.modulehome.model;

import com.core.lib.common.web.HtmlParseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleDetailBean {
    /**
     * Stays false unless the JSON sets "empty".
     */
    @SerializedName("empty")
    private boolean empty = false;
    @SerializedName("currentNews")
    private List<ArticleBean> currentNews;

    @SerializedName("news")
    private ArticleBean news;

    @SerializedName("htmlParseData")
    private HtmlParseData htmlParseData;
}
