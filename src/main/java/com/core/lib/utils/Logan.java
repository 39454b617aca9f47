/*
 * Thin wrappers over Log.d at debug level; the tagless ones use the tag Logan, and String.valueOf
 * makes a null message log as the text null.
 */
package com.core.lib.utils;

import android.util.Log;

/**
 * The app's debug log (logcat tag "Logan" unless given).
 */
public class Logan {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d("Logan", String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d("Logan", String.valueOf(msg));
    }

    public static void debug(String msg, Object value) {
        Log.d("Logan", msg + " " + value);
    }
}
