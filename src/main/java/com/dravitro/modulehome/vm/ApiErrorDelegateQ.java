package com.dravitro.modulehome.vm;

import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.OnError;
import com.core.lib.common.api.ApiCallbackHelper;
import com.core.lib.common.callback.ApiCallback;

/**
 * Forwards request errors to the given callback.
 */
public final class ApiErrorDelegateQ implements OnError {
    /**
     * Fixed at construction; onError calls it directly, so it must not be null when an error
     * arrives.
     */
    public final ApiCallback callback;

    public ApiErrorDelegateQ(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    @Override
    public void accept(Object obj) throws Exception {
        ApiCallbackHelper.dispatchAccept(this, obj);
    }

    @Override
    public void onThrowable(Throwable th) throws Exception {
        ApiCallbackHelper.dispatchThrowable(this, th);
    }
}
