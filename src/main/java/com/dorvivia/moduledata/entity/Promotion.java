/*
 * Gson model of one promotion or relegation zone of a standings table, read through getters only:
 * its id, its Chinese and English names, and its colour as the text sent.
 */
package com.dorvivia.moduledata.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A promotion (or relegation) zone of a standings table and its colour.
 */
public class Promotion {
    @SerializedName("promotionId")
    private int promotionId;
    @SerializedName("promotionCnName")
    private String promotionCnName;
    @SerializedName("promotionEnName")
    private String promotionEnName;
    @SerializedName("promotionColour")
    private String promotionColour;

    public int getPromotionId() {
        return promotionId;
    }

    public String getPromotionCnName() {
        return promotionCnName;
    }

    public String getPromotionEnName() {
        return promotionEnName;
    }

    public String getPromotionColour() {
        return promotionColour;
    }
}
