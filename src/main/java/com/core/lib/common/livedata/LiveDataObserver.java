package com.core.lib.common.livedata;

import androidx.lifecycle.Observer;

/**
 * Splits a LiveDataResult into onSuccess(data) and onError(code, msg). Observers override these
 * under several names: d is onSuccess; onFailure, onFailed and c are onError, each called by the
 * one before, so whichever one an observer overrides is reached.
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
        d(data);
    }

    public void onError(int code, String msg) {
        onFailure(code, msg);
    }

    public void onFailure(int code, String msg) {
        onFailed(code, msg);
    }

    public void onFailed(int code, String msg) {
        c(code, msg);
    }

    public void c(int code, String msg) {
    }

    public void d(T data) {
    }
}
