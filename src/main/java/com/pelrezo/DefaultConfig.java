package com.pelrezo;

import com.core.lib.common.api.HttpApiConstant;

/**
 * Global settings of the HTTP helper: the base url relative urls are joined with, and an
 * optional response checker that replaces the code check of ResponseParser.
 */
public class DefaultConfig {

    public interface ResponseChecker {
        boolean isEnabled();
    }

    private static ResponseChecker responseChecker;

    // The configured API host, read on every call.
    public static String getBaseUrl() {
        return HttpApiConstant.getApiHost();
    }

    public static ResponseChecker getResponseChecker() {
        return responseChecker;
    }
}
