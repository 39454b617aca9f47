package com.core.lib.common.livedata;

import androidx.lifecycle.Observer;

/**
 * Splits a LiveDataResult into onSuccess(data) and onError(code, msg). Observers override the
 * error under several names: onFailure and onFailed are onError, each called by the one before,
 * so whichever one an observer overrides is reached.
 */
public abstract class LiveDataObserver<T> implements Observer<LiveDataResult<T>> {

    @Override
    public void onChanged(LiveDataResult<T> result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onError(result.getErrorCode(), result.getErrorMsg());
        }
    }

    public void onSuccess(T data) {
    }

    public void onError(int code, String msg) {
        onFailure(code, msg);
    }

    public void onFailure(int code, String msg) {
        onFailed(code, msg);
    }

    public void onFailed(int code, String msg) {
    }
}
