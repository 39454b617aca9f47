/*
 * Routes failures of the followed-events request to the MatchDetailVM passed in at construction,
 * which records them as an error on its event list data.
 */
package com.module.match.detail.vm;

import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.OnError;

/**
 * 赛事事件列表错误处理器
 */
public final class EventListErrorHandler implements OnError {

    public final MatchDetailVM detailVM;

    public EventListErrorHandler(MatchDetailVM detailVM) {
        this.detailVM = detailVM;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        MatchDetailVM.onEventListError(detailVM, error);
    }
}
