package com.core.lib.common.api;

import io.reactivex.functions.Consumer;

/**
 * The error consumer of a request: turns the throwable into an ErrorInfo for onError.
 * handleThrowable and handleError are the names some handlers override for onThrowable.
 */
public interface OnError extends Consumer<Object> {

    @Override
    default void accept(Object throwable) throws Exception {
        ApiCallbackHelper.accept(this, throwable);
    }

    default void onThrowable(Throwable throwable) throws Exception {
        ApiCallbackHelper.onThrowable(this, throwable);
    }

    default void handleThrowable(Throwable throwable) throws Exception {
        onThrowable(throwable);
    }

    default void handleError(Throwable throwable) throws Exception {
        onThrowable(throwable);
    }

    void onError(ErrorInfo errorInfo) throws Exception;
}
