package com.core.lib.common.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData of request outcomes. set* deliver at once (main thread), post* from any thread.
 */
public class LiveDataWrap<T> extends MutableLiveData<LiveDataResult<T>> {

    public void setData(T data) {
        setValue(success(data));
    }

    public void setError(int errorCode, String errorMsg) {
        setValue(error(errorCode, errorMsg, null));
    }

    public void postSuccess(T data) {
        postValue(success(data));
    }

    public void postError(int errorCode, String errorMsg) {
        postValue(error(errorCode, errorMsg, null));
    }

    public void postErrorWithExtra(int errorCode, String errorMsg, Object extra) {
        postValue(error(errorCode, errorMsg, extra));
    }

    /** The data of the last result (null before one or after an error). */
    public T getLastData() {
        return getValue() == null ? null : getValue().getData();
    }

    private LiveDataResult<T> success(T data) {
        LiveDataResult<T> result = new LiveDataResult<>();
        result.setData(data);
        return result;
    }

    private LiveDataResult<T> error(int errorCode, String errorMsg, Object extra) {
        LiveDataResult<T> result = new LiveDataResult<>();
        result.setError(errorCode, errorMsg);
        result.setExtra(extra);
        return result;
    }
}
