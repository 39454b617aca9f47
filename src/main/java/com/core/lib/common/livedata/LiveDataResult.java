package com.core.lib.common.livedata;

/**
 * One outcome posted through LiveData: the data on success, else an error code and message.
 * type and extra let a request tell its observers which kind of call it was.
 */
public class LiveDataResult<T> {

    private boolean success;
    private T data;
    private int errorCode;
    private String errorMsg;
    private int type;
    private Object extra;

    public void setData(T data) {
        this.data = data;
        this.success = true;
    }

    public void setError(int errorCode, String errorMsg) {
        this.success = false;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    // Other names observers read the same values by.
    public int getCode() {
        return getErrorCode();
    }

    public String getMessage() {
        return getErrorMsg();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
