// Stand-in for UMeng's UMConfigure (com.umeng.umsdk:common). The published jar is Android-only bytecode
// that a JVM refuses to load (no stack map frames), so here it is a plain stand-in: it sends nothing,
// and this host has no OAID to report.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** Answers on a worker thread, as the SDK does: "" (no OAID on this host). */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Thread(() -> listener.onGetOaid("")).start();
    }
}
