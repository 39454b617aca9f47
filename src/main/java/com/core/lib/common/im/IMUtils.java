package com.core.lib.common.im;

import android.app.Application;

/**
 * The app's IM client. The IM SDK it wraps is not served, so this stand-in only keeps the account
 * key and whether it was set up; no connection is made.
 */
public class IMUtils {

    private static final IMUtils INSTANCE = new IMUtils();

    public String appKey;
    public boolean initialized;

    public static IMUtils getInstance() {
        return INSTANCE;
    }

    public void init(String appKey, Application application) {
        this.appKey = appKey;
        initialized = true;
    }
}
