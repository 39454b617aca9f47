/*
 * Keeps the last tapped view id and time in static fields shared by every caller; a tap counts as
 * fast only when the same id comes again within INTERVAL ms. Both fields are updated on every
 * call, fast or not.
 */
package com.core.lib.utils;

/**
 * Drops a second tap on the same view within 500 ms.
 */
public class ButtonUtils {

    private static final long INTERVAL = 500;
    private static long lastClickTime;
    private static int lastViewId = -1;

    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && now - lastClickTime < INTERVAL;
        lastClickTime = now;
        lastViewId = viewId;
        return fast;
    }

    public static boolean isFastClick(int viewId) {
        return isFastDoubleClick(viewId);
    }
}
