/*
 * Lets an ApiCallback act as an OnError. handleError and accept go to ApiCallbackHelper with this
 * instance, and onError passes the ErrorInfo code and message to the callback's onFailed.
 */
package com.dravitro.modulemine.vm;

import com.core.lib.common.api.ApiCallbackHelper;
import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.OnError;
import com.core.lib.common.callback.ApiCallback;

public final class UserCallbackErrorDispatcher implements OnError {
    public final ApiCallback callback;

    public UserCallbackErrorDispatcher(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleError(Throwable throwable) throws Exception {
        ApiCallbackHelper.handleError(this, throwable);
    }

    @Override
    public void accept(Object o) throws Exception {
        ApiCallbackHelper.accept(this, o);
    }

    /**
     * The raw ApiCallback type means onFailed is called with no generic check. A null callback
     * fails here, when an error first arrives.
     */
    @Override
    public final void onError(ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}
