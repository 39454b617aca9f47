/*
 * A single shared OnError that has no callback. It delegates handleError and accept to
 * ApiCallbackHelper and sends every ErrorInfo that reaches onError to UserHttpApi.logAccessError.
 */
package com.dravitro.modulemine.vm;

import com.core.lib.common.api.ApiCallbackHelper;
import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.OnError;

public final class UserGlobalErrorHandler implements OnError {
    /**
     * The class keeps no state, so this one instance can serve every caller.
     */
    public static final UserGlobalErrorHandler instance = new UserGlobalErrorHandler();

    @Override
    public void handleError(Throwable throwable) throws Exception {
        ApiCallbackHelper.handleError(this, throwable);
    }

    @Override
    public void accept(Object o) throws Exception {
        ApiCallbackHelper.accept(this, o);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.logAccessError(errorInfo);
    }
}
