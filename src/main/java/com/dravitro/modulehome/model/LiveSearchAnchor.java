package com.dravitro.modulehome.model;

import com.core.lib.utils.DefaultV;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, including flags and counts such as isLive and fans, and every getter
 * passes it through DefaultV.orEmpty.
 */
public class LiveSearchAnchor {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("isAttention")
    private String isAttention;
    @SerializedName("userId")
    private String userId;
    @SerializedName("anchorLevelImg")
    private String anchorLevelImg;
    @SerializedName("isLive")
    private String isLive;
    @SerializedName("fans")
    private String fans;
    @SerializedName("anchorLevel")
    private String anchorLevel;

    public String getAnchorId() {
        return DefaultV.orEmpty(anchorId);
    }
    public String getAnchorLevelImg() {
        return DefaultV.orEmpty(anchorLevelImg);
    }
    public String getFans() {
        return DefaultV.orEmpty(fans);
    }
    public String getHeadImageUrl() {
        return DefaultV.orEmpty(headImageUrl);
    }
    public String getIsAttention() {
        return DefaultV.orEmpty(isAttention);
    }
    public String getIsLive() {
        return DefaultV.orEmpty(isLive);
    }
    public String getNickname() {
        return DefaultV.orEmpty(nickname);
    }
    /**
     * LiveSearch checks this value against the block list.
     */
    public String getUserId(){
        return DefaultV.orEmpty(userId);
    }

    /**
     * Only fans and isAttention can change after parsing; the setters store the value without
     * DefaultV.orEmpty.
     */
    public void setFans(String fans){
        this.fans = fans;
    }
    public void setIsAttention(String isAttention){
        this.isAttention = isAttention;
    }
}
