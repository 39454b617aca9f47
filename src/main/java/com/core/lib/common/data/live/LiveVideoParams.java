/*
 * Serializable launch params built with setters and read back through getters for the anchor,
 * user, title, cover, url and resource id. The match fields, record time and status code have
 * setters only, so this class never hands them back, yet they still travel with the object when it
 * is serialized, being private non-transient fields.
 */
package com.core.lib.common.data.live;

import java.io.Serializable;

/**
 * What the replay / recorded-video screen is opened with. The play url is set as playUrl and read
 * as videoUrl, the record id set as recordId and read as resourceId: one value each.
 */
public class LiveVideoParams implements Serializable {

    private String anchorId;
    private String userId;
    private String title;
    private String coverUrl;
    private String videoUrl;
    private String resourceId;
    private String recordTime;
    /**
     * matchId, matchType and statusCode are ints that default to 0 when never set.
     */
    private int matchId;
    private int matchType;
    private String homeTeamLogo;
    private String awayTeamLogo;
    /**
     * matchDetail is stored as one string; nothing here parses it.
     */
    private String matchDetail;
    private int statusCode;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.videoUrl = playUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setRecordId(String recordId) {
        this.resourceId = recordId;
    }

    /**
     * recordTime is write-only here, unlike AnchorRecordBean, where the start time is readable as
     * getRecordTime.
     */
    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    /**
     * Home and away logos are kept as separate urls, both write-only in this class.
     */
    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setMatchDetail(String matchDetail) {
        this.matchDetail = matchDetail;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
