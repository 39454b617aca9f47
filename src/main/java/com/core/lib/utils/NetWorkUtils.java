/*
 * Reports whether the active network is connected, and answers false rather than throwing when
 * anything goes wrong; the other three methods all end in isConnected(Context).
 */
package com.core.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.core.lib.common.baseapp.AppContext;

/**
 * Whether a network is connected. isNetworkConnected and isNetworkAvailable are the names
 * other callers use for isConnected.
 */
public class NetWorkUtils {

    public static boolean isConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No ConnectivityManager, or no active network (airplane mode, say), counts as not
            // connected.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isConnected() {
        return isConnected(AppContext.getContext());
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }
}
