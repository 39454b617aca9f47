package com.core.lib.utils;

/**
 * Drops a second tap that follows the first within half a second.
 */
public class ClickQuitUtil {

    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
