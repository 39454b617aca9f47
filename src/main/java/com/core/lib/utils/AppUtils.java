/*
 * Static helpers that all resolve the application context through AppContext on each call and read
 * resources, package info or build facts from it. Failures in the version, browser and user-agent
 * lookups are caught and turned into an empty or fallback result.
 */
package com.core.lib.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.core.lib.common.baseapp.AppContext;

/**
 * App-wide access to resources, package and device facts through the application context.
 */
public class AppUtils {

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static Application getApp() {
        // Casts the context's application context, so it fails if that is not an Application.
        return (Application) AppContext.getContext().getApplicationContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static float getDimension(int resId) {
        return getContext().getResources().getDimension(resId);
    }

    public static int getDimen(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static void openBrowser(String url) {
        // Null or empty text opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The activity is started from a non-activity context, which needs the new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /** " V" + the version name, followed by the given time when withTime is true. */
    public static String getVersionName(boolean withTime, String time) {
        String name = "";
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the lookup throws, name stays "" and the result starts with " V" alone.
            name = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With version name "2.1.0", withTime true and time "b7", the result is " V2.1.0 b7"; with
        // withTime false or an empty time it is " V2.1.0".
        return " V" + name + (withTime && !TextUtils.isEmpty(time) ? " " + time : "");
    }

    public static String getPhoneType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getClientType() {
        return "android";
    }

    /** The device IMEI is not readable by apps on current Android; "" then. */
    public static String getImei(int slot) {
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        return com.core.lib.common.api.BaseHttpApi.getDeviceId();
    }

    public static String getUserAgent() {
        try {
            // This lookup can throw when no WebView is usable; the fallback is the system
            // http.agent property, or "" if it is unset.
            return WebSettings.getDefaultUserAgent(getContext());
        } catch (Exception e) {
            return System.getProperty("http.agent", "");
        }
    }
}
