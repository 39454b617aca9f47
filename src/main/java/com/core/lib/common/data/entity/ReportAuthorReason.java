/*
 * Maps a report reason from JSON through Gson, optionally carrying the reported post as topic.
 */
package com.core.lib.common.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 举报作者原因
 */
public class ReportAuthorReason {


    @SerializedName(value = "reportType")
    private int reportType;

    @SerializedName(value = "id")
    private int id;

    @SerializedName(value = "entity")
    private Object entity;

    @SerializedName(value = "reason")
    private String reason;

    @SerializedName(value = "content")
    private String content;

    @SerializedName(value = "sort")
    private int sort;

    @SerializedName(value = "topic")
    private CommunityPost topic;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    /**
     * Maps a null reason to "", while getContent returns its field raw.
     */
    public String getReason() {
        return reason == null ? "" : reason;
    }

    public CommunityPost getTopic() {
        // A missing topic yields a new empty CommunityPost on each call that is not stored, so
        // changes to it are lost unless passed to setTopic.
        return topic == null ? new CommunityPost() : topic;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTopic(CommunityPost topic) {
        this.topic = topic;
    }
}
