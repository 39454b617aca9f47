package com.core.lib.common.api;

/**
 * The shared bodies of OnError's accept and onThrowable, so handlers that override them can
 * call back in. The other names are the ones some handlers call for the same two.
 */
public class ApiCallbackHelper {

    public static void accept(OnError onError, Object throwable) throws Exception {
        onThrowable(onError, (Throwable) throwable);
    }

    public static void onThrowable(OnError onError, Throwable throwable) throws Exception {
        onError.onError(new ErrorInfo(throwable));
    }

    public static void dispatchAccept(OnError onError, Object throwable) throws Exception {
        accept(onError, throwable);
    }

    public static void dispatchThrowable(OnError onError, Throwable throwable) throws Exception {
        onThrowable(onError, throwable);
    }

    public static void handleThrowable(OnError onError, Throwable throwable) throws Exception {
        onThrowable(onError, throwable);
    }

    public static void handleError(OnError onError, Throwable throwable) throws Exception {
        onThrowable(onError, throwable);
    }
}
