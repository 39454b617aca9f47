package com.dravitro.modulehome.community.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Ban status returned by fetchBannedPopup: user identity, admin and banned flags as ints, and the
 * ban's start time, length and end time as strings. Getters exist only for the nickname, the
 * banned flag, the day count and the two times.
 */
public class CommunityBlockPop {
    
    @SerializedName("userId")
    private String userId;
    
    @SerializedName("nickname")
    private String nickname;
    
    @SerializedName("headImgUrl")
    private String headImgUrl;
    
    @SerializedName("isNewsAdmin")
    private int isNewsAdmin;
    
    @SerializedName("isBanned")
    private int isBanned;
    
    @SerializedName("bannedTime")
    private String bannedTime;// 被封时间
    
    @SerializedName("dayNum")
    private String dayNum;// 被封天数
    
    @SerializedName("removeBannedTime")
    private String removeBannedTime;// 封禁解除时间

    @SerializedName("time")
    private String time;

    public String getDayNum() {
        return dayNum;
    }

    public String getNickname() {
        return nickname;
    }
    
    public String getBannedTime() {
        return bannedTime;
    }
    
    /**
     * Returns the raw int from the JSON, or 0 when the field is absent, since the class relies on
     * its implicit constructor.
     */
    public int getIsBanned() {
        return isBanned;
    }

    public String getRemoveBannedTime() {
        return removeBannedTime;
    }

}
