/*
 * A live room entry inside LiveSearch.liveRooms, parsed from JSON. LiveSearch.getLiveRooms calls
 * getAnchorId to decide whether a room belongs to a blocked user and should be dropped.
 */
package com.dravitro.modulehome.model;

import com.core.lib.common.data.live.MarkItem;
import com.core.lib.utils.DefaultV;
import com.google.gson.annotations.SerializedName;

/**
 * String fields are read through DefaultV.orEmpty, as in LiveSearchAnchor; isEnvelope and isGuessing are
 * strings, not booleans.
 */
public class LiveSearchLive {

    @SerializedName("isEnvelope")
    private String isEnvelope;
    @SerializedName("isGuessing")
    private String isGuessing;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("roomImg")
    private String roomImg;
    @SerializedName("title")
    private String title;
    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("nickname")
    private String nickname;
    /**
     * tempTime is a long rather than a String, unlike the other scalar fields here.
     */
    @SerializedName("tempTime")
    private long tempTime;
    /**
     * Parsed as a MarkItem object, whereas ZhiBoData keeps its "mark" as a plain String.
     */
    @SerializedName("mark")
    private MarkItem mark;

    public String getAnchorHot() {
        return DefaultV.orEmpty(anchorHot);
    }
    /**
     * The block check in LiveSearch receives this DefaultV.orEmpty result, not the raw field.
     */
    public String getAnchorId() {
        return DefaultV.orEmpty(anchorId);
    }
    public String getHeadImageUrl() {
        return DefaultV.orEmpty(headImageUrl);
    }
    public String getNickname() {
        return DefaultV.orEmpty(nickname);
    }
    public String getRoomImg() {
        return DefaultV.orEmpty(roomImg);
    }
    public String getTitle() {
        return DefaultV.orEmpty(title);
    }
}
