package com.core.lib.common.im;

import android.app.Application;

/**
 * The app's push client. The push SDK it wraps is not served, so this stand-in only keeps the
 * account key and whether it was set up; nothing is received.
 */
public class PushUtils {

    private static final PushUtils INSTANCE = new PushUtils();

    public String appKey;
    public boolean initialized;

    public static PushUtils getInstance() {
        return INSTANCE;
    }

    public void init(String appKey, Application application, boolean isDebug) {
        this.appKey = appKey;
        initialized = true;
    }
}
