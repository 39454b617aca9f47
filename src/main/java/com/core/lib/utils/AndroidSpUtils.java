/*
 * Reads and writes booleans and longs in one private preferences file, looked up through the app
 * context on every call; a getter returns its default when the key is absent.
 */
package com.core.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.core.lib.common.baseapp.AppContext;

/**
 * Start-up state (agreement, permission prompts, third-party init) in SharedPreferences.
 */
public class AndroidSpUtils {

    private static SharedPreferences getPreferences() {
        return AppContext.getContext().getSharedPreferences("android_sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, while later reads in this process see the new
        // value at once.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    // Whether the third-party SDKs were set up (the flag InitDataManager stores).
    public static boolean isInitialized() {
        // Stays false until that exact key has been written true.
        return getBoolean("init_thirdsdk_key", false);
    }
}
