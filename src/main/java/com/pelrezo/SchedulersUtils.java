package com.pelrezo;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler requests run on.
 */
public class SchedulersUtils {

    public static Scheduler defaultScheduler() {
        return Schedulers.io();
    }

    // Names the callers use for the same scheduler.
    public static Scheduler io() {
        return defaultScheduler();
    }
}
