package com.dravitro.modulehome.community.data.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Ban request and ban record model. banUser reads its ban type, day count and user id, and the
 * getters for those three turn null or empty into an empty string. nickName and postId are
 * returned exactly as stored, so they may be null.
 */
public class CommunityBlockBean implements Serializable {
    @SerializedName("bannedType")
    private String bannedType;
    @SerializedName("dayNum")
    private String dayNum;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("bannedTime")
    private String bannedTime;
    @SerializedName("removeBannedTime")
    private String removeBannedTime;
    @SerializedName("postId")
    private String postId;
    @SerializedName("userId")
    private String userId;


    public String getBannedType() {
        return orEmpty(bannedType);
    }


    public void setBannedType(String bannedType) {
        this.bannedType = bannedType;
    }

    public String getDayNum() {
        return orEmpty(dayNum);
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the result is never null; "3" comes back
     * as "3" and null comes back as "".
     */
    public String orEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setUserId(String uid) {
        this.userId = uid;
    }

    public String getUserId() {
        return orEmpty(userId);
    }
}
