/*
 * Posts to the main looper and observes its owner, so anything queued through it is dropped at
 * ON_DESTROY.
 */
package com.core.lib.common.base;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A main-thread Handler that drops its pending messages and callbacks when the owner is destroyed.
 */
public class LifecycleHandler extends Handler {

    public LifecycleHandler(LifecycleOwner owner) {
        super(Looper.getMainLooper());
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // A null token removes all pending callbacks and messages, whatever token they
                    // were posted with.
                    removeCallbacksAndMessages(null);
                    // Unregistering makes this cleanup run only once and stops later events from
                    // reaching the handler.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }
}
