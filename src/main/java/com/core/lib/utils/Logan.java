package com.core.lib.utils;

import android.util.Log;

/**
 * The app's log.
 */
public class Logan {

    public static void log(String msg) {
        Log.i("Logan", msg);
    }
}
