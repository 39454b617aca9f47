/*
 * Maps each transaction status code to display text and a color parsed once when the enum loads;
 * getStatus(int) turns a server code into a constant.
 */
package com.dravitro.modulemine.entity;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

/**
 * 球票交易状态
 */
public enum BallTicketStatus {
    /**
     * 默认状态
     */
    DEFAULT(-1, "支付失败", Color.parseColor("#a5a5a5")),
    /**
     * 待付款
     */
    START(0, "待付款", Color.parseColor("#e8546d")),
    /**
     * 交易处理中
     */
    PROCESS(1, "交易处理中", Color.parseColor("#cb9a66")),
    /**
     * 交易成功
     */
    SUCCESS(2,"交易成功", Color.parseColor("#00cf79")),
    /**
     * 交易失败
     */
    FAILURE(3,"交易失败",Color.parseColor("#a5a5a5")),
    /**
     * 交易关闭
     */
    CLOSED(4, "交易关闭", Color.parseColor("#a5a5a5"));

    /**
     * Color holds the packed int from Color.parseColor; FAILURE, CLOSED and DEFAULT share the same
     * color string.
     */
    @SerializedName("status")
    private int status;         // 状态
    @SerializedName("text")
    private String text;        // 文本值
    @SerializedName("color")
    private int color;          // 颜色值

    BallTicketStatus(int status, String text, int color) {
        this.status = status;
        this.text = text;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    /**
     * 根据状态获取交易状态
     *
     * @param status 状态码
     */
    public static BallTicketStatus getStatus(int status) {
        // Scans values() in declaration order and falls back to DEFAULT for an unknown code, so 7
        // yields DEFAULT and callers never get null.
        for (BallTicketStatus ballTicketStatus : values()) {
            if (ballTicketStatus.getStatus() == status)
                return ballTicketStatus;
        }
        return DEFAULT;
    }
}
