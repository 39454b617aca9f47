/*
 * Carries a report's user id, type ids, text and images under the keys uid, types, content and
 * images; having no accessors, it is read and written through reflection.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 举报参数数据
 */
public class SendReportBean {

    @SerializedName("uid")
    private long userId;

    @SerializedName("types")
    private List<Long> types;

    @SerializedName("content")
    private String content;

    @SerializedName("images")
    private List<String> images;

}
