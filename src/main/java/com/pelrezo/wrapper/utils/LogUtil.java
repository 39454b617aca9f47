package com.pelrezo.wrapper.utils;

import android.util.Log;

/**
 * Request logging, on in debug mode only.
 */
public class LogUtil {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        LogUtil.debug = debug;
    }

    public static void log(String msg) {
        if (debug) {
            Log.d("RxHttp", msg);
        }
    }
}
