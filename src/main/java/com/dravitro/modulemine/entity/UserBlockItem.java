/*
 * One blocked user or anchor entry; its fields are public and read directly, with blockType 0 when
 * missing.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

public class UserBlockItem {
    @SerializedName("userId")
    public String userId;
    @SerializedName("blockType")
    public int blockType;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("userHeadImgUrl")
    public String headImgUrl;
}
