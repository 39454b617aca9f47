/*
 * Gson-mapped anchor record with getters only; getAnchorName and getName both return the same
 * nickname field.
 */
package com.core.lib.common.data.live;

import com.google.gson.annotations.SerializedName;

/**
 * An anchor covering a match (search results, anchor pickers).
 */
public class AnchorInfo2 {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("notice")
    private String notice;
    /**
     * Gson fills liveStatus from either "liveStatus" or "isLive"; when both keys appear, the one
     * processed last wins.
     */
    @SerializedName(value = "liveStatus", alternate = {"isLive"})
    private String liveStatus;
    @SerializedName("time")
    private String time;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAnchorName() {
        return nickname;
    }

    public String getName() {
        return nickname;
    }

    public String getAnchorImage() {
        return headImageUrl;
    }

    public String getNotice() {
        return notice;
    }

    // "1" while the anchor is live.
    public String getLiveStatus() {
        return liveStatus;
    }

    public String getTime() {
        return time;
    }
}
