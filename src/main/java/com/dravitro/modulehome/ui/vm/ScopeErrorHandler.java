/*
 * Adapts the OnError interface to a ScopeCallback by passing each ErrorInfo's code and message to
 * the callback's onFailed.
 */
package com.dravitro.modulehome.ui.vm;

import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.OnError;
import com.core.lib.common.callback.ScopeCallback;

/**
 * Hands request errors over to the given callback.
 */
public final class ScopeErrorHandler implements OnError {

    public final ScopeCallback callback;

    public ScopeErrorHandler(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}
