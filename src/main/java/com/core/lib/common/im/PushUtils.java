package com.core.lib.common.im;

import android.app.Application;

import com.core.lib.common.im.iminterface.ICallback;

import java.util.HashMap;
import java.util.Map;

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

    /** Match reminders: schedule id -> on; the local record keeps the match and its time. */
    public final Map<String, Boolean> reminders = new HashMap<>();
    public final Map<Integer, Long> reminderTimes = new HashMap<>();

    public boolean isEnabled() {
        return initialized;
    }

    public void registerReminder(String scheduleId, ICallback callback) {
        reminders.put(scheduleId, true);
        callback.onSuccess();
    }

    public void unregisterReminder(String scheduleId, ICallback callback) {
        reminders.remove(scheduleId);
        callback.onSuccess();
    }

    public void updateReminder(int scheduleId, int matchId, long matchTime, boolean on) {
        if (on) {
            reminderTimes.put(matchId, matchTime);
        } else {
            reminderTimes.remove(matchId);
        }
    }
}
