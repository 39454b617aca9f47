/*
 * Gson-mapped entry for one anchor's live room, its fields read only by reflection since it has no
 * accessors; it is the element type of LiveDetailEntityV2's list.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class AnchorItemEntity implements Serializable {

    @SerializedName("matchId")
    private int matchId;

    @SerializedName("chatId")
    private long chatId;

    @SerializedName("roomId")
    private String roomId;

    @SerializedName("liveId")
    private int liveId;

    @SerializedName("liveTitle")
    private String liveTitle;

    @SerializedName("liveImage")
    private String liveImage;

    /**
     * Unlike the fixed rtmp, flv and m3u8 fields of LiveDetailEntityV2.PlayAddrBean, this map
     * accepts whatever keys the JSON object holds.
     */
    @SerializedName("playAddr")
    private Map<String, String> playAddr;

    @SerializedName("liveType")
    private int liveType;

    @SerializedName("anchorId")
    private String anchorId;

    @SerializedName("anchorName")
    private String anchorName;

    @SerializedName("scanCount")
    private String scanCount;

    @SerializedName("liveHeadImage")
    private String liveHeadImage;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("streamServerType")
    private String streamServerType;
}
