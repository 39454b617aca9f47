/*
 * onResume arms the task, the task posts itself again after each run, and onPause cancels it, so
 * refreshes repeat only between resume and pause.
 */
package com.core.lib.common.base;

/**
 * A refresh page that calls onRefreshData again every refreshInterval ms while it is resumed.
 */
public abstract class BaseRefreshIntervalFragment extends BaseRefreshFragment {

    /**
     * In milliseconds: 60 * 1000 gives one minute, both before the first refresh after resume and
     * between later ones.
     */
    public long refreshInterval = 60 * 1000L;
    public LifecycleHandler intervalHandler;
    public final Runnable intervalTask = new Runnable() {
        @Override
        public void run() {
            onRefreshData();
            intervalHandler.postDelayed(this, refreshInterval);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (intervalHandler == null) {
            // Created lazily and then kept, so every resume reuses the same handler.
            intervalHandler = new LifecycleHandler(this);
        }
        // Removing first keeps a repeated resume from queuing a second chain of refreshes next to
        // the first.
        intervalHandler.removeCallbacks(intervalTask);
        intervalHandler.postDelayed(intervalTask, refreshInterval);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (intervalHandler != null) {
            intervalHandler.removeCallbacks(intervalTask);
        }
    }
}
