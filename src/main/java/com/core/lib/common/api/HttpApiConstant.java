package com.core.lib.common.api;

import com.core.lib.app.config.BaseAppConfig;

/**
 * Where the API lives. The host is the Java system property dq17.api.host, read on every call
 * (e.g. "http://127.0.0.1:8080"); unset, a placeholder host.
 */
public class HttpApiConstant {

    public static final String API_HOST_PROPERTY = "dq17.api.host";
    public static final String DEFAULT_API_HOST = "http://api.dq17.example";

    public static String getApiHost() {
        String host = System.getProperty(API_HOST_PROPERTY);
        host = host == null || host.trim().isEmpty() ? DEFAULT_API_HOST : host.trim();
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    /** The live m3u8 url of the remote config (BaseAppConfig), its default until the config has one. */
    public static String getLiveM3u8Url() {
        return BaseAppConfig.getLiveUrl();
    }
}
