/*
 * Shared, stateless error callback for the user info request in MatchLiveChatVM; it forwards each
 * error to MatchLiveChatVM.onChatError, which discards it.
 */
package com.module.match.detail.vm;

import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.OnError;

/**
 * 聊天室请求错误处理器，忽略错误。
 */
public final class LiveChatErrorHandler implements OnError {

    public static final LiveChatErrorHandler INSTANCE = new LiveChatErrorHandler();

    public LiveChatErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        MatchLiveChatVM.onChatError(error);
    }
}
