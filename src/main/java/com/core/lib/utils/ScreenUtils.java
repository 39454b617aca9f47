/*
 * Gives the display width in pixels from DisplayMetrics; the no-argument form reads the system
 * resources and so needs no context.
 */
package com.core.lib.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size in px.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
