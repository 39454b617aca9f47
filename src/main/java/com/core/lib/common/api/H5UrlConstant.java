package com.core.lib.common.api;

/**
 * The H5 pages the app opens, served from the API host.
 */
public class H5UrlConstant {

    public static String getUserAgreementUrl() {
        return HttpApiConstant.getApiHost() + "/h5/agreement/user.html";
    }

    public static String getPrivacyPolicyUrl() {
        return HttpApiConstant.getApiHost() + "/h5/agreement/privacy.html";
    }

    public static String getRechargeAgreementUrl() {
        return HttpApiConstant.getApiHost() + "/h5/agreement/recharge.html";
    }
}
