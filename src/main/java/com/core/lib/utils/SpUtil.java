/*
 * Reads and writes typed values in one private preferences file named sp_util, opened through the
 * application context on each call; getters fall back to false, an empty string, or the default
 * given.
 */
package com.core.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.core.lib.common.baseapp.AppContext;

/**
 * The app's settings and small caches, in SharedPreferences.
 */
public class SpUtil {

    private static SharedPreferences getPreferences() {
        return AppContext.getContext().getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply saves in the background and returns at once, and the new value is visible to
        // readers right away.
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }
}
