/*
 * Wraps a LifecycleCallback in the OnError interface. handleError and accept go to
 * ApiCallbackHelper together with this instance, and onError reports the ErrorInfo code and
 * message via onFailed.
 */
package com.dravitro.modulemine.vm;

import com.core.lib.common.api.ApiCallbackHelper;
import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.OnError;
import com.core.lib.common.callback.LifecycleCallback;

public final class UserLifecycleErrorReporter implements OnError {
    public final LifecycleCallback callback;

    public UserLifecycleErrorReporter(LifecycleCallback callback) {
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
     * Any other ErrorInfo content is dropped. A null callback fails on the first error rather than
     * in the constructor.
     */
    @Override
    public final void onError(ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}
