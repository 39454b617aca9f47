/*
 * Bridges OnError to a ScopeCallback: throwables and data go to ApiCallbackHelper with this
 * object, and an ErrorInfo becomes onFailed with its code and message.
 */
package com.module.match.httpapi;

import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.OnError;
import com.core.lib.common.api.ApiCallbackHelper;
import com.core.lib.common.callback.ScopeCallback;

public final class JudgeInfoErrorForwarder implements OnError {
    /**
     * Set once with no null check, so a null callback only fails, with a NullPointerException,
     * when onError runs.
     */
    public final ScopeCallback callback;

    public JudgeInfoErrorForwarder(ScopeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onThrowable(Throwable throwable) throws Exception {
        ApiCallbackHelper.onThrowable(this, throwable);
    }

    @Override
    public void accept(Object data) throws Exception {
        ApiCallbackHelper.accept(this, data);
    }

    /**
     * 将错误信息连同回调交给 MatchHttpApi 处理。
     */
    @Override
    public final void onError(ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}
