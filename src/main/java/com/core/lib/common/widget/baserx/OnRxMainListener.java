package com.core.lib.common.widget.baserx;

/**
 * Receives RxScheduler's result on the main thread.
 */
public interface OnRxMainListener<T> {
    void onMainThread(T result);
}
