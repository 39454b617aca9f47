package com.dravitro.modulehome.community.api;

import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.OnError;
import com.core.lib.common.api.ApiCallbackHelper;
import com.core.lib.common.callback.LifecycleCallback;

public final class LikeErrorHandler implements OnError {
    /**
     * Callback that likePost also uses for success, so one object sees both outcomes.
     */
    public final LifecycleCallback callback;

    public LikeErrorHandler(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleThrowable(Throwable throwable) throws Exception {
        // Sends the throwable to the shared helper, passing this handler as the target.
        ApiCallbackHelper.handleThrowable(this, throwable);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ApiCallbackHelper.accept(this, obj);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        CommunityHttpApi.onLikeError(callback, errorInfo);
    }
}
