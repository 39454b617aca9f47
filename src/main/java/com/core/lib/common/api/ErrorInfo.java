package com.core.lib.common.api;

import com.pelrezo.wrapper.exception.ParseException;

/**
 * A failed request as a code and a message: the server's code and msg for an answer other than
 * 200, else -1 and the throwable's message.
 */
public class ErrorInfo {

    private int errorCode = -1;
    private String errorMsg;

    public ErrorInfo(Throwable throwable) {
        errorMsg = throwable.getMessage();
        if (throwable instanceof ParseException) {
            try {
                errorCode = Integer.parseInt(((ParseException) throwable).getErrorCode());
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
