package com.core.lib.common.api;

import android.text.TextUtils;

import com.core.lib.common.manager.LoginManager;
import com.core.lib.utils.SpUtil;
import com.pelrezo.RxHttp;

import java.util.UUID;

/**
 * Base of the app's API classes: the host, the headers every request carries (device id; with
 * common headers also the user id and token) and the current user's id.
 */
public class BaseHttpApi {

    public static String getApiHost() {
        return HttpApiConstant.getApiHost();
    }

    public static String getLiveProductBase() {
        return getApiHost() + "/live-product";
    }

    public static String getUploadBase() {
        return getApiHost() + "/qiutx-support/upload/file";
    }

    // The signed-in user's id, null when signed out.
    public static Long getUid() {
        return LoginManager.isLogin() ? LoginManager.getUid() : null;
    }

    public static long getUidOrDefault() {
        Long uid = getUid();
        return uid == null ? 0L : uid;
    }

    public static String getUidText() {
        Long uid = getUid();
        return uid == null ? "" : String.valueOf(uid);
    }

    // A random id made on first use and kept in the preferences.
    public static String getDeviceId() {
        String deviceId = SpUtil.getString("device_id", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            SpUtil.putString("device_id", deviceId);
        }
        return deviceId;
    }

    public String replacePathParam(String path, String name, Object value) {
        return path.replace("{" + name + "}", String.valueOf(value));
    }

    public RxHttp applyBaseHeaders(RxHttp rxHttp) {
        return rxHttp.addHeader("deviceId", getDeviceId())
                .addHeader("clientType", "android");
    }

    public RxHttp applyCommonHeaders(RxHttp rxHttp) {
        return applyBaseHeaders(rxHttp)
                .addHeader("userId", getUidText())
                .addHeader("token", LoginManager.getToken());
    }
}
