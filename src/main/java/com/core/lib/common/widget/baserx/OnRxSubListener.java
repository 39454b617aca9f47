package com.core.lib.common.widget.baserx;

/**
 * Work RxScheduler runs off the main thread.
 */
public interface OnRxSubListener<T> {
    T onSubThread() throws Exception;
}
