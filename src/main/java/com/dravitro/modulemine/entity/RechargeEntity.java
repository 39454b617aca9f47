/*
 * Maps a recharge response: return codes, a prepay id, pay parameters as one raw string, a pay
 * order id and a nested UrlBean with pay links. It extends the empty TemplateBean and is
 * Serializable, and apart from getRetCode its text getters swap null for an empty string through
 * orEmpty.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeEntity extends TemplateBean implements Serializable {

    @SerializedName("retCode")
    private String retCode;
    @SerializedName("retMsg")
    private String retMsg;
    @SerializedName("sign")
    private String sign;
    @SerializedName("resCode")
    private String resCode;
    @SerializedName("prepayId")
    private String prepayId;
    @SerializedName("payParams")
    private String payParams;
    @SerializedName("data")
    private UrlBean data;
    @SerializedName("payOrderId")
    private String payOrderId;

    /**
     * Returned raw, so it can be null, unlike retMsg, payParams and payOrderId.
     */
    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return orEmpty(retMsg);
    }

    public String getPayParams() {
        return orEmpty(payParams);
    }

    public String getPayOrderId() {
        return orEmpty(payOrderId);
    }

    public UrlBean getData() {
        return data;
    }

    /**
     * Returns content, or "" when it is null.
     */
    public final String orEmpty(String content) {
        return content == null ? "" : content;
    }

    /**
     * Inner (non-static) class that keeps the payUrl and pay_url keys as separate fields; each
     * getter returns its field raw.
     */
    public class UrlBean implements Serializable {

        @SerializedName("payUrl")
        private String payUrl;
        @SerializedName("sign")
        private String sign;
        @SerializedName("trade_no")
        private String tradeNo;
        @SerializedName("pay_url")
        private String payPageUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public String getPayPageUrl() {
            return payPageUrl;
        }

    }

    /**
     * Static nested, so it cannot call the outer instance's orEmpty and carries its own copy; its
     * getters turn null fields into empty strings, and packageValue has no getter.
     */
    public static class PayParamsBean {

        @SerializedName("appId")
        private String appId;
        @SerializedName("nonceStr")
        private String nonceStr;
        @SerializedName("packageValue")
        private String packageValue;
        @SerializedName("partnerId")
        private String partnerId;
        @SerializedName("sign")
        private String sign;
        @SerializedName("prepayId")
        private String prepayId;
        @SerializedName("timeStamp")
        private String timeStamp;

        public String getAppId() {
            return orEmpty(appId);
        }

        public String getNonceStr() {
            return orEmpty(nonceStr);
        }

        public String getPartnerId() {
            return orEmpty(partnerId);
        }

        public String getPrepayId() {
            return orEmpty(prepayId);
        }

        public String getSign() {
            return orEmpty(sign);
        }

        public String getTimeStamp() {
            return orEmpty(timeStamp);
        }

        public final String orEmpty(String content) {
            return content == null ? "" : content;
        }

    }
}
