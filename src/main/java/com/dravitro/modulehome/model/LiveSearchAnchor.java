package com.dravitro.modulehome.model;

import com.core.lib.utils.DefaultV;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, including flags and counts such as isLive and fans, and every getter
 * passes it through DefaultV.d.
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
        return DefaultV.d(anchorId);
    }
    public String getAnchorLevelImg() {
        return DefaultV.d(anchorLevelImg);
    }
    public String getFans() {
        return DefaultV.d(fans);
    }
    public String getHeadImageUrl() {
        return DefaultV.d(headImageUrl);
    }
    public String getIsAttention() {
        return DefaultV.d(isAttention);
    }
    public String getIsLive() {
        return DefaultV.d(isLive);
    }
    public String getNickname() {
        return DefaultV.d(nickname);
    }
    /**
     * LiveSearch checks this value against the block list.
     */
    public String getUserId(){
        return DefaultV.d(userId);
    }

    /**
     * Only fans and isAttention can change after parsing; the setters store the value without
     * DefaultV.d.
     */
    public void setFans(String fans){
        this.fans = fans;
    }
    public void setIsAttention(String isAttention){
        this.isAttention = isAttention;
    }
}
