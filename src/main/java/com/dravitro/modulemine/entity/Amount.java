/*
 * Gson-mapped account amount for a user; getBalanceYuan divides the stored balance by 100.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Amount extends TemplateBean implements Serializable {

    @SerializedName("userId")
    private int userId;

    /**
     * 余额
     */
    @SerializedName("balance")
    public double balance;

    /**
     * Divides as a double, so a balance of 12345 gives 123.45 with no truncation.
     */
    public double getBalanceYuan() {
        return balance/100;
    }

    /**
     * 积分
     */
    @SerializedName("integral")
    private int integral;

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
