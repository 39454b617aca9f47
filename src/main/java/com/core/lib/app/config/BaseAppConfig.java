/*
 * Builds the live-stream m3u8 address from the configured base URL. It falls back to a fixed
 * default when the config singleton is null, or when its base URL is empty or does not start with
 * "http".
 */
package com.core.lib.app.config;

import android.text.TextUtils;

import com.core.lib.common.api.ResourceConfigApi;

public class BaseAppConfig {

    public static String getLiveUrl() {
        String baseUrl = "http://api.live-sample.example/live/m3u8";

        if (ResourceConfigApi.getInstance() != null && !TextUtils.isEmpty(ResourceConfigApi.getInstance().getBaseUrl())) {
            String tmp = ResourceConfigApi.getInstance().getBaseUrl();
            tmp = tmp == null ? "" : tmp;
            if (!TextUtils.isEmpty(tmp) && tmp.startsWith("http")) {
                // A base URL that already ends in a slash gets none added; otherwise one slash is
                // inserted before liveM3u8Path.
                if (tmp.endsWith("/")) {
                    baseUrl = tmp + BaseCommonConstant.liveM3u8Path;
                } else {
                    baseUrl = tmp + "/" + BaseCommonConstant.liveM3u8Path;
                }
            }
        }
        return baseUrl;
    }
}
