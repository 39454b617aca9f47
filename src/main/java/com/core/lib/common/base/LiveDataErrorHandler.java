/*
 * OnError adapter that holds a callback and a LiveDataWrap, and passes both, with each reported
 * ErrorInfo, to BaseViewModel.notifyError. Both fields are final and set once by the constructor.
 */
package com.core.lib.common.base;

import com.core.lib.common.api.ErrorInfo;
import com.core.lib.common.api.OnError;
import com.core.lib.common.livedata.LiveDataWrap;

import kotlin.jvm.functions.Function1;

public final class LiveDataErrorHandler implements OnError {
    public final LiveDataWrap liveData;
    public final Function1 callback;

    @Override
    public final void onError(ErrorInfo errorInfo) {
        BaseViewModel.notifyError(this.callback, this.liveData, errorInfo);
    }

    public LiveDataErrorHandler(Function1 callback, LiveDataWrap liveData) {
        this.callback = callback;
        this.liveData = liveData;
    }

}
