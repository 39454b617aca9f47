package com.core.lib.common.web;

import android.webkit.WebSettings;

import com.core.lib.utils.AppUtils;

/**
 * WebView settings shared by the app's H5 pages.
 */
public class WebUtils {

    /** Marks the page's requests as coming from this app. */
    public static void addAgent(WebSettings webSettings) {
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " dq17/" + AppUtils.getPackageName());
    }
}
