package com.module.match.detail.adapter;

import android.text.TextUtils;

/**
 * Helpers shared by the match row binders.
 */
public class MatchAdapterHelper {

    /**
     * The flicker clock follows a running minute count ("23", "45+", "90+"), not a period name.
     */
    public static boolean shouldShowFlickerClock(String statusText) {
        return !TextUtils.isEmpty(statusText) && statusText.matches("\\d+\\+?");
    }
}
