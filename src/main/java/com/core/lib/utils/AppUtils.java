package com.core.lib.utils;

import android.os.Build;

import com.core.lib.common.api.BaseHttpApi;

/**
 * Facts about the device and the app that requests send.
 */
public class AppUtils {

    public static String getPhoneType() {
        return Build.MODEL;
    }

    public static String getClientType() {
        return "android";
    }

    public static String getDeviceId() {
        return BaseHttpApi.getDeviceId();
    }
}
