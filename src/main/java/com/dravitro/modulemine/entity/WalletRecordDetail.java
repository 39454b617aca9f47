/*
 * Holds one wallet flow entry with every field, including amount and createTime, as text; it has
 * no accessors, so its values are reached through reflection.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 钱包流水 V1版本
 */
public class WalletRecordDetail {

    @SerializedName("createTime")
    private String createTime;
    @SerializedName("flowType")
    private String flowType;
    @SerializedName("flowStatus")
    private String flowStatus;
    @SerializedName("flowTypeImg")
    private String flowTypeImg;
    @SerializedName("flowTypeName")
    private String flowTypeName;
    @SerializedName("id")
    private String id;
    @SerializedName("amount")
    private String amount;

}
