/*
 * Samples this app's received byte count once a minute on the main thread and, from the second
 * sample on, reports the difference as kbit/s to the listener. start begins a fresh sampling chain
 * and stop ends it; both clear the previous sample.
 */
package com.core.lib.common.manager;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * Samples this app's download speed once a minute while started and reports it in kbit/s.
 */
public class LiveNetSpeedManager {

    public static final long PERIOD_MS = 60_000;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SpeedEvent speedEvent;
    /**
     * Byte count from the previous sample; -1 means there is no baseline yet, so the next sample
     * only records one.
     */
    public long lastBytes = -1;

    public interface SpeedEvent {
        void onMinute(long kbpersend);
    }

    public final Runnable sample = new Runnable() {
        @Override
        public void run() {
            // getUidRxBytes can return a negative value when the counter is unsupported; clamping
            // keeps the baseline at 0 or above.
            long bytes = Math.max(TrafficStats.getUidRxBytes(Process.myUid()), 0);
            if (lastBytes >= 0 && speedEvent != null) {
                // Integer math truncates: 7,500,000 bytes in a minute gives 60,000,000 bits, then
                // 1,000,000 bits/s, then 1000 kbit/s.
                speedEvent.onMinute((bytes - lastBytes) * 8 / (PERIOD_MS / 1000) / 1000);
            }
            lastBytes = bytes;
            // Reposts itself, so one run keeps the chain going until removeCallbacks.
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    public void setSpeedEvent(SpeedEvent speedEvent) {
        this.speedEvent = speedEvent;
    }

    public void start() {
        // Removes any pending sample first so two chains never run at once, and resets the
        // baseline so the first report comes a minute later.
        stop();
        sample.run();
    }

    public void stop() {
        handler.removeCallbacks(sample);
        lastBytes = -1;
    }
}
