package com.core.lib.common.im;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's IM client. The IM SDK it wraps is not served, so this stand-in only keeps whether it
 * was set up; no connection is made.
 */
public class IMUtils {

    private static final IMUtils INSTANCE = new IMUtils();

    public boolean initialized;
    // Messages sent to each chat room; with no IM server they reach this device only.
    public final Map<String, List<String>> roomMessages = new HashMap<>();

    public static IMUtils getInstance() {
        return INSTANCE;
    }

    public void init(String appKey, Application application) {
        initialized = true;
    }

    public void sendRoomMessage(String roomId, String text) {
        List<String> list = roomMessages.get(roomId);
        if (list == null) {
            list = new ArrayList<>();
            roomMessages.put(roomId, list);
        }
        list.add(text);
    }
}
