/*
 * Pixel size from the system density, plus screen width and visibility checks.
 */
package com.core.lib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * dp to px with the system density.
 */
public class DisplayUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives
        // 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
