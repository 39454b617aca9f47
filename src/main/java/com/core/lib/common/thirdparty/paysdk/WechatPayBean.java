/*
 * Carries the seven string fields of a WeChat app payment, which PayProvider's WeChat branch
 * copies one to one into a PayReq after casting the bean to this type.
 */
package com.core.lib.common.thirdparty.paysdk;

/**
 * WeChat app pay request fields; reserved is the request's package value.
 */
public class WechatPayBean extends PayBean {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String reserved;
    public String sign;

    /**
     * Each setter only assigns its field, with no checks, so null or empty values reach the PayReq
     * unchanged; appId is also the key the WeChat API object is created with.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
