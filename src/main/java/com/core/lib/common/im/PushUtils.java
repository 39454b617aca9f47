package com.core.lib.common.im;

import android.app.Application;

import com.core.lib.common.im.iminterface.ICallback;

/**
 * The app's push client. The push SDK it wraps is not served, so this stand-in only keeps
 * whether it was set up; nothing is received, and a match reminder's change is at once reported done.
 */
public class PushUtils {

    private static final PushUtils INSTANCE = new PushUtils();

    public boolean initialized;

    public static PushUtils getInstance() {
        return INSTANCE;
    }

    public void init(String appKey, Application application, boolean isDebug) {
        initialized = true;
    }

    public boolean isEnabled() {
        return initialized;
    }

    public void registerReminder(String scheduleId, ICallback callback) {
        callback.onSuccess();
    }

    public void unregisterReminder(String scheduleId, ICallback callback) {
        callback.onSuccess();
    }

    public void updateReminder(int scheduleId, int matchId, long matchTime, boolean on) {
    }
}
