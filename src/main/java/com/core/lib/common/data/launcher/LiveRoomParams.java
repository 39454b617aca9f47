/*
 * A Serializable holder of public fields with getters and setters, passed whole so each fragment
 * of a room reads the same room, anchor, match and layout sizes. Nothing here checks a value:
 * unset strings stay null and unset numbers stay 0. Fields can be read and written directly as
 * well as through the methods, and both ways reach the same value.
 */
package com.core.lib.common.data.launcher;

import java.io.Serializable;

/**
 * What a live room (or a match detail with video) hands its fragments: the room, its anchor, its match and the screen sizes.
 */
public class LiveRoomParams implements Serializable {

    /**
     * The anchor's id, uid and number are kept side by side as separate strings; nothing here
     * derives one from another or checks that they agree.
     */
    public String anchorId;
    public String anchorUid;
    public String anchorNo;
    public String anchorName;
    public String anchorAvatar;
    public String anchorIntro;
    public int activityId;
    public String sessionKey;
    /**
     * Screen width, video height and top padding are plain ints stored as given; nothing here
     * converts units or recomputes one from another.
     */
    public int screenWidth;
    public int videoHeight;
    public int topPadding;
    public String roomId;
    public String matchId;
    public String liveType;
    public String notice;
    public String title;
    public String tags;
    public String category;
    public String cover;
    /**
     * This field and its accessors are separate from Object.hashCode(), which the class does not
     * override, so equality and hashing of these objects stay by identity.
     */
    public int hashCode;
    public int requestId;
    /**
     * sourceId and sourceType have getters only, so their values are set by writing the public
     * fields.
     */
    public String sourceId;
    public int sourceType;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorUid() {
        return anchorUid;
    }

    public void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    public String getAnchorNo() {
        return anchorNo;
    }

    public void setAnchorNo(String anchorNo) {
        this.anchorNo = anchorNo;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    /**
     * anchorIntro has no getter; it is read through the public field.
     */
    public void setAnchorIntro(String anchorIntro) {
        this.anchorIntro = anchorIntro;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /**
     * videoHeight has no getter either, so readers use the public field.
     */
    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * topPadding has a getter but no setter; it is set through the public field.
     */
    public int getTopPadding() {
        return topPadding;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getHashCode() {
        return hashCode;
    }

    /**
     * Setting this changes only the stored int, not the object's identity hash.
     */
    public void setHashCode(int hashCode) {
        this.hashCode = hashCode;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }
}
