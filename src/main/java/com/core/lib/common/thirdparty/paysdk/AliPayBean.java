package com.core.lib.common.thirdparty.paysdk;

/**
 * Alipay: the signed order string from the server.
 */
public class AliPayBean extends PayBean {

    public String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
