package com.core.lib.common.manager;

import android.view.View;

/**
 * The match page's small player window: which page's player it shows, under its key.
 */
public class PIPManagerMatch {

    private static final PIPManagerMatch INSTANCE = new PIPManagerMatch();

    public String key;
    public View playerView;

    public static PIPManagerMatch getInstance() {
        return INSTANCE;
    }

    public void show(String key, View playerView) {
        this.key = key;
        this.playerView = playerView;
    }

    public boolean isShowing() {
        return playerView != null;
    }

    public void dismiss() {
        key = null;
        playerView = null;
    }
}
