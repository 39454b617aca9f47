package com.core.lib.common.api;

import android.text.TextUtils;

/**
 * The API domain last reported available by the domain provider's ping; until one arrives, the
 * configured API host.
 */
public class DomainCacheManager {

    private static final DomainCacheManager INSTANCE = new DomainCacheManager();

    private volatile String domain;

    public static DomainCacheManager getInstance() {
        return INSTANCE;
    }

    public void updateDomain(String domain) {
        if (!TextUtils.isEmpty(domain)) {
            this.domain = domain;
        }
    }

    public String getBaseUrl() {
        return TextUtils.isEmpty(domain) ? HttpApiConstant.getApiHost() : domain;
    }

    /** The Referer the video streams expect: the current domain. */
    public String getVideoReferer() {
        return getBaseUrl() + "/";
    }
}
