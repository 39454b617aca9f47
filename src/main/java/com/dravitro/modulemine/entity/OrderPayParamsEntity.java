/*
 * Maps the pay parameters returned when an order is placed: a prepay id, a pay order id and a
 * nested PayParamsBean with the app id, nonce, package value, partner id, sign and timestamp. Of
 * the outer fields, only the nested bean has a getter.
 */
package com.dravitro.modulemine.entity;

import com.google.gson.annotations.SerializedName;

public class OrderPayParamsEntity {

    @SerializedName("payParams")
    private PayParamsBean payParams;
    @SerializedName("prepayId")
    private String prepayId;
    @SerializedName("payOrderId")
    private String payOrderId;

    public PayParamsBean getPayParams() {
        return payParams;
    }

    /**
     * These getters return raw values, null when a key is absent, whereas
     * RechargeEntity.PayParamsBean maps null to an empty string.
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
            return appId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }
    }
}
