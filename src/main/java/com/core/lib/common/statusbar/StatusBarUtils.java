package com.core.lib.common.statusbar;

import android.content.Context;

/**
 * Status bar measures.
 */
public class StatusBarUtils {

    /** The system status_bar_height dimension in px, or 0 when the system has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
