package com.core.lib.utils;

import com.core.lib.common.api.HttpApiConstant;

/**
 * Settings of the build: whether links without a scheme are opened over https, as the API host is.
 */
public class DebugUtils {

    public static boolean isHttpsEnabled() {
        return HttpApiConstant.getApiHost().startsWith("https");
    }
}
