/*
 * Holds third-party login data from JSON; it is Serializable and has no accessors, and isBind and
 * platform default to false and 0 when absent.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThirdLoginData implements Serializable {

    @SerializedName("thirdType")
    private String thirdType;
    @SerializedName("openId")
    private String openId;
    @SerializedName("platform")
    private int platform;
    @SerializedName("headImg")
    private String headImg;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("isBind")
    private boolean isBind;

}
