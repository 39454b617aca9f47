package com.core.lib.common.callback;

/**
 * The result of one request: the parsed data, or the failure's code and message.
 */
public interface ApiCallback<T> {

    void onSuccess(T t);

    void onFailed(int code, String msg);
}
