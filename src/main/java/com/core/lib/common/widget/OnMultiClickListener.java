package com.core.lib.common.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second click within 500 ms of the last one it passed on.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;
    private long lastClickTime = -MIN_INTERVAL;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
