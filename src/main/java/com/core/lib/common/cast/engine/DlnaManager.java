// Plain stand-in for the DLNA (UPnP) cast engine: a device host is not rebuilt here, so the search
// finds no device. It keeps the cast state (connected, which media is cast) and tells listeners.
package com.core.lib.common.cast.engine;

import org.cybergarage.upnp.Device;

import java.util.ArrayList;
import java.util.List;

public class DlnaManager {

    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 2;
    private static final DlnaManager INSTANCE = new DlnaManager();
    public final List<OnConnectListener> listeners = new ArrayList<>();
    public Device device;
    public String castId;

    public interface OnConnectListener {
        void onConnectStateChanged(Device device, int state);
    }

    public static DlnaManager getInstance() {
        return INSTANCE;
    }

    public void addOnConnectListener(OnConnectListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnConnectListener(OnConnectListener listener) {
        listeners.remove(listener);
    }

    /** The cast targets found on the network: none, as there is no device host here. */
    public List<Device> searchDevices() {
        return new ArrayList<>();
    }

    public void cast(Device device, String url, String id) {
        this.device = device;
        this.castId = id;
        notifyState(STATE_CONNECTED);
    }

    public void stopCast() {
        castId = null;
        device = null;
        notifyState(STATE_DISCONNECTED);
    }

    public boolean isConnected() {
        return device != null;
    }

    public boolean isCasting(String id) {
        return castId != null && castId.equals(id);
    }

    private void notifyState(int state) {
        for (OnConnectListener listener : new ArrayList<>(listeners)) {
            listener.onConnectStateChanged(device, state);
        }
    }
}
