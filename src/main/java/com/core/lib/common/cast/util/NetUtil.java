/*
 * Reads the device's Wi-Fi hardware address and checks Wi-Fi availability. getWifiMacAddress goes
 * to WifiManager first and hands off to getWlanMacAddress when the manager gives no usable
 * address. getWlanMacAddress reads the wlan0 network interface and formats its bytes itself.
 * isWifiAvailable stands apart: it only queries ConnectivityManager and shares no state with the
 * other two.
 */
package com.core.lib.common.cast.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 网络相关 Util
 */
public class NetUtil {

    /**
     * Returns "" unless ACCESS_FINE_LOCATION is granted; otherwise it asks WifiManager for the
     * address and falls back to wlan0.
     */
    public static String getWifiMacAddress(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        // A null WifiInfo and a null address both take the same interface-based path as the
        // placeholder case below.
        if (wifiInfo == null || wifiInfo.getMacAddress() == null) {
            return getWlanMacAddress();
        } else {
            // 02:00:00:00:00:00 is the placeholder returned when the real address is hidden
            if ("02:00:00:00:00:00".equals(wifiInfo.getMacAddress().trim())) {
                return getWlanMacAddress();
            } else {
                // The address is trimmed both for the placeholder comparison and for the value
                // returned.
                return wifiInfo.getMacAddress().trim();
            }
        }
    }

    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                // Interface names are compared ignoring case, and only the first wlan0 is used.
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null) {
                    // A wlan0 with no hardware address ends the search with null; no other
                    // interface is tried.
                    return null;
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits and a colon, and a negative byte
                    // prints as its unsigned value. For example, bytes 0x0A and -1 build "0A:FF:"
                    // before the trailing colon is dropped.
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    // The length check skips the deletion for an empty address, which then returns
                    // "" instead of failing on index -1.
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            // Any exception, such as one from enumerating interfaces, is printed, and the method
            // falls through to null, as it also does when no wlan0 exists.
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isWifiAvailable(Context paramContext) {
        if (paramContext == null)
            return false;
        // The literal "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        final ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService("connectivity");
        if (localConnectivityManager == null)
            return false;
        // Network type 1 is ConnectivityManager.TYPE_WIFI. isAvailable reports whether a
        // connection is possible, not whether one is up, and a null NetworkInfo gives false like a
        // null context or manager.
        final NetworkInfo localNetworkInfo = localConnectivityManager.getNetworkInfo(1);
        if (localNetworkInfo != null)
            return localNetworkInfo.isAvailable();
        else
            return false;
    }

}
