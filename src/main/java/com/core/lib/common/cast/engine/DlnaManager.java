package com.core.lib.common.cast.engine;

import org.cybergarage.upnp.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Casting to a TV over DLNA. No device is found on this machine, so nothing connects; the state
 * and listeners are kept for the pages that show a cast button.
 */
public class DlnaManager {

    private static final DlnaManager INSTANCE = new DlnaManager();

    public interface OnConnectListener {
        void onConnectStateChanged(Device device, int state);
    }

    public final List<OnConnectListener> listeners = new ArrayList<>();
    public String castingId;

    public static DlnaManager getInstance() {
        return INSTANCE;
    }

    public void addOnConnectListener(OnConnectListener listener) {
        listeners.add(listener);
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isCasting(String id) {
        return id != null && id.equals(castingId);
    }

    public void stopCast() {
        castingId = null;
    }
}
