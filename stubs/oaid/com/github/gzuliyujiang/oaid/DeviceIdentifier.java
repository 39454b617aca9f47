// Stand-in for Android_CN_OAID's DeviceIdentifier: registering would start reading the device's advertising
// id; this stand-in reads no device identifier, so register does nothing.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public class DeviceIdentifier {

    public static void register(Application application) {
    }
}
