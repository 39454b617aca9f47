/*
 * Carries the result of closing an order as mapped by Gson; of its six code, message and sign
 * fields only retCode and retMsg are readable, both returned raw and null when absent.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

public class OrderCloseEntity {

    @SerializedName("retCode")
    private String retCode;
    @SerializedName("retMsg")
    private String retMsg;
    @SerializedName("errCodeDes")
    private String errCodeDes;
    @SerializedName("errCode")
    private String errCode;
    @SerializedName("sign")
    private String sign;
    @SerializedName("resCode")
    private String resCode;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
