package com.core.lib.common.api;

/**
 * A single-value callback.
 */
public interface Callback<T> {

    void onCall(T t);
}
