/*
 * Error handler for the ban popup lookup: onError forwards the ErrorInfo to
 * CommunityHttpApi.onBannedPopupError, which calls onFailed on the stored callback with the error
 * code and message.
 */
package com.dravitro.modulehome.community.api;

import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.OnError;
import com.core.lib.common.api.ApiCallbackHelper;
import com.core.lib.common.callback.LifecycleCallback;

public final class BannedPopupErrorHandler implements OnError {
    /**
     * Callback for the popup lookup; it is told of failures only, since success goes straight to
     * onSuccess.
     */
    public final LifecycleCallback callback;

    public BannedPopupErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleThrowable(Throwable throwable) throws Exception {
        // Hands the throwable to the shared helper, with this handler as the target.
        ApiCallbackHelper.handleThrowable(this, throwable);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ApiCallbackHelper.accept(this, obj);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.onBannedPopupError(callback, errorInfo);
    }
}
