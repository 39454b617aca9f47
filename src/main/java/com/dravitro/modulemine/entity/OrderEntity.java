/*
 * Maps an order query response: outer return codes and a sign, plus a nested ResultBean with the
 * order details. Callers reach the details through getResult, which is null when the result key is
 * absent, and then use the ResultBean getters. Most of those getters turn null into an empty
 * string, so their text can be shown directly.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

public class OrderEntity {

    @SerializedName("result")
    private ResultBean result;
    @SerializedName("sign")
    private String sign;
    @SerializedName("resCode")
    private String resCode;
    @SerializedName("retCode")
    private String retCode;
    @SerializedName("retMsg")
    private String retMsg;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Order details; the times are mixed, with updateTime and paySuccTime as longs and createTime
     * as text, and userId, num and notifyCount are ints that default to 0 when missing.
     */
    public static class ResultBean {
        @SerializedName("errMsg")
        private String errMsg;
        @SerializedName("param1")
        private String param1;
        @SerializedName("clientIp")
        private String clientIp;
        @SerializedName("subject")
        private String subject;
        @SerializedName("updateTime")
        private long updateTime;
        @SerializedName("mchId")
        private String mchId;
        @SerializedName("body")
        private String body;
        @SerializedName("channelOrderNo")
        private String channelOrderNo;
        @SerializedName("payOrderId")
        private String payOrderId;//支付订单号
        @SerializedName("status")
        private String status;
        @SerializedName("createTime")
        private String createTime;//创建时间
        @SerializedName("mchOrderNo")
        private String mchOrderNo;
        @SerializedName("num")
        private int num;
        @SerializedName("qpLogo")
        private String qpLogo;//Logo
        @SerializedName("userId")
        private int userId;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("extra")
        private String extra;
        @SerializedName("device")
        private String device;
        @SerializedName("paySuccTime")
        private long paySuccTime;
        @SerializedName("amount")
        private String amount;//充值金额
        @SerializedName("currency")
        private String currency;
        @SerializedName("channelId")
        private String channelId;//支付方式
        @SerializedName("errCode")
        private String errCode;
        @SerializedName("notifyCount")
        private int notifyCount;
        @SerializedName("notifyUrl")
        private String notifyUrl;

        /**
         * amount stays text rather than a number, so no rounding or formatting happens here.
         */
        public String getAmount() {
            return orEmpty(amount);
        }

        public String getBody() {
            return orEmpty(body);
        }

        public String getChannelId() {
            return orEmpty(channelId);
        }

        public String getCreateTime() {
            return orEmpty(createTime);
        }

        /**
         * Unlike the other getters, param1 is returned raw and may be null.
         */
        public String getParam1() {
            return param1;
        }

        public String getPayOrderId() {
            return orEmpty(payOrderId);
        }

        public String getQpLogo() {
            return orEmpty(qpLogo);
        }

        public String getStatus() {
            return orEmpty(status);
        }

        /**
         * Returns the argument, or "" for null; for example, a missing status makes getStatus
         * return "". Final, so subclasses cannot change this mapping.
         */
        public final String orEmpty(String content) {
            return content == null ? "" : content;
        }
    }
}
