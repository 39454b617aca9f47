package com.core.lib.common.im.iminterface;

import android.app.Application;

/**
 * Receiver of incoming IM messages. The IM SDK is not served, so registering only marks it
 * registered; no message arrives.
 */
public class IMMessageReceive {

    private static final IMMessageReceive INSTANCE = new IMMessageReceive();

    public boolean registered;

    public static IMMessageReceive getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        registered = true;
    }
}
