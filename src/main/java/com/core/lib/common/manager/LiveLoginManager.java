package com.core.lib.common.manager;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * Follows a room's viewer through sign-in: signed-out viewers watch in high definition, so a
 * sign-in while the room is live switches the stream to the original quality.
 */
public class LiveLoginManager {

    public LiveVideo.OnDefinitionChangeListener definitionChangeListener;
    public boolean liveOn = true;

    public LiveLoginManager(Activity activity, FragmentManager fragmentManager) {
    }

    public void setDefinitionChangeListener(LiveVideo.OnDefinitionChangeListener listener) {
        this.definitionChangeListener = listener;
    }

    public void onLoginStateChange(boolean login) {
        if (login && liveOn && definitionChangeListener != null) {
            definitionChangeListener.onChange("原画质", 0);
        }
    }

    public void onLiveStateChange(boolean liveOn) {
        this.liveOn = liveOn;
    }

    public void onDestroy() {
        definitionChangeListener = null;
    }
}
